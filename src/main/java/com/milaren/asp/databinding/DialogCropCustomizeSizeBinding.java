package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Binds the dialog for a custom crop size; same inputs and labels as the proportion dialog plus a
 * lock image, all required.
 */
public final class DialogCropCustomizeSizeBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final EditText edtHeight;
    public final EditText edtWidth;
    public final ImageView ivLocking;
    public final LinearLayout llCustomize;
    public final TextView tvCancel;
    public final TextView tvDetermine;

    private DialogCropCustomizeSizeBinding(LinearLayout rootView, EditText edtHeight, EditText edtWidth, ImageView ivLocking, LinearLayout llCustomize, TextView tvCancel, TextView tvDetermine) {
        this.rootView = rootView;
        this.edtHeight = edtHeight;
        this.edtWidth = edtWidth;
        this.ivLocking = ivLocking;
        this.llCustomize = llCustomize;
        this.tvCancel = tvCancel;
        this.tvDetermine = tvDetermine;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Six lookups run in order, each nested inside the previous success, so only the first missing
     * view is ever reported.
     */
    public static DialogCropCustomizeSizeBinding bind(View rootView) {
        // Holds the ID being looked up; the failure path reads it to build the message.
        int id = 2131231061;
        EditText edtHeight = (EditText) ViewBindings.findChildViewById(rootView, 2131231061);
        if (edtHeight != null) {
            id = 2131231082;
            EditText edtWidth = (EditText) ViewBindings.findChildViewById(rootView, 2131231082);
            if (edtWidth != null) {
                // The lock image is checked between width and the container, which fixes where a
                // missing image is reported in that order.
                id = 2131231378;
                ImageView ivLocking = (ImageView) ViewBindings.findChildViewById(rootView, 2131231378);
                if (ivLocking != null) {
                    id = 2131231596;
                    LinearLayout llCustomize = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131231596);
                    if (llCustomize != null) {
                        id = 2131232320;
                        TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, 2131232320);
                        if (tvCancel != null) {
                            id = 2131232366;
                            TextView tvDetermine = (TextView) ViewBindings.findChildViewById(rootView, 2131232366);
                            if (tvDetermine != null) {
                                return new DialogCropCustomizeSizeBinding((LinearLayout) rootView, edtHeight, edtWidth, ivLocking, llCustomize, tvCancel, tvDetermine);
                            }
                        }
                    }
                }
            }
        }
        // Reached only on a null lookup, since the full chain returns before it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static DialogCropCustomizeSizeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attach false lets the parent shape layout params while the root stays the
     * view returned to bind.
     */
    public static DialogCropCustomizeSizeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131427519, parent, false);
        // With attachToParent true the parent must be non-null, or addView throws after inflation.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
