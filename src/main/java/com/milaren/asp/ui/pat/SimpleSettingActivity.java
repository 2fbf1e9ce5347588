/*
 * Runs the photo settings screen. init wires the size row and an OptionsPickerView, fills the size
 * text from PhotoParams cached in the TimeoutConfig singleton or else requests the settings, and
 * always starts a category request. On back, the selected category is saved to prefs and returned
 * to the caller under "imageCategory", and any cached PhotoParams are posted to the server with
 * SizeResponseCallback. TimeoutConfig.instance is created lazily at each read, so every read after
 * the first sees the same shared object.
 */
package com.milaren.asp.ui.pat;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import ui.base.BaseViewBindingActivity;

import app.listeners2.ViewOnClickListener;

import com.milaren.asp.R;
import com.milaren.asp.bean.ImageOptions;
import com.milaren.asp.databinding.ActivitySimpleSettingBinding;
import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.ApiRequests;
import com.milaren.asp.net.RequestParams;
import com.milaren.asp.response.CategoryList;
import com.milaren.asp.response.PhotoParams;

import app.featureusage.AppPrefsKt;
import app.featureusage.TimeoutConfig;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.ui.listeners.DispatchClickListener;

import app.ui.loading.LoadingDialog;

import navigation.ActivityNavigator;

import app.camera.filter.CategoryLoadCallback;
import app.camera.filter.SimpleSettingNetCallback;

import com.bigkoo.pickerview.view.OptionsPickerView;

import com.bigkoo.pickerview.configure.PickerOptions;

import app.toolbar.ToolBar;

import app.screen.ResourceUtils;


public final class SimpleSettingActivity extends BaseViewBindingActivity<ActivitySimpleSettingBinding> {
    public static final int DEFAULT_TYPE = 0;
    /**
     * Read from prefs in init; onBackPressed writes this value back to prefs and returns it as the
     * activity result.
     */
    public CategoryList selectedSize;
    public OptionsPickerView<String> sizePicker;
    public ArrayList<CategoryList> sizeList = new ArrayList<>();
    public final String defaultSize = "3000*3000";

    @Override
    public final void onBackPressed() {
        // Prefs and the result bundle are written before super.onBackPressed, so they are set by
        // the time the base back handling runs.
        AppPrefsKt.setCategory(this.selectedSize);
        Bundle bundle = new Bundle();
        bundle.putParcelable("imageCategory", this.selectedSize);
        ActivityNavigator.setResult(this, bundle);
        super.onBackPressed();
        // The settings upload starts after the back handling; SizeResponseCallback ignores both
        // success and error, so nothing waits on the reply.
        if (TimeoutConfig.instance == null) {
            TimeoutConfig.instance = new TimeoutConfig();
        }
        TimeoutConfig timeoutConfig = TimeoutConfig.instance;
        Intrinsics.checkNotNull(timeoutConfig);
        PhotoParams photo = timeoutConfig.config;
        // Nothing is sent when no PhotoParams were cached or loaded.
        if (photo != null) {
            ApiRequests.submitPhotoSettings(photo, new SizeResponseCallback());
        }
    }

    @Override 
    public final void init() {
        // Type 1 from the launching intent (default 0) hides the size title and content and sets
        // the toolbar title to the pat setting string; any other value keeps the size section.
        if (getIntent().getIntExtra("type", 0) == 1) {
            getBinding().tvSizeTitle.setVisibility(View.GONE);
            getBinding().llSizeContent.setVisibility(View.GONE);
            ToolBar toolBar = getOverlay();
            if (toolBar != null) {
                String appString = ResourceUtils.getAppString(R.string.mine_setting_pat_setting);
                toolBar.setTitle(appString);
            }
        }
        getBinding().llSize.setOnClickListener(new DispatchClickListener(7, this));
        this.selectedSize = AppPrefsKt.getCategory();
        // Picker setup: the first and second wheels open on indexes 0 and 1 (set below).
        ViewOnClickListener onPickerSelected = new ViewOnClickListener(8, this);
        PickerOptions pickerConfig = new PickerOptions(1);
        pickerConfig.context = this;
        pickerConfig.optionsSelectListener = onPickerSelected;
        pickerConfig.textContentTitle = "尺寸选择";
        pickerConfig.textSizeContent = 20;
        pickerConfig.dividerColor = ResourceUtils.getAppColor(R.color.divider_color);
        OptionsPickerView<String> config = new OptionsPickerView<>(pickerConfig);
        this.sizePicker = config;
        ImageOptions.INSTANCE.getClass();
        List optionsList1 = ImageOptions.getOptions1Items();
        List options2Items = ImageOptions.getOptions2Items();
        // The picker has two levels of options; there is no third level, so the third wheel stays
        // hidden. A wheel with no items is hidden.
        config.setPicker(optionsList1, options2Items);
        // Applies the initial selection: the first wheel goes to index 0, the second wheel shows
        // sublist 0 at index 1, that sublist's second entry.
        config.setSelectOptions(0, 1);
        // The singleton is created here if needed before being read, so init works even when no
        // earlier code created it.
        if (TimeoutConfig.instance == null) {
            TimeoutConfig.instance = new TimeoutConfig();
        }
        TimeoutConfig timeoutConfig = TimeoutConfig.instance;
        Intrinsics.checkNotNull(timeoutConfig);
        // With cached PhotoParams the size text is filled from them and no settings request is
        // made; otherwise a separate dialog is shown and findSetting is enqueued with
        // SimpleSettingNetCallback.
        if (timeoutConfig.config != null) {
            TextView textView = getBinding().tvSize;
            if (TimeoutConfig.instance == null) {
                TimeoutConfig.instance = new TimeoutConfig();
            }
            TimeoutConfig currentConfig = TimeoutConfig.instance;
            Intrinsics.checkNotNull(currentConfig);
            PhotoParams photoParams = currentConfig.config;
            textView.setText(photoParams != null ? photoParams.getPhotoSize() : null);
        } else {
            // This dialog is separate from getLoadingDialog() below and reaches
            // SimpleSettingNetCallback through dialogRef, together with this activity.
            Ref.ObjectRef<LoadingDialog> dialogRef = new Ref.ObjectRef<>();
            LoadingDialog dialog = new LoadingDialog(this, com.easy.core.R.style.LoadingDialogStyle);
            dialogRef.element = dialog;
            dialog.show();
            SimpleSettingNetCallback simpleSettingNetCallback = new SimpleSettingNetCallback(this, dialogRef);
            // Both requests use signed params built from a fresh RequestParams with the same
            // arguments. enqueue sends them asynchronously, so findSetting and findCategories can
            // complete in either order.
            ApiClient.client.findSetting(RequestParams.buildSignedParams(new RequestParams(), false, null, 3)).enqueue(simpleSettingNetCallback);
        }
        // This loading dialog belongs to the category request; on the no-cache path it is open at
        // the same time as the settings dialog.
        getLoadingDialog().show();
        CategoryLoadCallback categoryLoadCallback = new CategoryLoadCallback(this);
        ApiClient.client.findCategories(RequestParams.buildSignedParams(new RequestParams(), false, null, 3)).enqueue(categoryLoadCallback);
    }
}
