/*
 * Binds the poster item layout: a LinearLayout root holding three image views. Each inflate builds
 * the tree and calls bind, which checks iv_3d, iv_check and iv_preview in that order. bind either
 * throws naming the first missing one or builds the binding.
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
 * 功能描述：海报条目布局绑定
 * </p>
 */
public final class ItemMainPosterBinding implements ViewBinding {
    /**
     * 3D
     */
    public final ImageView iv3d;
    /**
     * 选中
     */
    public final ImageView ivCheck;
    /**
     * 预览图
     */
    public final ImageView ivPreview;
    /**
     * 根布局
     */
    private final LinearLayout rootView;

    /**
     * 构造
     *
     * @param rootView  根布局
     * @param iv3d      3D
     * @param ivCheck   选中
     * @param ivPreview 预览图
     */
    private ItemMainPosterBinding(
            LinearLayout rootView,
            ImageView iv3d,
            ImageView ivCheck,
            ImageView ivPreview
    ) {
        // Only bind calls this, once all three images are found, so none is null.
        this.rootView = rootView;
        this.iv3d = iv3d;
        this.ivCheck = ivCheck;
        this.ivPreview = ivPreview;
    }

    public static ItemMainPosterBinding inflate(LayoutInflater inflater) {
        // Standalone form: no parent, nothing attached.
        return inflate(inflater, null, false);
    }

    public static ItemMainPosterBinding inflate(LayoutInflater inflater,
                                                ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false. The line below adds the root only when asked, and then parent
        // must be non-null.
        View root = inflater.inflate(R.layout.item_main_poster, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static ItemMainPosterBinding bind(View rootView) {
        // 依次查找必需的子视图，任一缺失则跳出并报告其 ID
        int id;
        missingId:
        {
            // id tracks the current lookup. For example, with iv_3d and iv_check found but
            // iv_preview missing, the message names iv_preview.
            id = R.id.iv_3d;
            ImageView iv3d = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iv3d == null) {
                break missingId;
            }

            id = R.id.iv_check;
            ImageView ivCheck = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.iv_preview;
            ImageView ivPreview = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPreview == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new ItemMainPosterBinding((LinearLayout) rootView, iv3d, ivCheck, ivPreview
            );
        }
        // Reached only by a break; the resource name replaces the raw ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
