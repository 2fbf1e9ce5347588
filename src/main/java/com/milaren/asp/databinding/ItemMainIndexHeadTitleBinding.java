/*
 * Binds the home section title layout, a ConstraintLayout root holding one "more" text view.
 * inflate builds the tree and calls bind, which checks that single child and throws naming it if
 * absent.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * <p>
 * 功能描述：首页标题布局绑定
 * </p>
 */
public final class ItemMainIndexHeadTitleBinding implements ViewBinding {
    /**
     * 更多
     */
    public final TextView tvMore;
    /**
     * 根布局
     */
    private final ConstraintLayout rootView;

    /**
     * 构造
     *
     * @param rootView 根布局
     * @param tvMore   更多
     */
    private ItemMainIndexHeadTitleBinding(
            ConstraintLayout rootView,
            TextView tvMore
    ) {
        // Only bind calls this, with tvMore already checked non-null.
        this.rootView = rootView;
        this.tvMore = tvMore;
    }

    /**
     * Standalone form: no parent, not attached.
     */
    public static ItemMainIndexHeadTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemMainIndexHeadTitleBinding inflate(LayoutInflater inflater,
                                                        ViewGroup parent, boolean attachToParent) {
        // Attaches only when asked, so a null parent is allowed only with attachToParent false.
        View root = inflater.inflate(R.layout.item_main_index_head_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static ItemMainIndexHeadTitleBinding bind(View rootView) {
        // With one required child no labeled block is needed; the check and throw sit inline.
        int id = R.id.tv_more;
        TextView tvMore = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvMore == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Throws ClassCastException if the root is not a ConstraintLayout.
        return new ItemMainIndexHeadTitleBinding((ConstraintLayout) rootView, tvMore
        );
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
