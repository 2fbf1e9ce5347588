/*
 * Gives typed access to the item_scene layout: a LinearLayout root containing a CardView, three
 * image views and a text view. Either inflate overload passes the new root to bind, which resolves
 * the five children by ID in a fixed order and constructs the holder only if none is missing. A
 * missing view ends in NullPointerException naming its resource, so callers never see a partly
 * filled binding.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemSceneBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView clItem;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final ImageView ivCollect;

    @NonNull
    public final ImageView ivSceneImg;

    @NonNull
    public final TextView tvSceneName;

    private ItemSceneBinding(@NonNull LinearLayout rootView, @NonNull CardView clItem,
            @NonNull ImageView ivCheck, @NonNull ImageView ivCollect, @NonNull ImageView ivSceneImg,
            @NonNull TextView tvSceneName) {
        this.rootView = rootView;
        this.clItem = clItem;
        this.ivCheck = ivCheck;
        this.ivCollect = ivCollect;
        this.ivSceneImg = ivSceneImg;
        this.tvSceneName = tvSceneName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSceneBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, without a parent's layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSceneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the new root for bind; the parent, if any,
        // only supplies layout params.
        View root = inflater.inflate(R.layout.item_scene, parent, false);
        // Requires a non-null parent when true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSceneBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cl_item;
            // The lookup is assigned to a CardView variable, so a different view type under
            // cl_item fails with ClassCastException.
            CardView clItem = ViewBindings.findChildViewById(rootView, id);
            if (clItem == null) {
                break missingId;
            }

            id = R.id.iv_check;
            ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.iv_collect;
            ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
            if (ivCollect == null) {
                break missingId;
            }

            id = R.id.iv_scene_img;
            ImageView ivSceneImg = ViewBindings.findChildViewById(rootView, id);
            if (ivSceneImg == null) {
                break missingId;
            }

            // tv_scene_name is the last check; reaching the return means all five lookups
            // succeeded.
            id = R.id.tv_scene_name;
            TextView tvSceneName = ViewBindings.findChildViewById(rootView, id);
            if (tvSceneName == null) {
                break missingId;
            }

            return new ItemSceneBinding((LinearLayout) rootView, clItem, ivCheck, ivCollect, ivSceneImg,
                    tvSceneName);
        }
        // id still names the view whose lookup failed, e.g. R.id.iv_collect if only that one is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
