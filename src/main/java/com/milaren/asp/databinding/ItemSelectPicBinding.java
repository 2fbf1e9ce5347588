/*
 * Gives typed access to the item_select_pic layout, a ConstraintLayout root holding three image
 * views. Either inflate overload hands the root to bind, which looks up iv_bg, iv_delete and
 * iv_pic in that order and builds the holder only when all three exist, so none of its fields is
 * null.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemSelectPicBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final ImageView ivPic;

    private ItemSelectPicBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
            @NonNull ImageView ivDelete, @NonNull ImageView ivPic) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.ivDelete = ivDelete;
        this.ivPic = ivPic;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSelectPicBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless inflation; no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSelectPicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout root; the parent only supplies
        // layout params.
        View root = inflater.inflate(R.layout.item_select_pic, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSelectPicBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves id on the failed lookup: if iv_bg is found but iv_delete is not, the
        // message names R.id.iv_delete and iv_pic is never checked.
        missingId: {
            id = R.id.iv_bg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.iv_pic;
            ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
            if (ivPic == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or the cast throws.
            return new ItemSelectPicBinding((ConstraintLayout) rootView, ivBg, ivDelete, ivPic);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
