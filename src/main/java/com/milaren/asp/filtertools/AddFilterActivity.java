/*
 * An editor screen for a single Filter entry whose type is a system lens (0 or 1), colour
 * adjustments (2) or an HSL list (3). init reads an optional JSON Filter from the "data" extra
 * into filterParams and the form, wires the controls, then calls loadFilterList. loadFilterList
 * fills a tab bar of lens categories from a cached JSON string in PreferenceStore, or sends a
 * network request when that cache is empty. populateTabs flattens the categories into
 * filterGroups, adds one tab per group and selects the group holding the lens whose id equals
 * filterAdapter.filterCode; the tab listener then shows that group's lenses. Choosing a lens in
 * the grid writes its id and code into filterParams and the form.
 */
package com.milaren.asp.filtertools;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.beautify.Filter;
import app.beautify.HslFilter;
import app.click2.DispatchClickListener;
import app.filter.ui.AddFilterCheckListener;
import app.filter.ui.AddFilterModeListener;
import app.filter.ui.LightBoxListCallback;
import app.filter.ui.OutDoorListCallback;
import app.dialog.ClickDispatcher;
import app.dialog.OnClickDispatcher;
import app.image.ImageLoader;
import app.geo.Enums;
import app.screen.FragmentStackManager;


import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.milaren.asp.R;
import com.milaren.asp.databinding.ActivityAddFilterBinding;
import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.RequestParams;
import com.milaren.asp.response.FilterList;
import com.milaren.asp.response.PhotoLensDto;

import com.chad.library.adapter.base.BaseQuickAdapter;

import json.JsonUtil;
import navigation.ActivityNavigator;
import android.os.Bundle;

import ui.base.BaseViewBindingActivity;

import prefs.PreferenceStore;

