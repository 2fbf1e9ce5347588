/*
 * Exposes the RecyclerView and TextView of the activity_idol_recharge_log layout behind a
 * LinearLayout root. inflate creates the tree and calls bind, which finds rc_list and then tv_time
 * and returns a binding only when both exist. Otherwise bind throws NullPointerException with the
 * missing id's resource name.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Instances come only from bind, via either inflate overload or a direct call on an existing view.
 */
public final class ActivityIdolRechargeLogBinding implements ViewBinding {
  /**
   * Root returned by getRoot, obtained in bind by casting to LinearLayout.
   */
  private final LinearLayout rootView;

  public final RecyclerView rcList;

  public final TextView tvTime;

  private ActivityIdolRechargeLogBinding(LinearLayout rootView, RecyclerView rcList,
      TextView tvTime) {
    this.rootView = rootView;
    this.rcList = rcList;
    this.tvTime = tvTime;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityIdolRechargeLogBinding inflate(LayoutInflater inflater) {
    // Same as inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  public static ActivityIdolRechargeLogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout root rather than parent.
    View root = inflater.inflate(R.layout.activity_idol_recharge_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rc_list is resolved before tv_time, so when both are absent only rc_list is named.
   */
  public static ActivityIdolRechargeLogBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.rc_list;
      RecyclerView rcList = ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only with both children non-null.
      return new ActivityIdolRechargeLogBinding((LinearLayout) rootView, rcList, tvTime);
    }
    // id is either rc_list or tv_time here, depending on which lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
