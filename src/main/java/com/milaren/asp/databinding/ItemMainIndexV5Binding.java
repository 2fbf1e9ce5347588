/*
 * Binds the home cover item layout: a FrameLayout root with a cover image, a description and a
 * title. Each inflate produces the tree and calls bind. bind checks the three children in order
 * and either throws naming the first missing one or builds the binding from them.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * <p>
 * 功能描述：主页封面条目布局绑定
 * </p>
 */
public final class ItemMainIndexV5Binding implements ViewBinding {
    /**
     * 图片
     */
    public final ImageView ivCover;
    /**
     * 根布局
     */
    private final FrameLayout rootView;
    /**
     * 描述
     */
    public final TextView tvDesc;
    /**
     * 标题
     */
    public final TextView tvTitle;

    /**
     * 构造
     *
     * @param rootView 根布局
     * @param ivCover  图片
     * @param tvDesc   描述
     * @param tvTitle  标题
     */
    private ItemMainIndexV5Binding(
            FrameLayout rootView,
            ImageView ivCover,
            TextView tvDesc,
            TextView tvTitle
    ) {
        // Only bind calls this, once every lookup returned non-null.
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    /**
     * No parent, not attached.
     */
    public static ItemMainIndexV5Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemMainIndexV5Binding inflate(LayoutInflater inflater,
                                                 ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so adding to parent is left to the line below. That line runs
        // only on request and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_main_index_v5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static ItemMainIndexV5Binding bind(View rootView) {
        // 依次查找必需的子视图，任一缺失则跳出并报告其 ID
        int id;
        missingId:
        {
            id = R.id.iv_cover;
            ImageView ivCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            // If iv_cover and tv_desc are found but tvTitle is not, id holds tvTitle and the break
            // reports it.
            id = R.id.tvTitle;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a FrameLayout.
            return new ItemMainIndexV5Binding((FrameLayout) rootView, ivCover, tvDesc,
                    tvTitle
            );
        }
        // Reached only via a break; the resource name replaces the raw ID in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
