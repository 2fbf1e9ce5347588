/*
 * View-binding holder for camerasdk_list_item_folder, a RelativeLayout row with two ImageViews and
 * two TextViews. bind resolves the four children by id in order and throws on the first one that
 * is missing. inflate creates the row and passes it to bind. Each call yields a new holder with no
 * shared state.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;
import com.milaren.asp.R;

public final class CamerasdkListItemFolderBinding implements ViewBinding {
    @NonNull
    public final ImageView cover;
    @NonNull
    public final ImageView indicator;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView size;
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The parameter order mirrors bind's lookups: the first ImageView is cover, the second is
     * indicator, then name and size.
     */
    private CamerasdkListItemFolderBinding(@NonNull RelativeLayout relativeLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = relativeLayout;
        this.cover = imageView;
        this.indicator = imageView2;
        this.name = textView;
        this.size = textView2;
    }

    @NonNull
    public static CamerasdkListItemFolderBinding bind(@NonNull View view) {
        // i is updated before each lookup, so the error message reports the exact id that failed.
        int i = R.id.cover;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.cover);
        if (imageView != null) {
            i = R.id.indicator;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.indicator);
            if (imageView2 != null) {
                i = R.id.name;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.name);
                if (textView != null) {
                    i = R.id.size;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.size);
                    if (textView2 != null) {
                        // Unlike the LinearLayout-rooted holders, this one casts the root to
                        // RelativeLayout, and any other root type throws.
                        return new CamerasdkListItemFolderBinding((RelativeLayout) view, imageView, imageView2, textView, textView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static CamerasdkListItemFolderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CamerasdkListItemFolderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Passing false stops the inflater from attaching. The row is added to viewGroup only when
        // z is true, and viewGroup must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.camerasdk_list_item_folder, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the RelativeLayout root that bind received.
        return this.rootView;
    }
}
