/*
 * Binds one home menu entry: a ConstraintLayout root with two image views and a name text view.
 * Each inflate builds the tree and calls bind. bind looks up the three children in order and
 * either throws naming the first missing one or hands them all to the private constructor.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * <p>
 * 功能描述：主页菜单子项布局绑定
 * </p>
 */
public final class ItemMainIndexMenuChildBinding implements ViewBinding {
    /**
     * 图标
     */
    public final ImageView ivIcon;
    /**
     * 图标
     */
    public final ImageView ivIconSub;
    /**
     * 名称
     */
    public final TextView tvName;
    /**
     * 根布局
     */
    private final ConstraintLayout rootView;

    /**
     * 构造
     *
     * @param rootView  根布局
     * @param ivIcon    图标
     * @param ivIconSub 图标
     * @param tvName    名称
     */
    private ItemMainIndexMenuChildBinding(
            ConstraintLayout rootView,
            ImageView ivIcon,
            ImageView ivIconSub,
            TextView tvName
    ) {
        // Only bind calls this, after all three lookups succeeded, so none of the fields is null.
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.ivIconSub = ivIconSub;
        this.tvName = tvName;
    }

    public static ItemMainIndexMenuChildBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemMainIndexMenuChildBinding inflate(LayoutInflater inflater,
                                                        ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false. Adding to parent happens below only when asked, and then parent
        // must be non-null.
        View root = inflater.inflate(R.layout.item_main_index_menu_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static ItemMainIndexMenuChildBinding bind(View rootView) {
        // 依次查找必需的子视图，任一缺失则跳出并报告其 ID
        int id;
        missingId:
        {
            // Lookup order is iv_icon, iv_icon_sub, tv_name, and id always holds the current one.
            // So with iv_icon present and iv_icon_sub missing, the message names iv_icon_sub.
            id = R.id.iv_icon;
            ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.iv_icon_sub;
            ImageView ivIconSub = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivIconSub == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new ItemMainIndexMenuChildBinding((ConstraintLayout) rootView, ivIcon,
                    ivIconSub, tvName
            );
        }
        // Reached only by a break; getResourceName turns id into its name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
