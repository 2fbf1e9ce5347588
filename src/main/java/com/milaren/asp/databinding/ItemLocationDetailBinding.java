/*
 * Binds the address item layout, a CardView holding one image and two text views, so callers reach
 * those children through final fields. Each inflate builds the view tree and hands it to bind.
 * bind looks up every required child by ID and either throws naming the first missing one or
 * builds the binding.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * <p>
 * 功能描述：地址条目布局绑定
 * </p>
 */
public final class ItemLocationDetailBinding implements ViewBinding {
    /**
     * 根部局
     */
    private final CardView rootView;
    /**
     * 图片
     */
    public final ImageView ivPhoto;
    /**
     * 地址信息
     */
    public final TextView tvLocationDetail;
    /**
     * 姓名
     */
    public final TextView tvName;

    /**
     * 构造
     *
     * @param rootView           根布局
     * @param ivPhoto            图片
     * @param tvLocationDetail   地址信息
     * @param tvName             姓名
     *
     */
    private ItemLocationDetailBinding(
            CardView rootView,
            ImageView ivPhoto,
            TextView tvLocationDetail,
            TextView tvName
    ) {
        // Only bind calls this, after every lookup returned non-null, so no field is null.
        this.rootView = rootView;
        this.ivPhoto = ivPhoto;
        this.tvLocationDetail = tvLocationDetail;
        this.tvName = tvName;
    }

    @Override
    public CardView getRoot() {
        return this.rootView;
    }

    public static ItemLocationDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemLocationDetailBinding inflate(LayoutInflater inflater,
                                                    ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params and is not attached here. Attaching happens
        // below only on request, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_location_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static ItemLocationDetailBinding bind(View rootView) {
        // 依次查找必需的子视图，任一缺失则跳出并报告其 ID
        int id;
        missingId:
        {
            // id changes before each lookup, so after a break it names the view that failed. For
            // example, if iv_photo is found but tv_locationDetail is missing, the message names
            // tv_locationDetail.
            id = R.id.iv_photo;
            ImageView ivPhoto = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPhoto == null) {
                break missingId;
            }

            id = R.id.tv_locationDetail;
            TextView tvLocationDetail = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLocationDetail == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a CardView.
            return new ItemLocationDetailBinding((CardView) rootView, ivPhoto, tvLocationDetail, tvName
            );
        }
        // Reached only by a break; turns the numeric ID into its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
