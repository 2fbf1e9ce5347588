/*
 * Binds a home quick-entry item: a LinearLayout root holding an icon and a name. inflate builds
 * the tree and calls bind, which checks iv_icon then tv_name. bind throws naming the first one
 * missing and otherwise keeps both with the root.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * <p>
 * 功能描述：主页快捷入口布局绑定
 * </p>
 */
public final class ItemMainIndexV5QuickBinding implements ViewBinding {
    /**
     * 图片
     */
    public final ImageView ivIcon;
    /**
     * 根布局
     */
    private final LinearLayout rootView;
    /**
     * 标题
     */
    public final TextView tvName;

    /**
     * 构造
     *
     * @param rootView 根布局
     * @param ivIcon   图片
     * @param tvName   标题
     */
    private ItemMainIndexV5QuickBinding(
            LinearLayout rootView,
            ImageView ivIcon,
            TextView tvName
    ) {
        // Only bind calls this, after both lookups succeeded, so neither child field is null.
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvName = tvName;
    }

    public static ItemMainIndexV5QuickBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemMainIndexV5QuickBinding inflate(LayoutInflater inflater,
                                                      ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params. Attaching happens below only on request, and then
        // parent must be non-null.
        View root = inflater.inflate(R.layout.item_main_index_v5_quick, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static ItemMainIndexV5QuickBinding bind(View rootView) {
        // 依次查找必需的子视图，任一缺失则跳出并报告其 ID
        int id;
        missingId:
        {
            // If both children are absent the message names iv_icon, since it is checked first and
            // the block is left at once.
            id = R.id.iv_icon;
            ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new ItemMainIndexV5QuickBinding((LinearLayout) rootView, ivIcon, tvName
            );
        }
        // id still holds the ID whose lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
