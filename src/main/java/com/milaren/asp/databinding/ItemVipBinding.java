/*
 * Binds the item_vip layout, rooted in a LinearLayout, to typed view fields. Both inflate
 * overloads inflate the layout and pass its root to bind. bind can also be called on a view the
 * caller already holds. bind looks up the eight children by ID in a fixed order and builds the
 * instance only if every one is found; otherwise it throws a NullPointerException naming the first
 * missing ID.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

public final class ItemVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvFirstBuyFlag;

  @NonNull
  public final TextView tvHolt;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvUnitPriceDesc;

  private ItemVipBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clContent,
      @NonNull ImageView ivBg, @NonNull TextView tvFirstBuyFlag, @NonNull TextView tvHolt,
      @NonNull TextView tvName, @NonNull TextView tvOriginalPrice, @NonNull TextView tvPrice,
      @NonNull TextView tvUnitPriceDesc) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivBg = ivBg;
    this.tvFirstBuyFlag = tvFirstBuyFlag;
    this.tvHolt = tvHolt;
    this.tvName = tvName;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.tvUnitPriceDesc = tvUnitPriceDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params. Attaching
    // by addView below keeps the value handed to bind as the inflated root rather than the parent,
    // which is what bind must search.
    View root = inflater.inflate(R.layout.item_vip, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource ID for the error below.
    int id;
    // Each step sets id before its lookup and leaves the block on the first null, so id names the
    // earliest absent view in this order. For example, if both tv_name and tv_price are missing,
    // the error names tv_name.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_firstBuyFlag;
      TextView tvFirstBuyFlag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFirstBuyFlag == null) {
        break missingId;
      }

      id = R.id.tv_holt;
      TextView tvHolt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHolt == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_originalPrice;
      TextView tvOriginalPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_unitPriceDesc;
      TextView tvUnitPriceDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnitPriceDesc == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // given root is not a LinearLayout.
      return new ItemVipBinding((LinearLayout) rootView, clContent, ivBg, tvFirstBuyFlag, tvHolt,
          tvName, tvOriginalPrice, tvPrice, tvUnitPriceDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
