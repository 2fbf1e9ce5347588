/*
 * Inflates dialog_save_success, which has no bound children, and wraps its LinearLayout root.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBinding;

public final class DialogSaveSuccessBinding implements ViewBinding {
    private final LinearLayout rootView;

    private DialogSaveSuccessBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static DialogSaveSuccessBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogSaveSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that bind receives the inflated root, not the parent.
        View root = inflater.inflate(R.layout.dialog_save_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogSaveSuccessBinding bind(View rootView) {
        // With no child lookups, the only check is for a null root; a root that is not a
        // LinearLayout fails the cast instead.
        if (rootView != null) {
            return new DialogSaveSuccessBinding((LinearLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
