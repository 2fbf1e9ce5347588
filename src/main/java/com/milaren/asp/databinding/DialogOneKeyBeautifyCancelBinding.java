/*
 * Inflates dialog_one_key_beautify_cancel and binds one image view and three text views under a
 * LinearLayout root. Either inflate overload produces the view and hands it to bind, which
 * requires all four children and raises a NullPointerException naming the first one not found.
 * There is no mutable state; every field is final and set once in the private constructor.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogOneKeyBeautifyCancelBinding implements ViewBinding {
    public final ImageView ivDialogOnekeyCancelClose;
    public final TextView tvDialogOnekeyCancelCancel;
    public final TextView tvDialogOnekeyCancelOk;
    public final TextView tvOnekeyCancelHint;
    /**
     * Private, unlike the child fields; getRoot is the only way out and returns it typed as
     * LinearLayout.
     */
    private final LinearLayout rootView;

    private DialogOneKeyBeautifyCancelBinding(LinearLayout rootView, ImageView ivDialogOnekeyCancelClose, TextView tvDialogOnekeyCancelCancel, TextView tvDialogOnekeyCancelOk, TextView tvOnekeyCancelHint) {
        this.rootView = rootView;
        this.ivDialogOnekeyCancelClose = ivDialogOnekeyCancelClose;
        this.tvDialogOnekeyCancelCancel = tvDialogOnekeyCancelCancel;
        this.tvDialogOnekeyCancelOk = tvDialogOnekeyCancelOk;
        this.tvOnekeyCancelHint = tvOnekeyCancelHint;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static DialogOneKeyBeautifyCancelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogOneKeyBeautifyCancelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_one_key_beautify_cancel, parent, false);
        // addView runs after inflation, so the view joins the parent only on request; with true
        // and a null parent it throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogOneKeyBeautifyCancelBinding bind(View rootView) {
        // Example: if the close image is present but tv_dialog_onekey_cancel_cancel is not, i has
        // already been set to that id and the throw reports it.
        int i = R.id.iv_dialog_onekey_cancel_close;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_dialog_onekey_cancel_close);
        if (imageView != null) {
            i = R.id.tv_dialog_onekey_cancel_cancel;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_dialog_onekey_cancel_cancel);
            if (textView != null) {
                i = R.id.tv_dialog_onekey_cancel_ok;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_dialog_onekey_cancel_ok);
                if (textView2 != null) {
                    i = R.id.tv_onekey_cancel_hint;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_onekey_cancel_hint);
                    if (textView3 != null) {
                        return new DialogOneKeyBeautifyCancelBinding((LinearLayout) rootView, imageView, textView, textView2, textView3);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
