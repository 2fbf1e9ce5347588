package com.milaren.asp.app.tint;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.screen.ResourceUtils;
import dialog.BaseBindingDialog;

/** Colours a text view of a binding dialog and hands the dialog's binding back for the next call. */
public final class TintHelper {
    private TintHelper() {
    }

    public static ViewBinding tint(int colorRes, TextView view, BaseBindingDialog<?> dialog) {
        view.setTextColor(ResourceUtils.getAppColor(colorRes));
        return dialog.getBinding();
    }
}
