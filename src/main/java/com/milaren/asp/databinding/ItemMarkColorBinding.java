/*
 * Inflates or wraps the item_mark_color layout and holds its root LinearLayout plus four child
 * views in final fields, so callers reach them without repeated lookups. Both inflate overloads
 * lead into bind, the only place the child ids are resolved; the private constructor just stores
 * what bind found.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milaren.asp.R;
import com.milaren.asp.view.CircleRelativeLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemMarkColorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleRelativeLayout crlPickColor;

  @NonNull
  public final FrameLayout flPickColorBorder;

  @NonNull
  public final FrameLayout flPickColorSelected;

  @NonNull
  public final ImageView ivPickColorCheck;

  private ItemMarkColorBinding(@NonNull LinearLayout rootView,
      @NonNull CircleRelativeLayout crlPickColor, @NonNull FrameLayout flPickColorBorder,
      @NonNull FrameLayout flPickColorSelected, @NonNull ImageView ivPickColorCheck) {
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
  public static ItemMarkColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarkColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. A non-null parent only supplies layout params, and the
    // addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.item_mark_color, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarkColorBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Lookups run in a fixed order, and the first null breaks out with id still set. If
    // crl_pick_color is found but fl_pick_color_border is not, id holds R.id.fl_pick_color_border
    // and the exception names that one.
    missingId: {
      id = R.id.crl_pick_color;
      CircleRelativeLayout crlPickColor = ViewBindings.findChildViewById(rootView, id);
      if (crlPickColor == null) {
        break missingId;
      }

      id = R.id.fl_pick_color_border;
      FrameLayout flPickColorBorder = ViewBindings.findChildViewById(rootView, id);
      if (flPickColorBorder == null) {
        break missingId;
      }

      id = R.id.fl_pick_color_selected;
      FrameLayout flPickColorSelected = ViewBindings.findChildViewById(rootView, id);
      if (flPickColorSelected == null) {
        break missingId;
      }

      id = R.id.iv_pick_color_check;
      ImageView ivPickColorCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivPickColorCheck == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemMarkColorBinding((LinearLayout) rootView, crlPickColor, flPickColorBorder,
          flPickColorSelected, ivPickColorCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
