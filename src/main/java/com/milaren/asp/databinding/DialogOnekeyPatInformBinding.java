/*
 * Inflates dialog_onekey_pat_inform and binds one image view and one text view under a
 * LinearLayout root; bind requires both children and throws, naming whichever is missing first.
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

public final class DialogOnekeyPatInformBinding implements ViewBinding {
    public final ImageView ivDialogOnekeyPatClose;
    private final LinearLayout rootView;
    public final TextView tvDialogOnekeyPatOk;

    private DialogOnekeyPatInformBinding(LinearLayout rootView, ImageView ivDialogOnekeyPatClose, TextView tvDialogOnekeyPatOk) {
        this.rootView = rootView;
        this.ivDialogOnekeyPatClose = ivDialogOnekeyPatClose;
        this.tvDialogOnekeyPatOk = tvDialogOnekeyPatOk;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static DialogOnekeyPatInformBinding inflate(LayoutInflater inflater) {
        // With no parent given, the XML root's layout params have nothing to resolve against and
        // the view is not attached anywhere.
        return inflate(inflater, null, false);
    }

    public static DialogOnekeyPatInformBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_onekey_pat_inform, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogOnekeyPatInformBinding bind(View rootView) {
        // Starts with the close image; if it is absent the message names it, otherwise i moves to
        // the text view id before the second lookup.
        int i = R.id.iv_dialog_onekey_pat_close;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_dialog_onekey_pat_close);
        if (imageView != null) {
            i = R.id.tv_dialog_onekey_pat_ok;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_dialog_onekey_pat_ok);
            if (textView != null) {
                // The root cast assumes the layout's top view is a LinearLayout; any other type
                // throws ClassCastException.
                return new DialogOnekeyPatInformBinding((LinearLayout) rootView, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
