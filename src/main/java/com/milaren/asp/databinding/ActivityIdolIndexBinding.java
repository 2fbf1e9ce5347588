/*
 * Binds the activity_idol_index layout, whose root is a NestedScrollView, exposing an ImageView,
 * two RecyclerViews and seven TextViews. inflate builds the tree and hands it to bind, which
 * resolves ten ids in a fixed order and constructs the binding only if all are found. Because
 * every field is final and set once in the private constructor, callers can read them without null
 * checks. A missing id produces a NullPointerException naming that id instead of a binding.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * 余额 - 主页
 */
public final class ActivityIdolIndexBinding implements ViewBinding {
  /**
   * The root is a NestedScrollView, so getRoot's return type differs from the LinearLayout and
   * ConstraintLayout roots of other bindings; bind casts the given view to NestedScrollView.
   */
  private final NestedScrollView rootView;

  public final ImageView ivInfo;

  public final RecyclerView rcList;

  /**
   * A second list; its id is rc_list_price, separate from rc_list.
   */
  public final RecyclerView rcListPrice;

  public final TextView tvBalance;

  public final TextView tvDetail;

  public final TextView tvLog;

  public final TextView tvName;

  public final TextView tvPay;

  public final TextView tvTempPoints;

  public final TextView tvTemporary;

  private ActivityIdolIndexBinding(NestedScrollView rootView, ImageView ivInfo,
      RecyclerView rcList, RecyclerView rcListPrice, TextView tvBalance, TextView tvDetail,
      TextView tvLog, TextView tvName, TextView tvPay, TextView tvTempPoints,
      TextView tvTemporary) {
    this.rootView = rootView;
    this.ivInfo = ivInfo;
    this.rcList = rcList;
    this.rcListPrice = rcListPrice;
    this.tvBalance = tvBalance;
    this.tvDetail = tvDetail;
    this.tvLog = tvLog;
    this.tvName = tvName;
    this.tvPay = tvPay;
    this.tvTempPoints = tvTempPoints;
    this.tvTemporary = tvTemporary;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false.
   */
  public static ActivityIdolIndexBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityIdolIndexBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout root is returned because attachToRoot is false; passing true would yield parent
    // instead.
    View root = inflater.inflate(R.layout.activity_idol_index, parent, false);
    if (attachToParent) {
      // Explicit attach; requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ten lookups run in field order, so when several views are absent the earliest one in this
   * sequence is reported.
   */
  public static ActivityIdolIndexBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.rc_list;
      RecyclerView rcList = ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      // Looked up by rc_list_price, distinct from rc_list above, so the two lists never resolve to
      // the same view.
      id = R.id.rc_list_price;
      RecyclerView rcListPrice = ViewBindings.findChildViewById(rootView, id);
      if (rcListPrice == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_log;
      TextView tvLog = ViewBindings.findChildViewById(rootView, id);
      if (tvLog == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      // tv_tempPoints is a mixed-case id and must match the layout's spelling exactly.
      id = R.id.tv_tempPoints;
      TextView tvTempPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvTempPoints == null) {
        break missingId;
      }

      id = R.id.tv_temporary;
      TextView tvTemporary = ViewBindings.findChildViewById(rootView, id);
      if (tvTemporary == null) {
        break missingId;
      }

      // The NestedScrollView cast fails with ClassCastException if the given view has a different
      // type.
      return new ActivityIdolIndexBinding((NestedScrollView) rootView, ivInfo, rcList, rcListPrice,
          tvBalance, tvDetail, tvLog, tvName, tvPay, tvTempPoints, tvTemporary);
    }
    // The resource name comes from the id that caused the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
