/*
 * Gives typed access to the item_idol_index_card layout: a LinearLayout root, a nested
 * LinearLayout and three TextViews. Inflation produces the tree and bind checks the four children
 * one after another. A missing child ends the checks with a NullPointerException naming it, so a
 * constructed binding never holds a null field.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemIdolIndexCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContentView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  private ItemIdolIndexCardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContentView, @NonNull TextView tvName,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.llContentView = llContentView;
    this.tvName = tvName;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIdolIndexCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIdolIndexCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToParent false, so the root has no parent when it reaches bind
    // unless the branch below adds it.
    View root = inflater.inflate(R.layout.item_idol_index_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIdolIndexCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // llContentView is checked first; if it is absent, none of the three TextViews is looked up
      // and the error names ll_content_view.
      id = R.id.ll_content_view;
      LinearLayout llContentView = ViewBindings.findChildViewById(rootView, id);
      if (llContentView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_originalPrice;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Only this line creates an instance, since the constructor is private, and it runs only
      // after all four lookups returned non-null views.
      return new ItemIdolIndexCardBinding((LinearLayout) rootView, llContentView, tvName,
          tvOriginalPrice, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException rather than a resource error, so callers that
    // catch it see a missing view as a null failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
