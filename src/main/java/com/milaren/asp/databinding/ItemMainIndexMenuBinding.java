/*
 * Binds the home menu layout, a ConstraintLayout root with one LinearLayout content container.
 * inflate creates the tree, and bind checks that the container exists, throwing with ll_content
 * named when it does not.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * <p>
 * 功能描述：主页菜单布局绑定
 * </p>
 */
public final class ItemMainIndexMenuBinding implements ViewBinding {
    /**
     * 内容布局
     */
    public final LinearLayout llContent;
    /**
     * 根布局
     */
    private final ConstraintLayout rootView;

    /**
     * 构造
     *
     * @param rootView 根布局
     * @param llContent    内容布局
     */
    private ItemMainIndexMenuBinding(
            ConstraintLayout rootView,
            LinearLayout llContent
    ) {
        // bind passes a non-null llContent, so the field can be used without a null check.
        this.rootView = rootView;
        this.llContent = llContent;
    }

    public static ItemMainIndexMenuBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemMainIndexMenuBinding inflate(LayoutInflater inflater,
                                                   ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params here. addView runs below only on request and needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.item_main_index_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static ItemMainIndexMenuBinding bind(View rootView) {
        int id = R.id.ll_content;
        // ClassCastException follows if the view with this ID is not a LinearLayout.
        LinearLayout llContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (llContent == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a ConstraintLayout or this cast throws.
        return new ItemMainIndexMenuBinding((ConstraintLayout) rootView, llContent
        );
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
