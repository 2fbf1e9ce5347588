/*
 * Gives typed access to the item_select_photo layout: a ConstraintLayout root with two image
 * views, a plain view and a text view. Both inflate overloads pass the root to bind, which checks
 * checkmark, image, mask and tv_select in that order and throws NullPointerException on the first
 * absent one. Every field of a built instance is therefore set.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemSelectPhotoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView checkmark;

    @NonNull
    public final ImageView image;

    /**
     * Typed as plain View, so any view class under the mask ID is accepted.
     */
    @NonNull
    public final View mask;

    @NonNull
    public final TextView tvSelect;

    private ItemSelectPhotoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView checkmark,
            @NonNull ImageView image, @NonNull View mask, @NonNull TextView tvSelect) {
        this.rootView = rootView;
        this.checkmark = checkmark;
        this.image = image;
        this.mask = mask;
        this.tvSelect = tvSelect;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSelectPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSelectPhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root; attaching happens on the
        // next lines and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_select_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSelectPhotoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.checkmark;
            ImageView checkmark = ViewBindings.findChildViewById(rootView, id);
            if (checkmark == null) {
                break missingId;
            }

            // This ID is taken from another library's R class rather than the app's own R, so the
            // layout's image view must carry that ID for the lookup to succeed.
            id = com.umeng.cconfig.R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.mask;
            View mask = ViewBindings.findChildViewById(rootView, id);
            if (mask == null) {
                break missingId;
            }

            id = R.id.tv_select;
            TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
            if (tvSelect == null) {
                break missingId;
            }

            // Throws ClassCastException unless the root is a ConstraintLayout.
            return new ItemSelectPhotoBinding((ConstraintLayout) rootView, checkmark, image, mask,
                    tvSelect);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
