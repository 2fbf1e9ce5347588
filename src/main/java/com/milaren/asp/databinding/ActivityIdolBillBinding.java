/*
 * Gives typed access to the views of the activity_idol_bill layout: two LinearLayouts, a
 * RecyclerView and four TextViews under a LinearLayout root. inflate creates the tree and passes
 * it to bind, which resolves seven ids one after another and builds the binding from them. The
 * binding's fields are final and filled once, so a view replaced later in the hierarchy is not
 * reflected here. A missing id makes bind throw NullPointerException carrying that id's resource
 * name.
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
 * 余额 - 交易记录
 */
public final class ActivityIdolBillBinding implements ViewBinding {
  /**
   * getRoot returns this; bind obtains it by casting the given view to LinearLayout.
   */
  private final LinearLayout rootView;

  public final LinearLayout llPoint;

  public final LinearLayout llTop;

  public final RecyclerView rcList;

  public final TextView tvPointsIn;

  public final TextView tvPointsOut;

  public final TextView tvTime;

  public final TextView tvType;

  private ActivityIdolBillBinding(LinearLayout rootView, LinearLayout llPoint, LinearLayout llTop,
      RecyclerView rcList, TextView tvPointsIn, TextView tvPointsOut, TextView tvTime,
      TextView tvType) {
    this.rootView = rootView;
    this.llPoint = llPoint;
    this.llTop = llTop;
    this.rcList = rcList;
    this.tvPointsIn = tvPointsIn;
    this.tvPointsOut = tvPointsOut;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityIdolBillBinding inflate(LayoutInflater inflater) {
    // No parent: the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  public static ActivityIdolBillBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so root is the inflated layout itself; parent, if non-null, only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.activity_idol_bill, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Seven lookups run in field order; the first one returning null ends the block and skips the
   * rest.
   */
  public static ActivityIdolBillBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.ll_point;
      LinearLayout llPoint = ViewBindings.findChildViewById(rootView, id);
      if (llPoint == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rc_list;
      RecyclerView rcList = ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      // The ids tv_pointsIn and tv_pointsOut are mixed-case resource names and must match the
      // layout exactly.
      id = R.id.tv_pointsIn;
      TextView tvPointsIn = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsIn == null) {
        break missingId;
      }

      id = R.id.tv_pointsOut;
      TextView tvPointsOut = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsOut == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Every field passed here was checked non-null above.
      return new ActivityIdolBillBinding((LinearLayout) rootView, llPoint, llTop, rcList,
          tvPointsIn, tvPointsOut, tvTime, tvType);
    }
    // The message names the id that broke out, in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
