/*
 * Wraps the design_diy_drawable layout, whose whole tree is a single ImageView. No child lookup is
 * needed: bind casts the root once and stores it both as the root and as the public im field, so
 * both refer to the same view.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBinding;

public final class DesignDiyDrawableBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    @NonNull
    public final ImageView im;

    private DesignDiyDrawableBinding(@NonNull ImageView rootView, @NonNull ImageView im) {
        this.rootView = rootView;
        this.im = im;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static DesignDiyDrawableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DesignDiyDrawableBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.design_diy_drawable, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DesignDiyDrawableBinding bind(@NonNull View rootView) {
        // A null argument fails here with a message naming the parameter, before the cast can run.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws a ClassCastException if the root is not an ImageView. The same object is then
        // passed for both constructor arguments.
        ImageView im = (ImageView) rootView;

        return new DesignDiyDrawableBinding((ImageView) rootView, im);
    }
}
