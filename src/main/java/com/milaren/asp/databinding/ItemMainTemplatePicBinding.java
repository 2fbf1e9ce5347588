/*
 * Binds the template image item layout, a LinearLayout root with one image view. inflate builds
 * the tree and passes it to bind. bind throws naming iv_pic if that child is absent and otherwise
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
 * 功能描述：模板图片条目布局绑定
 * </p>
 */
public final class ItemMainTemplatePicBinding implements ViewBinding {
    /**
     * 图片
     */
    public final ImageView ivPic;
    /**
     * 根部局
     */
    private final LinearLayout rootView;

    /**
     * 构造
     *
     * @param rootView 根布局
     * @param ivPic    图片
     */
    private ItemMainTemplatePicBinding(
            LinearLayout rootView,
            ImageView ivPic
    ) {
        // bind passes an ivPic it has already checked for null.
        this.rootView = rootView;
        this.ivPic = ivPic;
    }

    public static ItemMainTemplatePicBinding inflate(LayoutInflater inflater) {
        // No parent, not attached.
        return inflate(inflater, null, false);
    }

    public static ItemMainTemplatePicBinding inflate(LayoutInflater inflater,
                                                     ViewGroup parent, boolean attachToParent) {
        // The parent gives layout params only; attaching below needs a non-null parent.
        View root = inflater.inflate(R.layout.item_main_template_pic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static ItemMainTemplatePicBinding bind(View rootView) {
        int id = R.id.iv_pic;
        ImageView ivPic = (ImageView) ViewBindings.findChildViewById(rootView, id);
        // One child, so the failure is thrown inline.
        if (ivPic == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Throws ClassCastException if the root is not a LinearLayout.
        return new ItemMainTemplatePicBinding((LinearLayout) rootView, ivPic
        );
    }

    @Override
    public LinearLayout getRoot() {
        // Same object bind received.
        return rootView;
    }
}
