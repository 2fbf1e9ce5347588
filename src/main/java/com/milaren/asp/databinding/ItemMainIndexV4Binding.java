/*
 * Binds the home image item layout, a LinearLayout root with one image view. inflate builds the
 * tree and passes it to bind. bind throws naming iv_image if that child is absent and otherwise
 * wraps root and image.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * <p>
 * 功能描述：主页图片条目布局绑定
 * </p>
 */
public final class ItemMainIndexV4Binding implements ViewBinding {
    /**
     * 图片
     */
    public final ImageView ivImage;
    /**
     * 根布局
     */
    private final LinearLayout rootView;

    /**
     * 构造
     *
     * @param rootView 根布局
     * @param ivImage  图片
     */
    private ItemMainIndexV4Binding(
            LinearLayout rootView,
            ImageView ivImage
    ) {
        // bind passes a checked, non-null ivImage.
        this.rootView = rootView;
        this.ivImage = ivImage;
    }

    public static ItemMainIndexV4Binding inflate(LayoutInflater inflater) {
        // Standalone inflation with no parent and nothing attached.
        return inflate(inflater, null, false);
    }

    public static ItemMainIndexV4Binding inflate(LayoutInflater inflater,
                                                 ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; attaching below requires a non-null parent.
        View root = inflater.inflate(R.layout.item_main_index_v4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static ItemMainIndexV4Binding bind(View rootView) {
        int id = R.id.iv_image;
        ImageView ivImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        // Single child, so the throw is inline instead of a labeled break.
        if (ivImage == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Throws ClassCastException if the root is not a LinearLayout.
        return new ItemMainIndexV4Binding((LinearLayout) rootView, ivImage
        );
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
