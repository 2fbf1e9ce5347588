/*
 * Binds the template title layout: a ConstraintLayout root with a title and a "more" text view.
 * inflate builds the tree and calls bind, which checks tv_more then tvTitle. bind throws naming
 * the first missing one and otherwise builds the binding.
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
 * 功能描述：模板标题布局绑定
 * </p>
 */
public final class ItemMainTemplateTitleBinding implements ViewBinding {
    /**
     * 更多
     */
    public final TextView tvMore;
    /**
     * 标题
     */
    public final TextView tvTitle;
    /**
     * 根布局
     */
    private final ConstraintLayout rootView;

    /**
     * 构造
     *
     * @param rootView 根布局
     * @param tvMore   更多
     * @param tvTitle  标题
     */
    private ItemMainTemplateTitleBinding(
            ConstraintLayout rootView,
            TextView tvMore,
            TextView tvTitle
    ) {
        // Only bind calls this, after both lookups succeeded, so neither text field is null.
        this.rootView = rootView;
        this.tvMore = tvMore;
        this.tvTitle = tvTitle;
    }

    public static ItemMainTemplateTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemMainTemplateTitleBinding inflate(LayoutInflater inflater,
                                                       ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false. Adding to parent happens below only on request, so a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.item_main_template_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static ItemMainTemplateTitleBinding bind(View rootView) {
        // 依次查找必需的子视图，任一缺失则跳出并报告其 ID
        int id;
        missingId:
        {
            // If tv_more is found but tvTitle is not, id is tvTitle at the break and the message
            // names it.
            id = R.id.tv_more;
            TextView tvMore = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMore == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new ItemMainTemplateTitleBinding((ConstraintLayout) rootView, tvMore,
                    tvTitle
            );
        }
        // id holds the failed lookup; its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
