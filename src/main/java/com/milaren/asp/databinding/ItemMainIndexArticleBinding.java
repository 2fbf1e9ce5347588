/*
 * Binds the article item layout: a CardView root, also exposed as cdView, with an image and a
 * video icon inside. inflate builds the tree and passes it to bind, which checks both children in
 * order and throws naming the first one not found.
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
 * 功能描述：文章条目
 * </p>
 */
public final class ItemMainIndexArticleBinding implements ViewBinding {
    /**
     * 主视图
     */
    public final CardView cdView;
    /**
     * 图片
     */
    public final ImageView ivImg;
    /**
     * 视频图标
     */
    public final ImageView ivVideo;
    /**
     * 根部局
     */
    private final CardView rootView;

    /**
     * 构造
     *
     * @param rootView 根布局
     * @param cdView   卡片
     * @param ivImg    图片
     * @param ivVideo  视频图标
     */
    private ItemMainIndexArticleBinding(
            CardView rootView,
            CardView cdView,
            ImageView ivImg,
            ImageView ivVideo
    ) {
        // Only bind calls this, so rootView and cdView are the same CardView and both images are
        // non-null.
        this.rootView = rootView;
        this.cdView = cdView;
        this.ivImg = ivImg;
        this.ivVideo = ivVideo;
    }

    public static ItemMainIndexArticleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemMainIndexArticleBinding inflate(LayoutInflater inflater,
                                                      ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false. Adding to parent happens below only on request, so a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.item_main_index_article, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static ItemMainIndexArticleBinding bind(View rootView) {
        // 依次查找必需的子视图，任一缺失则跳出并报告其 ID
        int id;
        missingId:
        {
            // Cast first, so a non-CardView root fails with ClassCastException before any child
            // lookup.
            CardView cdView = (CardView) rootView;

            id = R.id.iv_img;
            ImageView ivImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivImg == null) {
                break missingId;
            }

            // If iv_img is present but iv_video is not, id now holds iv_video and the break
            // reports it.
            id = R.id.iv_video;
            ImageView ivVideo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivVideo == null) {
                break missingId;
            }

            return new ItemMainIndexArticleBinding((CardView) rootView, cdView, ivImg,
                    ivVideo
            );
        }
        // id is the last ID looked up, which is the missing one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }
}
