/*
 * Gives typed access to the item_select_trends layout, a ConstraintLayout root holding two image
 * views. Both inflate overloads end in bind, which resolves iv_select_image then iv_trend_image
 * and throws NullPointerException naming the first one absent, so a built instance holds both.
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

public final class ItemSelectTrendsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivSelectImage;

    @NonNull
    public final ImageView ivTrendImage;

    private ItemSelectTrendsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivSelectImage, @NonNull ImageView ivTrendImage) {
        this.rootView = rootView;
        this.ivSelectImage = ivSelectImage;
        this.ivTrendImage = ivTrendImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSelectTrendsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSelectTrendsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so the result is the layout root for bind; the parent, if
        // any, only supplies layout params.
        View root = inflater.inflate(R.layout.item_select_trends, parent, false);
        // A null parent here throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSelectTrendsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_select_image;
            ImageView ivSelectImage = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectImage == null) {
                break missingId;
            }

            // Reached only after iv_select_image was found, so a break here reports
            // R.id.iv_trend_image.
            id = R.id.iv_trend_image;
            ImageView ivTrendImage = ViewBindings.findChildViewById(rootView, id);
            if (ivTrendImage == null) {
                break missingId;
            }

            // Requires a ConstraintLayout root.
            return new ItemSelectTrendsBinding((ConstraintLayout) rootView, ivSelectImage,
                    ivTrendImage);
        }
        // Resource name of the failed ID for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
