/*
 * Holds the views of the dialog_captcha layout: a ConstraintLayout root, an EditText et_code, an
 * ImageView iv_captcha and two LinearLayouts ll_cancel and ll_yes. bind resolves all four children
 * in a fixed chain and inflate is a thin wrapper that creates the tree first, so every public
 * field is non-null once an instance exists.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;
import com.milaren.asp.R;

public final class DialogCaptchaBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final EditText etCode;
    public final ImageView ivCaptcha;
    public final LinearLayout llCancel;
    public final LinearLayout llYes;

    private DialogCaptchaBinding(ConstraintLayout rootView, EditText etCode, ImageView ivCaptcha, LinearLayout llCancel, LinearLayout llYes) {
        this.rootView = rootView;
        this.etCode = etCode;
        this.ivCaptcha = ivCaptcha;
        this.llCancel = llCancel;
        this.llYes = llYes;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Each lookup runs only if the previous one succeeded. For example, if et_code and iv_captcha
     * are found but ll_cancel is not, id still holds R.id.ll_cancel, ll_yes is never searched, and
     * the NullPointerException message ends with the resource name of ll_cancel.
     */
    public static DialogCaptchaBinding bind(View rootView) {
        int id = R.id.et_code;
        EditText etCode = (EditText) ViewBindings.findChildViewById(rootView, R.id.et_code);
        if (etCode != null) {
            id = R.id.iv_captcha;
            ImageView ivCaptcha = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_captcha);
            if (ivCaptcha != null) {
                id = R.id.ll_cancel;
                LinearLayout llCancel = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_cancel);
                if (llCancel != null) {
                    id = R.id.ll_yes;
                    LinearLayout llYes = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_yes);
                    if (llYes != null) {
                        return new DialogCaptchaBinding((ConstraintLayout) rootView, etCode, ivCaptcha, llCancel, llYes);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static DialogCaptchaBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogCaptchaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is not attached during inflation; addView below does that only when asked.
        View root = inflater.inflate(R.layout.dialog_captcha, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
