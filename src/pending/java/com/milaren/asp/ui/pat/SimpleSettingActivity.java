package com.milaren.asp.ui.pat;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import ui.base.BaseViewBindingActivity;

import app.listeners2.ViewOnClickListener;

import com.contrarywind.view.WheelView;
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

import picker.FirstWheelListener;
import picker.OptionPicker;
import picker.SecondWheelListener;
import picker.WheelOptionGroup;

import picker.PickerConfig;

import app.toolbar.ToolBar;

import app.screen.ResourceUtils;

import com.contrarywind.adapter.ArrayWheelAdapter;

/**
 * Settings screen for the output image size. The selected category is saved to prefs and returned
 * to the caller on back.
 */
public final class SimpleSettingActivity extends BaseViewBindingActivity<ActivitySimpleSettingBinding> {
    public static final int DEFAULT_TYPE = 0;
    public CategoryList selectedSize;
    public OptionPicker<String> sizePicker;
    public ArrayList<CategoryList> sizeList = new ArrayList<>();
    public final String defaultSize = "3000*3000";

    /**
     * On back, the selection is persisted and placed in the result under "imageCategory". Cached
     * photo params, if any, are then submitted.
     */
    @Override
    public final void onBackPressed() {
        AppPrefsKt.setCategory(this.selectedSize);
        Bundle bundle = new Bundle();
        bundle.putParcelable("imageCategory", this.selectedSize);
        // The result bundle is set before super.onBackPressed finishes the activity.
        ActivityNavigator.setResult(this, bundle);
        super.onBackPressed();
        // TimeoutConfig.instance is created on first use. When its config is null, nothing is
        // submitted.
        if (TimeoutConfig.instance == null) {
            TimeoutConfig.instance = new TimeoutConfig();
        }
        TimeoutConfig timeoutConfig = TimeoutConfig.instance;
        Intrinsics.checkNotNull(timeoutConfig);
        PhotoParams photo = timeoutConfig.config;
        if (photo != null) {
            ApiRequests.submitPhotoSettings(photo, new SizeResponseCallback());
        }
    }

