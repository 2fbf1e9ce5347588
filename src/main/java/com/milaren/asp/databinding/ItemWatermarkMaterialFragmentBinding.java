/*
 * Binds the item_watermark_material_fragment layout, rooted in a ConstraintLayout, to its one
 * ImageView, iv_watermark. Inflation goes through the inflate overloads into bind. bind is the
 * only place an instance is built, since the constructor is private.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

public final class ItemWatermarkMaterialFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivWatermark;

  private ItemWatermarkMaterialFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivWatermark) {
    this.rootView = rootView;
    this.ivWatermark = ivWatermark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWatermarkMaterialFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWatermarkMaterialFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_watermark_material_fragment, parent, false);
    if (attachToParent) {
      // Attached only after inflating, so the layout is added to parent once and only when asked.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWatermarkMaterialFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource ID for the error below.
    int id;
    missingId: {
      id = R.id.iv_watermark;
      ImageView ivWatermark = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWatermark == null) {
        break missingId;
      }

      // The root is cast, not checked, so a view that is not a ConstraintLayout throws
      // ClassCastException even though iv_watermark was found.
      return new ItemWatermarkMaterialFragmentBinding((ConstraintLayout) rootView, ivWatermark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers catching that type also see missing-view
    // failures.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
