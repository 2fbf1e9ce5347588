/*
 * Wraps the item_idol_bill layout, which has a ConstraintLayout root and four required TextViews,
 * in typed fields. The views are inflated or handed in, then bind resolves the four children in
 * field order. It builds the binding only when all four are present and otherwise throws with the
 * name of the first one missing.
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

public final class ItemIdolBillBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAddName;

  @NonNull
  public final TextView tvAddTime;

  @NonNull
  public final TextView tvModifiedPoints;

  @NonNull
  public final TextView tvOrderPrice;

  private ItemIdolBillBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvAddName,
      @NonNull TextView tvAddTime, @NonNull TextView tvModifiedPoints,
      @NonNull TextView tvOrderPrice) {
    this.rootView = rootView;
    this.tvAddName = tvAddName;
    this.tvAddTime = tvAddTime;
    this.tvModifiedPoints = tvModifiedPoints;
    this.tvOrderPrice = tvOrderPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIdolBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIdolBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_idol_bill, parent, false);
    if (attachToParent) {
      // parent is dereferenced only here, so a null parent with attachToParent false is accepted.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIdolBillBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order and stop at the first null. For example, if tv_addName and
    // tv_add_time resolve but tv_modifiedPoints does not, id is left at tv_modifiedPoints and
    // tv_order_price is never searched.
    missingId: {
      id = R.id.tv_addName;
      TextView tvAddName = ViewBindings.findChildViewById(rootView, id);
      if (tvAddName == null) {
        break missingId;
      }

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

      // Casting to ConstraintLayout ties this binding to that root type; a layout with any other
      // root throws ClassCastException here rather than at the earlier lookups.
      return new ItemIdolBillBinding((ConstraintLayout) rootView, tvAddName, tvAddTime,
          tvModifiedPoints, tvOrderPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
