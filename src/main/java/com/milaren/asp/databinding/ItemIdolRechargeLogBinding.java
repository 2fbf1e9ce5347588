/*
 * Exposes the views of the item_idol_recharge_log layout: a ConstraintLayout root and four
 * required TextViews. Both inflate overloads end in bind. bind searches for the four children in
 * field order and keeps the last id it tried, which is used to name the missing view when a lookup
 * fails.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemIdolRechargeLogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAddTime;

  @NonNull
  public final TextView tvModifiedPoints;

  @NonNull
  public final TextView tvOrderPrice;

  @NonNull
  public final TextView tvTitle;

  private ItemIdolRechargeLogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAddTime, @NonNull TextView tvModifiedPoints,
      @NonNull TextView tvOrderPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvAddTime = tvAddTime;
    this.tvModifiedPoints = tvModifiedPoints;
    this.tvOrderPrice = tvOrderPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIdolRechargeLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIdolRechargeLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent passed here only informs the root's layout params; adding it to the hierarchy
    // depends on attachToParent alone.
    View root = inflater.inflate(R.layout.item_idol_recharge_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIdolRechargeLogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of these four lookups decides which view is reported when several are missing:
      // with tv_add_time and tv_title both absent, only tv_add_time is named.
      id = R.id.tv_add_time;
      TextView tvAddTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTime == null) {
        break missingId;
      }

      id = R.id.tv_modifiedPoints;
      TextView tvModifiedPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvModifiedPoints == null) {
        break missingId;
      }

      id = R.id.tv_order_price;
      TextView tvOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPrice == null) {
        break missingId;
      }

      // tv_title is looked up last, so its absence is reported only when the other three were all
      // found.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemIdolRechargeLogBinding((ConstraintLayout) rootView, tvAddTime,
          tvModifiedPoints, tvOrderPrice, tvTitle);
    }
    // This is reached by break only; the normal path returns from inside the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
