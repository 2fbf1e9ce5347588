/*
 * Picture classification edit screen backed by CategoryEditViewModel. It wires the format and
 * delete views to click listeners built with this activity and a selector.
 * ClassificationSelectListener writes the chosen format label and pattern back into the same view
 * model.
 */
package com.milaren.asp.ui.user;

import com.milaren.asp.R;
import com.milaren.asp.databinding.ActivityEdtPictureClassicationBinding;

import app.user.CategoryEditViewModel;

import ui.base.ViewModelActivity;

import app.ui.listeners.MultiActionClickListener;

public final class EditPictureClassificationActivity extends ViewModelActivity<CategoryEditViewModel, ActivityEdtPictureClassicationBinding> {
    public static final int DEFAULT_CODE = 0;

    @Override public final void initViews2() {
        getBinding().tvFormat.setOnClickListener(new MultiActionClickListener(27, this));
        getBinding().tvDelete.setOnClickListener(new app.user.MultiActionClickListener(this, 2));
    }

    @Override public final int getLayoutId() {
        return R.layout.activity_edt_picture_classication;
    }
}