import scene.FilterScene;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public final class AddFilterActivity extends BaseViewBindingActivity<ActivityAddFilterBinding> {
    /**
     * Zero, used as a filter-type case, as the starting tab index and as the length bound when
     * testing the data extra.
     */
    public static final int DEFAULT_INT = 0;
    public ArrayList<FilterList> filterGroups;
    /**
     * A blank filter kept when no usable "data" extra is passed; init replaces it with the parsed
     * one.
     */
    public Filter filterParams = new Filter(0, 0, 0, "", "", "", "", "", "", "", "", null, "", "", "");
    /**
     * Read from the "isPreprocessing" extra. When true, the HSL option is hidden and the filter
     * type is set to 2.
     */
    public boolean isPreprocessing;
    public final HslAdapter hslAdapter;
    public final FilterAdapter filterAdapter;

    /**
     * Both adapters are built here, before init, so their click listeners can capture this
     * activity and the adapter itself.
     */
    public AddFilterActivity() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        new FragmentStackManager(supportFragmentManager);
        HslAdapter hslAdapter = new HslAdapter();
        // Edit (tv_edt) opens the HSL editor with the row's JSON and puts the result back in its
        // place; remove (tv_rome) drops the row.
        hslAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_edt) {
                Bundle bundle = new Bundle();
                // The row is sent under the "data" key, which is the extra
                // AddHslColorActivity.init parses.
                bundle.putString("data", JsonUtil.toJson(hslAdapter.getItem(position)));
                ActivityNavigator.startActivity(this, AddHslColorActivity.class, bundle,
                        new HslResultCallback(hslAdapter, position));
            } else if (view.getId() == R.id.tv_rome) {
                hslAdapter.removeAt(position);
            }
        });
        this.hslAdapter = hslAdapter;

        FilterAdapter filterAdapter = new FilterAdapter();
        // Picking a lens makes it this entry's system filter, the reverse of what init shows for
        // passed-in data (filterId in edtId, filterCode in tvFilterCode, the lens marked).
        filterAdapter.setOnItemClickListener((adapter, view, position) -> {
            PhotoLensDto lens = filterAdapter.getItem(position);
            // Storing the id in filterCode and then calling notifyDataSetChanged makes convert
            // redraw the check mark on the picked lens only.
            filterAdapter.filterCode = lens.getId();
            this.filterParams.setFilterId(lens.getId());
            this.filterParams.setFilterCode(lens.getLensCode());
            this.getBinding().edtId.setText(lens.getId());
            this.getBinding().tvFilterCode.setText(lens.getLensCode());
            filterAdapter.notifyDataSetChanged();
        });
        this.filterAdapter = filterAdapter;
    }



    @Override
    public final void init() {
        String string;
        FilterAdapter filterAdapter = this.filterAdapter;
        // The forced type 2 lands on the blank filter. If a "data" extra is parsed below, it
        // replaces filterParams, so the passed-in filter's own type wins.
        this.isPreprocessing = this.getIntent().getBooleanExtra("isPreprocessing", false);
        if (this.isPreprocessing) {
            this.getBinding().rbHsl.setVisibility(View.GONE);
            this.filterParams.setFilterType(2);
        }
        // Orientation 1 is vertical for the HSL list; the lens list further down uses 0, which is
        // horizontal.
        this.getBinding().rcList.setLayoutManager(new LinearLayoutManager(this, 1, false));
        this.getBinding().rcList.setAdapter(this.hslAdapter);
        this.getBinding().rgType.setOnCheckedChangeListener(new AddFilterModeListener(this));
        this.getBinding().rgFilterType.setOnCheckedChangeListener(new AddFilterCheckListener(this, 
                DEFAULT_INT));
        this.getBinding().ivAePlus.setOnClickListener(new ClickDispatcher(11, this));
        this.getBinding().ivAeMinus.setOnClickListener(new DispatchClickListener(11, this));
        this.getBinding().seekBarAe.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progressValue, boolean fromUser) {


                // Besides user drags, this runs for the setProgress calls in init whenever the
                // value differs from the current progress, because the listener is attached first.
                // For example, an empty stored value sets 50, and that writes "50" into
                // filterParams.
                AddFilterActivity.this.filterParams.setFilterValue(String.valueOf(progressValue));
                AddFilterActivity.this.getBinding().tvAeValue.setText(String.valueOf(
                        progressValue));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });


        this.getBinding().tvSave.setOnClickListener(new OnClickDispatcher(7, this));
        this.getBinding().tvAddHsl.setOnClickListener(new app.click2.ClickDispatcher(12, this));
        // The extra is parsed only when it is present and non-empty. If parsing yields null, the
        // blank filterParams stays.
        if (((string = this.getIntent().getStringExtra("data")) != null ? 
                string.length() > 
                DEFAULT_INT : false) != false) {
            Filter bean;
            if ((bean = JsonUtil.fromJson(Filter.class, string)) != null) {
                this.filterParams = bean;
                // Types 0 and 1 both show the system lens form, and a type outside 0–3 fills no
                // fields. A type-1 filter without a filterValue also gets the slider's default of
                // 50.
                switch (bean.getFilterType()) {
                    case DEFAULT_INT: 
                    case 1: {
                        this.getBinding().rbSys.setChecked(true);
                        if (bean.getFilterId() != null) {
                            this.getBinding().edtId.setText(bean.getFilterId());
                            String id = bean.getFilterId();
                            // Setting filterCode before loadFilterList runs lets populateTabs find
                            // and select the tab holding this lens.
                            filterAdapter.filterCode = id;
                        }
                        String filterName = bean.getFilterCode();
                        this.getBinding().tvFilterCode.setText(filterName);

                        // Any non-empty value must be a plain integer string, since
                        // Integer.parseInt throws on anything else.
                        if (TextUtils.isEmpty(bean.getFilterValue())) {
                            this.getBinding().seekBarAe.setProgress(50);
                        } else {
                            String filterValue = bean.getFilterValue();
                            int intFilterValue = Integer.parseInt(filterValue);
                            this.getBinding().seekBarAe.setProgress(intFilterValue);
                        }
                        break;
                    }
                    case 2: {
                        this.getBinding().rbColor.setChecked(true);
                        this.getBinding().edtBrightness.setText(bean.getBrightness());
                        this.getBinding().edtContrast.setText(bean.getContrast());
                        this.getBinding().edtSaturation.setText(bean.getSaturation());
                        this.getBinding().edtTemperature.setText(bean.getTemperature());
                        this.getBinding().edtSharpen.setText(bean.getSharpen());
                        this.getBinding().edtDefinition.setText(bean.getDefinition());
                        break;
                    }
                    case 3: {
                        this.getBinding().rbHsl.setChecked(true);
                        this.hslAdapter.setNewData(this.filterParams.getHslList());
                        break;
                    }
                }
            }
        }

        this.getBinding().rcListFilter.setLayoutManager(new LinearLayoutManager(this, 0, false));
        this.getBinding().rcListFilter.setAdapter(this.filterAdapter);
        this.getBinding().tbLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab unselected) {
            }

            @Override
            public void onTabSelected(final TabLayout.Tab tab) {
                // The null check covers a tab selection that happens before any group list has
                // been built.
                ArrayList<FilterList> filterGroups = AddFilterActivity.this.filterGroups;
                if (filterGroups == null) {
                    return;
                }
                // tab.getPosition() is used as the index into filterGroups, so tabs must be added in the same
                // order as the list.
                FilterList filterList = filterGroups.get(tab.getPosition());
                if (filterList != null) {
                    AddFilterActivity.this.filterAdapter.setList(filterList.getPhotoLensDtos());
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab reselected) {
            }
        });
        this.loadFilterList(FilterScene.LightBox);
    }

    /**
     * Reads the cached JSON for the scene: LightBox uses "lightBoxList" and any other scene uses
     * "outDoorList". A null value stops here. An empty string sends a signed findLensList request
     * for the matching scene and returns, with the response going to LightBoxListCallback or
     * OutDoorListCallback; only the lightbox request shows the loading dialog. Otherwise, the JSON
     * is parsed as a list of FilterList and passed to populateTabs.
     */
    public final void loadFilterList(FilterScene filter) {
        PreferenceStore instance;

        ArrayList<FilterList> aItem = null;
        if (filter == FilterScene.LightBox) {
            instance = PreferenceStore.INSTANCE;
            String string = (String) instance.get(AddFilterActivity.this, "lightBoxList", "");
            if (string == null) {
                return;
            }
            if ((string.length() > 0) == false) {
                AddFilterActivity.this.getLoadingDialog().show();
                NetCallback netCallback = new LightBoxListCallback(AddFilterActivity.this);
                // Both branches build the same parameters and differ only in the value put under
                // "scene".
                RequestParams params = Enums.buildParams("android", "osType", "1", "showLut");
                params.put("LIGHTBOX", "scene");
                HashMap<String, String> map = RequestParams.buildSignedParams(params, false, "android", 1);
                ApiClient.client.findLensList(map).enqueue(netCallback);
                return;
            }
            final Type t = new TypeToken<ArrayList<FilterList>>() {}.getType();
            aItem = JsonUtil.fromJson(string, t);
        }else {
            instance = PreferenceStore.INSTANCE;
            String string = (String) instance.get(AddFilterActivity.this, "outDoorList", "");
            if (string == null) {
                return;
            }
            if ((string.length() > 0) == false) {
                final NetCallback netCallback = new OutDoorListCallback(AddFilterActivity.this);
                RequestParams params = Enums.buildParams("android", "osType", "1", "showLut");
                params.put("OUTDOOR", "scene");
                HashMap<String, String> map = RequestParams.buildSignedParams(params, false, "android", 1);
                ApiClient.client.findLensList(map).enqueue(netCallback);
                return;
            }
            final Type type = new TypeToken<ArrayList<FilterList>>() {}.getType();
            aItem = JsonUtil.fromJson(string, type);
        }
        populateTabs(aItem);
    }

    /**
     * Flattens two levels. Top categories named "收藏" are skipped, and each child with at least one
     * lens becomes a group named parent name plus child name. index ends at the last group
     * containing a lens whose id equals filterCode, or stays 0. Example: parents A (children x
     * with 3 lenses, y with none) and B (child z holding the matching lens) give groups "Ax" and
     * "Bz", and index 1.
     */
    public final void populateTabs(final ArrayList<FilterList> data) {
        int index;
        final FilterAdapter adapter;
        index = DEFAULT_INT;
        adapter = this.filterAdapter;

        ArrayList<FilterList> list = new ArrayList<>();
        if (data != null) {
            for (FilterList item : data) {
                String categoryName = item.getCategoryName();
                if (Objects.equals(categoryName, "收藏")) {
                    continue;
                }

                for (FilterList child : item.getChildren()) {
                    child.setCategoryName(item.getCategoryName() + child.getCategoryName());
                    if (child.getPhotoLensDtos().size() > 0) {
                        list.add(child);
                        boolean enabled;
                        // filterCode starts as a one-character string, so this test passes even
                        // before a lens is chosen. The index only moves off 0 when an id actually
                        // matches.
                        if ((adapter.filterCode).length() > 0) {
                            enabled = true;
                        } else {
                            enabled = false;
                        }
                        if (enabled) {
                            for (PhotoLensDto lensDto : child.getPhotoLensDtos()) {
                                if (Objects.equals(lensDto.getId(), adapter.filterCode)) {
                                    index = list.size() - 1;
                                }
                            }
                        }
                    }
                }
            }
        }
        filterGroups = list;

        // filterGroups is assigned before tabs are added because adding the first tab to an empty
        // TabLayout selects it, and the selection listener reads filterGroups.
        this.getBinding().tbLayout.removeAllTabs();
        ArrayList<FilterList> categories;
        TabLayout.Tab tab;
        FilterList filterList;
        if (!filterGroups.isEmpty() && filterGroups.size() > 0) {
            filterList = this.filterGroups.get(0);
            categories = this.filterGroups;

            for (final FilterList item : categories) {
                final TabLayout tabLayout = this.getBinding().tbLayout;
                tab = this.getBinding().tbLayout.newTab();
                tab.setText(item.getCategoryName());
                tabLayout.addTab(tab);
            }
        }else {
            filterList = null;
        }

        // The first group's lenses are set directly. With no groups, the list is set to null and
        // getTabAt returns null.
        FilterAdapter filterAdapter = adapter;
        List<PhotoLensDto> lensDtos = null;
        if (filterList != null) {
            lensDtos = filterList.getPhotoLensDtos();
        }
        filterAdapter.setList(lensDtos);
        // When index is 0, the first tab is already selected, so this only triggers
        // onTabReselected, which does nothing; the lenses set just above stay. Any other index
        // fires onTabSelected for that group.
        this.getBinding().tbLayout.selectTab(this.getBinding().tbLayout.getTabAt(index), true);
    }


    /**
     * Rows for the filter's HSL entries. The edit and remove views are registered as child-click
     * targets so the activity's child-click listener receives them.
     */
    public static final class HslAdapter extends BaseQuickAdapter<HslFilter, BaseViewHolder> {
        public HslAdapter() {
            super(R.layout.layout_add_filter_1ab, null);
            this.addChildClickViewIds(R.id.tv_edt, R.id.tv_rome);
        }

        @Override
        public final void convert(final BaseViewHolder holder, final HslFilter item) {
            // The label starts with the 1-based row position, e.g. "2 , " for the second row. It
            // is followed by a fixed colour label for colorType 0–6, or a fallback label for any
            // other value.
            final StringBuilder sb = new StringBuilder().append(holder.getAdapterPosition() + 1).append(" , ");
            final int colorType = item.getColorType();
            String text = null;
            switch (colorType) {
                case 0: {
                    text = "红";
                    break;
                }
                case 1: {
                    text = "澄";
                    break;
                }
                case 2: {
                    text = "黄";
                    break;
                }
                case 3: {
                    text = "绿";
                    break;
                }
                case 4: {
                    text = "蓝";
                    break;
                }
                case 5: {
                    text = "深紫";
                    break;
                }
                case 6: {
                    text = "浅紫";
                    break;
                }
                default: {
                    text = "其他";
                    break;
                }
            }
            String sequence = sb.append(text).append(" ").toString();
            holder.setText(R.id.tv_color, sequence);
            // The second line shows the row's hue, saturation and lightness values.
            String s = "色相: " + item.getHue() + " , 饱和度: " + item.getSaturation() + " , 明度 : " + item.getLightness();
            holder.setText(R.id.tv_msg, s);
        }
    }

    /**
     * Lens grid items. filterCode holds the id of the chosen lens and is compared with each item's
     * id in convert.
     */
    public static final class FilterAdapter extends BaseQuickAdapter<PhotoLensDto, BaseViewHolder> {
        /**
         * Starts as a one-character string rather than empty, which populateTabs' length test
         * depends on.
         */
        public String filterCode = "'";

        public FilterAdapter() {
            super(R.layout.item_filter_control, null);
        }

        @Override
        public final void convert(final BaseViewHolder holder, final PhotoLensDto item) {
            final ImageView ivFilter = (ImageView)holder.getView(R.id.im_child);
            ImageLoader.loadImage(item.getEffThumbnail(), ivFilter);
            ((TextView) holder.getView(R.id.tv_child)).setText(item.getLensName());
            // The check mark is visible only on the item whose id equals filterCode.
            holder.setGone(R.id.iv_check, !Objects.equals(item.getId(), this.filterCode));
            // Both LUT icons are hidden first because holders are reused. The LUT marker returns
            // only for non-favourite lenses of lensType "2", while favourites show the collect
            // icon instead.
            holder.setGone(R.id.iv_filter_lut, true);
            holder.setGone(R.id.iv_filter_lut_download, true);
            if (item.isFavorite() != false) {
                holder.setGone(R.id.iv_collect, false);
            }
            else {
                holder.setGone(R.id.iv_collect, true);

                if (Objects.equals(item.getLensType(),"2")) {
                    holder.setGone(R.id.iv_filter_lut, false);
                }

            }

            // The download row is shown only while the lens reports isLoading.
            if (item.isLoading() != false) {
                holder.setGone(R.id.ll_filter_download, false);
            }
            else {
                holder.setGone(R.id.ll_filter_download, true);
            }
        }
    }
}
