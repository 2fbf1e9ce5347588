/*
 * Gives typed access to the item_search_main layout, a LinearLayout root holding an icon image
 * view and a name text view. Inflation through either overload ends in bind, which resolves
 * imageViewIcon and then textViewName by ID and throws NullPointerException naming the first
 * absent one.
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

public final class ItemSearchMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageViewIcon;

    @NonNull
    public final TextView textViewName;

    private ItemSearchMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageViewIcon,
            @NonNull TextView textViewName) {
        this.rootView = rootView;
        this.imageViewIcon = imageViewIcon;
        this.textViewName = textViewName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent; the root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so bind receives the layout root; attaching, if
        // asked, happens next and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_search_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchMainBinding bind(@NonNull View rootView) {
        int id;
        // When both views are missing only imageViewIcon is reported, because the first failed
        // lookup ends the block.
        missingId: {
            id = R.id.imageViewIcon;
            ImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageViewIcon == null) {
                break missingId;
            }

            id = R.id.textViewName;
            TextView textViewName = ViewBindings.findChildViewById(rootView, id);
            if (textViewName == null) {
                break missingId;
            }

            // Fails with ClassCastException if the root is not a LinearLayout.
            return new ItemSearchMainBinding((LinearLayout) rootView, imageViewIcon, textViewName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
