/*
 * Gives typed access to the dialog_crop_customize_size layout, which holds the same five view IDs
 * as the proportion dialog's binding plus an ImageView iv_locking. inflate builds the tree and
 * hands it to bind; bind confirms that all six children exist and stores them with the
 * LinearLayout root, so every field of a returned instance refers to a found view of the declared
 * type.
 */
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
import com.milaren.asp.R;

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
     * Six lookups run in sequence, with iv_locking checked third, between edt_width and
     * ll_customize. If, for example, only iv_locking is absent, edt_height and edt_width are
     * found, id is set to R.id.iv_locking, that search returns null, and the last three IDs are
     * never searched, so the message names iv_locking.
     */
    public static DialogCropCustomizeSizeBinding bind(View rootView) {
        int id = R.id.edt_height;
        EditText edtHeight = (EditText) ViewBindings.findChildViewById(rootView, R.id.edt_height);
        if (edtHeight != null) {
            id = R.id.edt_width;
            EditText edtWidth = (EditText) ViewBindings.findChildViewById(rootView, R.id.edt_width);
            if (edtWidth != null) {
                id = R.id.iv_locking;
                ImageView ivLocking = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_locking);
                if (ivLocking != null) {
                    id = R.id.ll_customize;
                    LinearLayout llCustomize = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_customize);
                    if (llCustomize != null) {
                        id = R.id.tv_cancel;
                        TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
                        if (tvCancel != null) {
                            id = R.id.tv_determine;
                            TextView tvDetermine = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_determine);
                            if (tvDetermine != null) {
                                // Arguments follow the constructor's parameter order; several
                                // share a type, so a swap would compile yet store the wrong view
                                // in a field.
                                return new DialogCropCustomizeSizeBinding((LinearLayout) rootView, edtHeight, edtWidth, ivLocking, llCustomize, tvCancel, tvDetermine);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static DialogCropCustomizeSizeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogCropCustomizeSizeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; adding happens below.
        View root = inflater.inflate(R.layout.dialog_crop_customize_size, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
