/*
 * Gives typed access to the item_show_one_key_beautify_image8 layout, whose root is a CardView
 * holding one image view. Both inflate overloads end in bind, which resolves iv_pic and throws
 * NullPointerException naming it if absent.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemShowOneKeyBeautifyImage8Binding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView ivPic;

    private ItemShowOneKeyBeautifyImage8Binding(@NonNull CardView rootView,
            @NonNull ImageView ivPic) {
        this.rootView = rootView;
        this.ivPic = ivPic;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShowOneKeyBeautifyImage8Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent; the root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShowOneKeyBeautifyImage8Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so the result is the CardView root; a true attachToParent
        // needs a non-null parent for the addView below.
        View root = inflater.inflate(R.layout.item_show_one_key_beautify_image8, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShowOneKeyBeautifyImage8Binding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_pic;
            ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
            if (ivPic == null) {
                break missingId;
            }

            // Throws ClassCastException unless the root is a CardView.
            return new ItemShowOneKeyBeautifyImage8Binding((CardView) rootView, ivPic);
        }
        // Resource name of iv_pic, the only ID checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
