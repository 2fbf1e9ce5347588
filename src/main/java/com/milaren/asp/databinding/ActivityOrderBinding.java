/*
 * Binds the activity_order layout, a FrameLayout root, to typed references for one EditText, one
 * LinearLayout, one MUITextView and seven TextViews. inflate builds the tree from the resource and
 * passes the root to bind. bind looks up the ten children by ID one after another and only then
 * calls the private constructor. Any missing child aborts the lookup at that ID and surfaces as a
 * NullPointerException naming the resource, so an instance never holds a null field.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milaren.asp.R;
import com.milaren.asp.view.MUITextView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityOrderBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming root to FrameLayout, so it must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final LinearLayout llIntegral;

  /**
   * Its declared type is MUITextView, so the view with ID tv_confirm in the layout must be that
   * class or a subclass of it.
   */
  @NonNull
  public final MUITextView tvConfirm;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvGoIntegral;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRealPrice;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Only bind calls this, after checking all ten views.
   */
  private ActivityOrderBinding(@NonNull FrameLayout rootView, @NonNull EditText etCode,
      @NonNull LinearLayout llIntegral, @NonNull MUITextView tvConfirm,
      @NonNull TextView tvDiscountPrice, @NonNull TextView tvGoIntegral,
      @NonNull TextView tvGoodsName, @NonNull TextView tvNum, @NonNull TextView tvPrice,
      @NonNull TextView tvRealPrice, @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.llIntegral = llIntegral;
    this.tvConfirm = tvConfirm;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvGoIntegral = tvGoIntegral;
    this.tvGoodsName = tvGoodsName;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
    this.tvRealPrice = tvRealPrice;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root, which bind expects.
    View root = inflater.inflate(R.layout.activity_order, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which ID is reported when several are missing: a layout lacking
    // both et_code and tv_num reports et_code, the earlier one.
    missingId: {
      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.ll_integral;
      LinearLayout llIntegral = ViewBindings.findChildViewById(rootView, id);
      if (llIntegral == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      // The inferred type makes the assignment cast to MUITextView, so a plain TextView under this
      // ID throws ClassCastException here.
      MUITextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_discount_price;
      TextView tvDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tv_go_integral;
      TextView tvGoIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvGoIntegral == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_real_price;
      TextView tvRealPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRealPrice == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // Every local passed here has been null-checked above.
      return new ActivityOrderBinding((FrameLayout) rootView, etCode, llIntegral, tvConfirm,
          tvDiscountPrice, tvGoIntegral, tvGoodsName, tvNum, tvPrice, tvRealPrice, tvTotalPrice);
    }
    // getResourceName yields the package:type/name string used in the message. An ID absent from
    // the resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
