/*
 * Gives typed access to the item_show_one_key_beautify_image8_big layout, a LinearLayout root
 * holding one image view. Both inflate overloads end in bind, which resolves iv_pic and throws
 * NullPointerException naming it if absent.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemShowOneKeyBeautifyImage8BigBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivPic;

    private ItemShowOneKeyBeautifyImage8BigBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivPic) {
        this.rootView = rootView;
        this.ivPic = ivPic;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShowOneKeyBeautifyImage8BigBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShowOneKeyBeautifyImage8BigBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root; attaching, when
        // requested, happens next and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_show_one_key_beautify_image8_big, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShowOneKeyBeautifyImage8BigBinding bind(@NonNull View rootView) {
        int id;
        // One lookup only, so any failure reports R.id.iv_pic.
        missingId: {
            id = R.id.iv_pic;
            ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
            if (ivPic == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new ItemShowOneKeyBeautifyImage8BigBinding((LinearLayout) rootView, ivPic);
        }
        // Turns the numeric ID into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
