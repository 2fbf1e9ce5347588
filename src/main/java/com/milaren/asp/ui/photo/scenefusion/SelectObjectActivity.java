/*
 * Screen that loads the image whose path comes in the "imageFile" intent extra into ivImg with
 * Glide. It wires the cancel and confirm buttons to listeners built with code 2.
 */
package com.milaren.asp.ui.photo.scenefusion;

import com.milaren.asp.databinding.ActivitySelectObjectBinding;

import app.dialog.MultiActionClickListener;

import dialog.NavClickListener;

import ui.base.BaseViewBindingActivity;

/**
 * 选择对象
 */
public final class SelectObjectActivity extends BaseViewBindingActivity<ActivitySelectObjectBinding> {

    public static final int ZERO_VALUE = 0;

    public String imagePath;

    @Override
    public final void init() {
        imagePath = getIntent().getStringExtra("imageFile");
        com.bumptech.glide.Glide.with(this).load(imagePath).into(getBinding().ivImg);
        getBinding().tvCancel.setOnClickListener(new NavClickListener(2));
        getBinding().tvSure.setOnClickListener(new MultiActionClickListener(2));
    }

    @Override
    public final void applyPortraitLock() {
        // Only page-config flags are set here: the status bar and toolbar are hidden and the
        // divider is shown.
        getPageConfig().builder.statusBarVisible = false;
        getPageConfig().builder.toolbarVisible = false;
        getPageConfig().builder.dividerVisible = true;
    }
}
