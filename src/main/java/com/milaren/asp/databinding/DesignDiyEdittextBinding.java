/*
 * Wraps the design_diy_edittext layout, whose root view is itself the ShareEditText. bind does no
 * child lookups. It checks the argument for null, casts it, and uses the result for both getRoot
 * and the public et field, which are therefore the same object.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milaren.asp.R;
import com.milaren.asp.diyimage.sticker.ShareEditText;

import androidx.viewbinding.ViewBinding;

public final class DesignDiyEdittextBinding implements ViewBinding {
    @NonNull
    private final ShareEditText rootView;

    @NonNull
    public final ShareEditText et;

    private DesignDiyEdittextBinding(@NonNull ShareEditText rootView, @NonNull ShareEditText et) {
        this.rootView = rootView;
        this.et = et;
    }

    @Override
    @NonNull
    public ShareEditText getRoot() {
        return rootView;
    }

    @NonNull
    public static DesignDiyEdittextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DesignDiyEdittextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent sets the root's layout params here. It is used for addView only when
        // attachToParent is true, and must then be non-null.
        View root = inflater.inflate(R.layout.design_diy_edittext, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DesignDiyEdittextBinding bind(@NonNull View rootView) {
        // A null rootView stops here with a NullPointerException whose message is "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other view type throws a ClassCastException at this cast.
        ShareEditText et = (ShareEditText) rootView;

        return new DesignDiyEdittextBinding((ShareEditText) rootView, et);
    }
}
