/*
 * View-binding holder for bl_fragment_photo_pick: a LinearLayout root with one GridView, which
 * bind finds by id and exposes as photoPickGv.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;
import com.milaren.asp.R;

public final class BlFragmentPhotoPickBinding implements ViewBinding {
    @NonNull
    public final GridView photoPickGv;
    @NonNull
    private final LinearLayout rootView;

    private BlFragmentPhotoPickBinding(@NonNull LinearLayout linearLayout, @NonNull GridView gridView) {
        this.rootView = linearLayout;
        this.photoPickGv = gridView;
    }

    @NonNull
    public static BlFragmentPhotoPickBinding bind(@NonNull View view) {
        // With only one child there is no id to track, so the exception always names
        // photo_pick_gv.
        GridView gridView = (GridView) ViewBindings.findChildViewById(view, R.id.photo_pick_gv);
        if (gridView != null) {
            // The root must be a LinearLayout, or the cast throws.
            return new BlFragmentPhotoPickBinding((LinearLayout) view, gridView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.photo_pick_gv)));
    }

    @NonNull
    public static BlFragmentPhotoPickBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static BlFragmentPhotoPickBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflated without attaching. When z is true the view is added to viewGroup, which must
        // then be non-null.
        View inflate = layoutInflater.inflate(R.layout.bl_fragment_photo_pick, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the view bind was given.
        return this.rootView;
    }
}
