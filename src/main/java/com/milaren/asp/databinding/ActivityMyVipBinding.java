/*
 * Binds activity_my_vip, whose NestedScrollView root must contain a ConstraintLayout cl_vip, an
 * ImageView iv_head and seven TextViews. inflate inflates the layout without attaching it,
 * optionally adds the root to the given parent, and returns bind's result. bind looks up each id
 * in a fixed order, from cl_vip to tv_totalCommission, and stops at the first one absent. It then
 * throws NullPointerException carrying that id's resource name, so every public field of a
 * returned instance is non-null.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.milaren.asp.R;

public final class ActivityMyVipBinding implements ViewBinding {
  private final NestedScrollView rootView;

  public final ConstraintLayout clVip;

  public final ImageView ivHead;

  public final TextView tvExpireTime;

  public final TextView tvInvite;

  public final TextView tvInviteLog;

  public final TextView tvMoreWithdraw;

  public final TextView tvName;

  public final TextView tvPay;

  public final TextView tvTotalCommission;

  /**
   * Private; only bind calls it, once all nine lookups have produced views.
   */
  private ActivityMyVipBinding(NestedScrollView rootView, ConstraintLayout clVip, ImageView ivHead,
      TextView tvExpireTime, TextView tvInvite, TextView tvInviteLog, TextView tvMoreWithdraw,
      TextView tvName, TextView tvPay, TextView tvTotalCommission) {
    this.rootView = rootView;
    this.clVip = clVip;
    this.ivHead = ivHead;
    this.tvExpireTime = tvExpireTime;
    this.tvInvite = tvInvite;
    this.tvInviteLog = tvInviteLog;
    this.tvMoreWithdraw = tvMoreWithdraw;
    this.tvName = tvName;
    this.tvPay = tvPay;
    this.tvTotalCommission = tvTotalCommission;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static ActivityMyVipBinding inflate(LayoutInflater inflater) {
    // No parent and no attaching; the caller places getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  public static ActivityMyVipBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated with false even when attaching, so bind always gets this layout's own root; a true
    // attachToParent with a null parent throws on addView.
    View root = inflater.inflate(R.layout.activity_my_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMyVipBinding bind(View rootView) {
    // Updated before each lookup, so its value at a break is the first missing id.
    int id;
    // A failed lookup leaves this block through break; the block itself ends only in the return.
    missingId: {
      id = R.id.cl_vip;
      ConstraintLayout clVip = ViewBindings.findChildViewById(rootView, id);
      if (clVip == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      // The id uses camel case, so the resource name is tv_expireTime; the R reference must match
      // that spelling.
      id = R.id.tv_expireTime;
      TextView tvExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireTime == null) {
        break missingId;
      }

      // tv_invite also appears in activity_my_commission; each binding looks it up only within its
      // own root.
      id = R.id.tv_invite;
      TextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tv_invite_log;
      TextView tvInviteLog = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteLog == null) {
        break missingId;
      }

      id = R.id.tv_more_withdraw;
      TextView tvMoreWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreWithdraw == null) {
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

      id = R.id.tv_totalCommission;
      TextView tvTotalCommission = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCommission == null) {
        break missingId;
      }

      // The NestedScrollView cast runs only after all lookups pass; a root of another type throws
      // ClassCastException instead of the missing-view exception.
      return new ActivityMyVipBinding((NestedScrollView) rootView, clVip, ivHead, tvExpireTime,
          tvInvite, tvInviteLog, tvMoreWithdraw, tvName, tvPay, tvTotalCommission);
    }
    // For example, a layout with every view except tv_pay reports tv_pay's resource name, because
    // the lookups before it all succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
