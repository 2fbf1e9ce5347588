/*
 * Wraps the dialog_crop_customize_proportion layout: a LinearLayout root holding the EditTexts
 * edt_height and edt_width, a LinearLayout ll_customize and the TextViews tv_cancel and
 * tv_determine. Callers obtain an instance from inflate, which creates the tree and passes it to
 * bind; bind either returns a holder with all five views or throws, and the fields never change
 * afterwards.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;
import com.milaren.asp.R;

public final class DialogCropCustomizeProportionBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final EditText edtHeight;
    public final EditText edtWidth;
    public final LinearLayout llCustomize;
    public final TextView tvCancel;
    public final TextView tvDetermine;

    private DialogCropCustomizeProportionBinding(LinearLayout rootView, EditText edtHeight, EditText edtWidth, LinearLayout llCustomize, TextView tvCancel, TextView tvDetermine) {
        this.rootView = rootView;
        this.edtHeight = edtHeight;
        this.edtWidth = edtWidth;
        this.llCustomize = llCustomize;
        this.tvCancel = tvCancel;
        this.tvDetermine = tvDetermine;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Five nested null checks run in the order edt_height, edt_width, ll_customize, tv_cancel,
     * tv_determine. A missing tv_determine, say, is reported only after the other four were found,
     * since id is reassigned just before each search and the failure path after the nesting reads
     * whatever id was set last.
     */
    public static DialogCropCustomizeProportionBinding bind(View rootView) {
        int id = R.id.edt_height;
        EditText edtHeight = (EditText) ViewBindings.findChildViewById(rootView, R.id.edt_height);
        if (edtHeight != null) {
            id = R.id.edt_width;
            EditText edtWidth = (EditText) ViewBindings.findChildViewById(rootView, R.id.edt_width);
            if (edtWidth != null) {
                id = R.id.ll_customize;
                LinearLayout llCustomize = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_customize);
                if (llCustomize != null) {
                    id = R.id.tv_cancel;
                    TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
                    if (tvCancel != null) {
                        id = R.id.tv_determine;
                        TextView tvDetermine = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_determine);
                        if (tvDetermine != null) {
                            return new DialogCropCustomizeProportionBinding((LinearLayout) rootView, edtHeight, edtWidth, llCustomize, tvCancel, tvDetermine);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static DialogCropCustomizeProportionBinding inflate(LayoutInflater inflater) {
        // Same as inflate with a null parent and false: the root keeps no parent layout params and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    public static DialogCropCustomizeProportionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_crop_customize_proportion, parent, false);
        // Only here does attaching happen; a null parent with attachToParent true throws at
        // addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
