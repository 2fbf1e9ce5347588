/*
 * Provides typed access to the item_bg_color_pick_v3 layout: a LinearLayout root, a
 * CircleRelativeLayout and three further required views. Its fields, IDs, types and lookup order
 * are the same as ItemBgColorPickBinding, and only the inflated layout resource differs. Code
 * reading these fields therefore reads the same for either binding.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milaren.asp.R;
import com.milaren.asp.view.CircleRelativeLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemBgColorPickV3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleRelativeLayout crlPickColor;

  @NonNull
  public final ImageView flPickColorBorder;

  /**
   * Typed as View, so whatever widget the layout places under fl_pick_color_selected is accepted
   * without a cast check.
   */
  @NonNull
  public final View flPickColorSelected;

  @NonNull
  public final ImageView ivPickColorCheck;

  private ItemBgColorPickV3Binding(@NonNull final LinearLayout rootView,
      @NonNull final CircleRelativeLayout crlPickColor,
      @NonNull final ImageView flPickColorBorder, @NonNull final View flPickColorSelected,
      @NonNull final ImageView ivPickColorCheck) {
    this.rootView = rootView;
    this.crlPickColor = crlPickColor;
    this.flPickColorBorder = flPickColorBorder;
    this.flPickColorSelected = flPickColorSelected;
    this.ivPickColorCheck = ivPickColorCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBgColorPickV3Binding bind(@NonNull final View rootView) {
    // Four lookups follow in field order. The first ID not found under the root ends bind with a
    // NullPointerException carrying that ID's resource name.
    final CircleRelativeLayout crlPickColor = ViewBindings.findChildViewById(rootView, R.id.crl_pick_color);
    if (crlPickColor == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.crl_pick_color);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final ImageView flPickColorBorder = ViewBindings.findChildViewById(rootView, R.id.fl_pick_color_border);
    if (flPickColorBorder == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.fl_pick_color_border);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final View flPickColorSelected = ViewBindings.findChildViewById(rootView, R.id.fl_pick_color_selected);
    if (flPickColorSelected == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.fl_pick_color_selected);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final ImageView ivPickColorCheck = ViewBindings.findChildViewById(rootView, R.id.iv_pick_color_check);
    if (ivPickColorCheck == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.iv_pick_color_check);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root cast comes after all lookups. A root that is not a LinearLayout fails only once
    // every child has been found.
    return new ItemBgColorPickV3Binding((LinearLayout) rootView, crlPickColor, flPickColorBorder,
        flPickColorSelected, ivPickColorCheck);
  }

  @NonNull
  public static ItemBgColorPickV3Binding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBgColorPickV3Binding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The false flag keeps the inflated root as the return value, so bind receives the item view
    // rather than the parent.
    final View root = inflater.inflate(R.layout.item_bg_color_pick_v3, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true makes this call throw.
      parent.addView(root);
    }
    return bind(root);
  }
}