    @Override 
    public final void init() {
        // Type 1 hides the size section and retitles the toolbar with the pat-setting string. Any
        // other value keeps the size UI, including a missing extra, which reads as 0.
        if (getIntent().getIntExtra("type", 0) == 1) {
            ((ActivitySimpleSettingBinding) getBinding()).tvSizeTitle.setVisibility(8);
            ((ActivitySimpleSettingBinding) getBinding()).llSizeContent.setVisibility(8);
            ToolBar toolBar = getOverlay();
            if (toolBar != null) {
                String appString = ResourceUtils.getAppString(R.string.mine_setting_pat_setting);
                toolBar.setTitle(appString);
            }
        }
        ((ActivitySimpleSettingBinding) getBinding()).llSize.setOnClickListener(new DispatchClickListener(7, this));
        this.selectedSize = AppPrefsKt.getCategory();
        // Picker setup. startYear and endYear hold the initial first and second wheel indexes, 0
        // and 1, which are read back below.
        ViewOnClickListener onPickerSelected = new ViewOnClickListener(8, this);
        PickerConfig pickerConfig = new PickerConfig(1);
        pickerConfig.context = this;
        pickerConfig.pickerHost = onPickerSelected;
        pickerConfig.centerText = "尺寸选择";
        pickerConfig.textSize = 20;
        pickerConfig.dividerColor = ResourceUtils.getAppColor(R.color.divider_color);
        pickerConfig.startYear = 0;
        pickerConfig.endYear = 1;
        OptionPicker<String> config = new OptionPicker<>(pickerConfig);
        this.sizePicker = config;
        ImageOptions.INSTANCE.getClass();
        List optionsList1 = ImageOptions.getOptions1Items();
        List options2Items = ImageOptions.getOptions2Items();
        // The picker has two levels of options. thirdItems is null, so the third wheel gets no
        // adapter and stays hidden.
        WheelOptionGroup pickerView = config.wheelOptions;
        pickerView.firstItems = optionsList1;
        pickerView.secondItems = options2Items;
        pickerView.thirdItems = null;
        ArrayWheelAdapter adapter1 = new ArrayWheelAdapter(optionsList1);
        WheelView firstWheel = pickerView.firstWheel;
        firstWheel.setAdapter(adapter1);
        firstWheel.setCurrentItem(0);
        if (pickerView.secondItems != null) {
            // The second wheel starts with the sublist for first item 0, so secondItems must not
            // be empty.
            pickerView.secondWheel.setAdapter(new ArrayWheelAdapter((List) pickerView.secondItems.get(0)));
        }
        WheelView secondWheel = pickerView.secondWheel;
        secondWheel.setCurrentItem(secondWheel.getCurrentItem());
        if (pickerView.thirdItems != null) {
            pickerView.thirdWheel.setAdapter(new ArrayWheelAdapter((List) ((List) pickerView.thirdItems.get(0)).get(0)));
        }
        WheelView thirdWheel = pickerView.thirdWheel;
        thirdWheel.setCurrentItem(thirdWheel.getCurrentItem());
        firstWheel.setIsOptions(true);
        secondWheel.setIsOptions(true);
        thirdWheel.setIsOptions(true);
        // 8 is GONE and 0 is VISIBLE. A wheel with no items is hidden.
        if (pickerView.secondItems == null) {
            secondWheel.setVisibility(8);
        } else {
            secondWheel.setVisibility(0);
        }
        if (pickerView.thirdItems == null) {
            thirdWheel.setVisibility(8);
        } else {
            thirdWheel.setVisibility(0);
        }
        FirstWheelListener firstWheelListener = new FirstWheelListener(pickerView);
        pickerView.secondWheelListener = new SecondWheelListener(pickerView);
        if (optionsList1 != null) {
            firstWheel.setOnItemSelectedListener(firstWheelListener);
        }
        if (options2Items != null) {
            secondWheel.setOnItemSelectedListener(pickerView.secondWheelListener);
        }
        // Applies the initial selection. The first wheel goes to index 0. The second wheel is
        // rebuilt from sublist 0 and set to index 1, which is that sublist's second entry.
        WheelOptionGroup selectedOptions = this.sizePicker.wheelOptions;
        if (selectedOptions != null) {
            PickerConfig options = this.sizePicker.options;
            int option1 = options.startYear;
            int option2 = options.endYear;
            if (selectedOptions.firstItems != null) {
                selectedOptions.firstWheel.setCurrentItem(option1);
            }
            List list = selectedOptions.secondItems;
            if (list != null) {
                ArrayWheelAdapter secondAdapter = new ArrayWheelAdapter((List) list.get(option1));
                WheelView selectedSecondWheel = selectedOptions.secondWheel;
                selectedSecondWheel.setAdapter(secondAdapter);
                selectedSecondWheel.setCurrentItem(option2);
            }
            List list2 = selectedOptions.thirdItems;
            if (list2 != null) {
                ArrayWheelAdapter thirdAdapter = new ArrayWheelAdapter((List) ((List) list2.get(option1)).get(option2));
                WheelView selectedThirdWheel = selectedOptions.thirdWheel;
                selectedThirdWheel.setAdapter(thirdAdapter);
                selectedThirdWheel.setCurrentItem(0);
            }
        }
        // If params are cached, their size text is shown at once. Otherwise a loading dialog is
        // shown and the params are fetched.
        if (TimeoutConfig.instance == null) {
            TimeoutConfig.instance = new TimeoutConfig();
        }
        TimeoutConfig timeoutConfig = TimeoutConfig.instance;
        Intrinsics.checkNotNull(timeoutConfig);
        if (timeoutConfig.config != null) {
            TextView textView = ((ActivitySimpleSettingBinding) getBinding()).tvSize;
            if (TimeoutConfig.instance == null) {
                TimeoutConfig.instance = new TimeoutConfig();
            }
            TimeoutConfig currentConfig = TimeoutConfig.instance;
            Intrinsics.checkNotNull(currentConfig);
            PhotoParams photoParams = currentConfig.config;
            textView.setText(photoParams != null ? photoParams.getPhotoSize() : null);
        } else {
            // The dialog reaches SimpleSettingNetCallback through a Ref.
            Ref.ObjectRef<LoadingDialog> dialogRef = new Ref.ObjectRef<>();
            LoadingDialog dialog = new LoadingDialog(this, com.easy.core.R.style.LoadingDialogStyle);
            dialogRef.element = dialog;
            dialog.show();
            SimpleSettingNetCallback simpleSettingNetCallback = new SimpleSettingNetCallback(this, dialogRef);
            ApiClient.client.fetchPhotoParams(RequestParams.buildSignedParams(new RequestParams(), false, null, 3)).enqueue(simpleSettingNetCallback);
        }
        // Categories are fetched on every init behind the shared loading dialog, separately from
        // the params request.
        getLoadingDialog().show();
        CategoryLoadCallback categoryLoadCallback = new CategoryLoadCallback(this);
        ApiClient.client.fetchCategories(RequestParams.buildSignedParams(new RequestParams(), false, null, 3)).enqueue(categoryLoadCallback);
    }
}
