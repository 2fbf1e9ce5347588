/*
 * Binds the activity_search_img_ing layout, a ConstraintLayout root holding an image view and a
 * text view. inflate hands the inflated root to bind, which returns a binding only when both
 * children are found and throws otherwise.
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

public final class ActivitySearchImgIngBinding implements ViewBinding {
    public final ImageView ivImage;
    private final ConstraintLayout rootView;
    public final TextView tvCancel;

    private ActivitySearchImgIngBinding(ConstraintLayout rootView, ImageView ivImage, TextView tvCancel) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.tvCancel = tvCancel;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivitySearchImgIngBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySearchImgIngBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_search_img_ing, parent, false);
        // Attaching is done here rather than by the inflater, so parent must be non-null when
        // attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySearchImgIngBinding bind(View rootView) {
        // id tracks the lookup in progress: if iv_image is found but tv_cancel is not, id is
        // R.id.tv_cancel when the exception is built.
        int id = R.id.iv_image;
        ImageView ivImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_image);
        if (ivImage != null) {
            id = R.id.tv_cancel;
            TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
            if (tvCancel != null) {
                return new ActivitySearchImgIngBinding((ConstraintLayout) rootView, ivImage, tvCancel);
            }
        }
        // getResourceName turns the numeric ID into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
