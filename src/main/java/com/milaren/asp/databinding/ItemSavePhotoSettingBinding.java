/*
 * Gives typed access to the item_save_photo_setting layout, a LinearLayout root with an image view
 * and two text views. The inflate overloads both hand the root to bind, which checks iv_tip,
 * tv_size and tv_title in that order and throws on the first one missing. The root is stored
 * twice, as rootView and as the public articulationNormal field.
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

public final class ItemSavePhotoSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout articulationNormal;

    @NonNull
    public final ImageView ivTip;

    @NonNull
    public final TextView tvSize;

    @NonNull
    public final TextView tvTitle;

    private ItemSavePhotoSettingBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout articulationNormal, @NonNull ImageView ivTip,
            @NonNull TextView tvSize, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.articulationNormal = articulationNormal;
        this.ivTip = ivTip;
        this.tvSize = tvSize;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSavePhotoSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSavePhotoSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params; with attachToRoot false the returned view is the
        // layout root, which bind needs.
        View root = inflater.inflate(R.layout.item_save_photo_setting, parent, false);
        // Needs a non-null parent when true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSavePhotoSettingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root layout itself is exposed as articulationNormal.
            LinearLayout articulationNormal = (LinearLayout) rootView;

            // Unlike the children, the root gets no lookup or null check, so id never holds the
            // root's ID.
            id = R.id.iv_tip;
            ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
            if (ivTip == null) {
                break missingId;
            }

            id = R.id.tv_size;
            TextView tvSize = ViewBindings.findChildViewById(rootView, id);
            if (tvSize == null) {
                break missingId;
            }

            // If tv_title is the missing one, id already holds R.id.tv_title when the break runs,
            // and the message names it.
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The same root object fills both rootView and articulationNormal, so getRoot() and
            // articulationNormal refer to one view.
            return new ItemSavePhotoSettingBinding((LinearLayout) rootView, articulationNormal, ivTip,
                    tvSize, tvTitle);
        }
        // Builds the message from the resource name of whichever ID failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
