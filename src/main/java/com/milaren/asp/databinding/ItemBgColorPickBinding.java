/*
 * Maps the item_bg_color_pick layout onto four typed views under a LinearLayout root: a
 * CircleRelativeLayout, two ImageViews and a plain View. All four are required. bind checks
 * crl_pick_color, fl_pick_color_border, fl_pick_color_selected and iv_pick_color_check in that
 * order and throws on the first one missing. Apart from the layout it inflates, its members match
 * ItemBgColorPickBinding's V3 counterpart one for one.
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

public final class ItemBgColorPickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleRelativeLayout crlPickColor;

  /**
   * Declared as ImageView, so the view with this ID must be an ImageView or a subclass. A
   * different type surfaces as a ClassCastException at the assignment in bind.
   */
  @NonNull
  public final ImageView flPickColorBorder;

  /**
   * Held as a plain View, so the layout may use any widget class for this ID.
   */
  @NonNull
  public final View flPickColorSelected;

  @NonNull
  public final ImageView ivPickColorCheck;

  private ItemBgColorPickBinding(@NonNull final LinearLayout rootView,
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
  public static ItemBgColorPickBinding bind(@NonNull final View rootView) {
    // The CircleRelativeLayout is found among the root's descendants. It is a separate view from
    // the LinearLayout root, unlike the CardView variant where the root doubles as this view.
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
    // Argument order must follow the constructor's parameters. flPickColorBorder and
    // ivPickColorCheck are both ImageViews, so the compiler would not catch a swap.
    return new ItemBgColorPickBinding((LinearLayout) rootView, crlPickColor, flPickColorBorder,
        flPickColorSelected, ivPickColorCheck);
  }

  @NonNull
  public static ItemBgColorPickBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBgColorPickBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The view is inflated unattached; attaching, if requested, follows, and then parent must be
    // non-null.
    final View root = inflater.inflate(R.layout.item_bg_color_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
