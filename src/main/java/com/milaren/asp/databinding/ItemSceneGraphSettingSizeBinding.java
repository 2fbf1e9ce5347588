/*
 * Gives typed access to the item_scene_graph_setting_size layout: a LinearLayout root with an
 * image view and two text views. Both inflate overloads route through bind, which checks iv_pic,
 * tv_name and tv_size in that order and throws on the first absent one, so an instance always
 * holds all three.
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

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemSceneGraphSettingSizeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivPic;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvSize;

    private ItemSceneGraphSettingSizeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPic,
            @NonNull TextView tvName, @NonNull TextView tvSize) {
        this.rootView = rootView;
        this.ivPic = ivPic;
        this.tvName = tvName;
        this.tvSize = tvSize;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSceneGraphSettingSizeBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless inflation; the root is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSceneGraphSettingSizeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the result is the layout root; the parent, if given, only
        // supplies layout params.
        View root = inflater.inflate(R.layout.item_scene_graph_setting_size, parent, false);
        // A true flag with a null parent throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSceneGraphSettingSizeBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress; breaking leaves it on the failed ID, so with tv_name
        // absent the message names R.id.tv_name and tv_size is never checked.
        missingId: {
            id = R.id.iv_pic;
            ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_size;
            TextView tvSize = ViewBindings.findChildViewById(rootView, id);
            if (tvSize == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast.
            return new ItemSceneGraphSettingSizeBinding((LinearLayout) rootView, ivPic, tvName, tvSize);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
