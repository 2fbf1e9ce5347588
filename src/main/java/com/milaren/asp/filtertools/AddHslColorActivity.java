/*
 * Edits one HslFilter. init parses the "data" extra, selects the tab at its colorType and fills
 * the hue, lightness and saturation fields. Later tab changes write the tab position back into
 * currentHsl as colorType, and the save handler is attached with code 13.
 */
package com.milaren.asp.filtertools;

import com.google.android.material.tabs.TabLayout;
import com.milaren.asp.databinding.ActivityAddShlColorBinding;

import app.beautify.HslFilter;
import dialog.ClickHandler;

import json.JsonUtil;

import ui.base.BaseViewBindingActivity;

public final class AddHslColorActivity extends BaseViewBindingActivity<ActivityAddShlColorBinding> {
    public static final int DEFAULT_TAB = 0;
    /**
     * The working value when no extra is given or it parses to null; colorType 0 matches the first
     * tab.
     */
    public HslFilter currentHsl = new HslFilter(0, 0, 0, 0);

    @Override
    public final void init() {
        final String jsonStr = this.getIntent().getStringExtra("data");
        boolean hasContent = false;
        if (jsonStr != null) {
            String s = jsonStr;
            hasContent = s.length() > 0;
        }
        if (hasContent) {
            final HslFilter hslFilter = JsonUtil.fromJson(HslFilter.class, jsonStr);
            if (hslFilter != null) {
                // This selection happens before the tab listener is added below, so it does not
                // call setColorType; the parsed colorType is kept as it is. An out-of-range
                // colorType makes getTabAt return null, so no tab is selected.
                TabLayout.Tab tab = this.getBinding().tbLayout.getTabAt(hslFilter.getColorType());
                if (tab != null) {
                    tab.select();
                }
                this.currentHsl = hslFilter;
                this.getBinding().edtHue.setText(String.valueOf(hslFilter.getHue()));
                this.getBinding().edtLightness.setText(String.valueOf(hslFilter.getLightness()));
                this.getBinding().edtSaturation.setText(String.valueOf(hslFilter.getSaturation()));
            }
        }

        this.getBinding().tvSave.setOnClickListener(new ClickHandler(13, this));
        this.getBinding().tbLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(final TabLayout.Tab gtab) {
                if (gtab != null) {
                    final int position = gtab.getPosition();
                    // The tab position becomes colorType directly, so the tab order defines the
                    // colorType numbering.
                    AddHslColorActivity.this.currentHsl.setColorType(position);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }
}
