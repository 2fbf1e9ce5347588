/*
 * Binds the promotion screen layout, whose ScrollView root holds a QR-code ImageView, a
 * LinearLayout and five TextViews. inflate builds the tree from R.layout.activity_promotion, adds
 * it to a parent only on request, and passes the root to bind. bind resolves the seven children by
 * id in declaration order. It either returns a fully filled binding or throws naming the first
 * absent id.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityPromotionBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvMemberPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPromotionCode;

  @NonNull
  public final TextView tvShare;

  private ActivityPromotionBinding(@NonNull ScrollView rootView, @NonNull ImageView ivQrcode,
      @NonNull LinearLayout llContent, @NonNull TextView tvGoodsName,
      @NonNull TextView tvMemberPrice, @NonNull TextView tvPrice, @NonNull TextView tvPromotionCode,
      @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.ivQrcode = ivQrcode;
    this.llContent = llContent;
    this.tvGoodsName = tvGoodsName;
    this.tvMemberPrice = tvMemberPrice;
    this.tvPrice = tvPrice;
    this.tvPromotionCode = tvPromotionCode;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the root and not the parent; attaching, when
    // asked for, is done by hand below with a non-null parent.
    View root = inflater.inflate(R.layout.activity_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromotionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The block is left early with id set to the failed lookup. Its last statement returns, so
    // control never falls off its end into the throw after success.
    missingId: {
      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      // These ids mix snake_case and camelCase (tv_memberPrice, tv_promotionCode). The layout must
      // use exactly these spellings, or the lookup returns null and bind throws.
      id = R.id.tv_memberPrice;
      TextView tvMemberPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_promotionCode;
      TextView tvPromotionCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionCode == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // This cast requires a ScrollView root. findChildViewById searched the root's descendants,
      // never matching the root itself.
      return new ActivityPromotionBinding((ScrollView) rootView, ivQrcode, llContent, tvGoodsName,
          tvMemberPrice, tvPrice, tvPromotionCode, tvShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
