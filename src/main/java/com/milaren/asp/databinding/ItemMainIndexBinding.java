/*
 * Binds the home article list layout: a LinearLayout root with a nested LinearLayout for articles
 * and a "more" text view. inflate creates the tree and calls bind. bind fails on the first missing
 * child and otherwise stores both children with the root.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * <p>
 * 功能描述：主页文章列表布局绑定
 * </p>
 */
public final class ItemMainIndexBinding implements ViewBinding {
    /**
     * 文章控件
     */
    public final LinearLayout llArticle;
    /**
     * 更多文章
     */
    public final TextView tvMoreArticle;
    /**
     * 根布局
     */
    private final LinearLayout rootView;

    /**
     * 构造
     *
     * @param rootView     根布局
     * @param llArticle    文章控件
     * @param tvMoreArticle 更多文章
     */
    private ItemMainIndexBinding(
            LinearLayout rootView,
            LinearLayout llArticle,
            TextView tvMoreArticle
    ) {
        // Reached only from bind once both children are found, so neither field is null.
        this.rootView = rootView;
        this.llArticle = llArticle;
        this.tvMoreArticle = tvMoreArticle;
    }

    public static ItemMainIndexBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemMainIndexBinding inflate(LayoutInflater inflater,
                                               ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. addView below runs only when attachToParent is
        // true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_main_index, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static ItemMainIndexBinding bind(View rootView) {
        // 依次查找必需的子视图，任一缺失则跳出并报告其 ID
        int id;
        missingId:
        {
            // ll_Article is checked before tv_more_article, so if both are absent the message
            // names ll_Article.
            id = R.id.ll_Article;
            LinearLayout llArticle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llArticle == null) {
                break missingId;
            }

            id = R.id.tv_more_article;
            TextView tvMoreArticle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMoreArticle == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new ItemMainIndexBinding((LinearLayout) rootView, llArticle, tvMoreArticle
            );
        }
        // The resource name makes the message readable instead of a raw integer ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
