/*
 * Binds the activity_select_object layout, a ConstraintLayout root with a ConstraintLayout, an
 * image view and two text views as children. Both inflate overloads end in bind. bind looks up the
 * four children by ID in a fixed order and builds the binding only when all are present; otherwise
 * it throws with the first missing ID.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivitySelectObjectBinding implements ViewBinding {
    public final ConstraintLayout clBar;
    public final ImageView ivImg;
    /**
     * Private root behind getRoot, typed ConstraintLayout by the cast in bind.
     */
    private final ConstraintLayout rootView;
    public final TextView tvCancel;
    public final TextView tvSure;

    private ActivitySelectObjectBinding(ConstraintLayout rootView, ConstraintLayout clBar, ImageView ivImg, TextView tvCancel, TextView tvSure) {
        this.rootView = rootView;
        this.clBar = clBar;
        this.ivImg = ivImg;
        this.tvCancel = tvCancel;
        this.tvSure = tvSure;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivitySelectObjectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySelectObjectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so the inflater only takes layout params from parent.
        // The following addView does the attaching and requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_select_object, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySelectObjectBinding bind(View rootView) {
        // id follows the lookups: if cl_bar, iv_img and tv_cancel are found but tv_sure is not,
        // the message names tv_sure.
        int id = R.id.cl_bar;
        ConstraintLayout clBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_bar);
        if (clBar != null) {
            id = R.id.iv_img;
            ImageView ivImg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_img);
            if (ivImg != null) {
                id = R.id.tv_cancel;
                TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
                if (tvCancel != null) {
                    id = R.id.tv_sure;
                    TextView tvSure = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_sure);
                    if (tvSure != null) {
                        return new ActivitySelectObjectBinding((ConstraintLayout) rootView, clBar, ivImg, tvCancel, tvSure);
                    }
                }
            }
        }
        // Runs only after a null lookup, with id still holding that view's ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
