/*
 * Binds the item_vip2 layout, whose root is a ConstraintLayout holding several TextViews. Both
 * inflate paths end in bind. bind looks each child up by id and either returns an immutable holder
 * with every field set, or throws a NullPointerException naming the first id it could not find.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemVip2Binding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView tvFirstBuyFlag;

  public final TextView tvName;

  public final TextView tvOriginalPrice;

  public final TextView tvPrice;

  public final TextView tvUnitPriceDesc;

  private ItemVip2Binding(ConstraintLayout rootView, TextView tvFirstBuyFlag,
      TextView tvName, TextView tvOriginalPrice, TextView tvPrice,
      TextView tvUnitPriceDesc) {
    this.rootView = rootView;
    this.tvFirstBuyFlag = tvFirstBuyFlag;
    this.tvName = tvName;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.tvUnitPriceDesc = tvUnitPriceDesc;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemVip2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemVip2Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is this item's root, then attaches it by
    // hand only when asked. A non-null parent is required in that case.
    View root = inflater.inflate(R.layout.item_vip2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemVip2Binding.bind(root);
  }

  public static ItemVip2Binding bind(View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // The order of lookups decides which id is reported when several are absent. Only a complete
    // match reaches the constructor call inside the block.
    missingId: {
      id = R.id.tv_firstBuyFlag;
      TextView tvFirstBuyFlag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFirstBuyFlag == null) {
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

      // The root is cast only after every child is found, so a root that is not a ConstraintLayout
      // surfaces as ClassCastException rather than as the missing-id error.
      return new ItemVip2Binding((ConstraintLayout) rootView, tvFirstBuyFlag, tvName,
          tvOriginalPrice, tvPrice, tvUnitPriceDesc);
    }
    // Example: if tv_originalPrice is absent, the lookups for tv_firstBuyFlag and tv_name pass
    // first, and the message names tv_originalPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
