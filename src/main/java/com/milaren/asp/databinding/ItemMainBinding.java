/*
 * Binds the main item layout, whose root CardView is exposed both as cvLayout and through getRoot,
 * plus one image child. inflate builds the tree and calls bind, which throws naming iv_img if that
 * child is absent.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * <p>
 * 功能描述：主页条目布局绑定
 * </p>
 */
public final class ItemMainBinding implements ViewBinding {
    /**
     * 根布局
     */
    public final CardView cvLayout;
    /**
     * 图片
     */
    public final ImageView ivImg;
    /**
     * Same object as cvLayout.
     */
    private final CardView rootView;

    /**
     * 构造
     *
     * @param rootView 根布局
     * @param cvLayout 卡片布局
     * @param ivImg    图片
     */
    private ItemMainBinding(
            CardView rootView,
            CardView cvLayout,
            ImageView ivImg
    ) {
        this.rootView = rootView;
        this.cvLayout = cvLayout;
        this.ivImg = ivImg;
    }

    public static ItemMainBinding inflate(LayoutInflater inflater) {
        // Standalone inflation: no parent, nothing attached.
        return inflate(inflater, null, false);
    }

    public static ItemMainBinding inflate(LayoutInflater inflater,
                                          ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, then added below only when asked; parent must be
        // non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.item_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static ItemMainBinding bind(View rootView) {
        // 根布局即卡片布局；缺少图片子视图时报告其 ID
        int id;
        missingId:
        {
            // The root itself serves as cvLayout. This cast throws ClassCastException if the root
            // is not a CardView, before any lookup.
            CardView cvLayout = (CardView) rootView;

            id = R.id.iv_img;
            ImageView ivImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivImg == null) {
                break missingId;
            }

            return new ItemMainBinding((CardView) rootView, cvLayout, ivImg
            );
        }
        // Only reached when iv_img is missing; id still holds it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }
}
