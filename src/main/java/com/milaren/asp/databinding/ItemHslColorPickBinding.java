/*
 * Holds typed references to the views of the item_hsl_color_pick layout, whose root must be a
 * LinearLayout. Both inflate overloads build the view tree and pass it to bind. bind looks up the
 * two required children in a fixed order and throws when one is absent, so any binding it returns
 * has every field set.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milaren.asp.R;
import com.milaren.asp.view.CircleRelativeLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemHslColorPickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleRelativeLayout crlPickColor;

  @NonNull
  public final FrameLayout flPickColorSelected;

  private ItemHslColorPickBinding(@NonNull LinearLayout rootView,
      @NonNull CircleRelativeLayout crlPickColor, @NonNull FrameLayout flPickColorSelected) {
    this.rootView = rootView;
    this.crlPickColor = crlPickColor;
    this.flPickColorSelected = flPickColorSelected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHslColorPickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHslColorPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent without adding
    // the view; attaching is done separately below so bind receives the same root in both cases.
    View root = inflater.inflate(R.layout.item_hsl_color_pick, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must then be non-null or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHslColorPickBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id looked up last, so breaking out of this block reports the first view
    // that is missing: if crl_pick_color is found but fl_pick_color_selected is not, the message
    // names fl_pick_color_selected.
    missingId: {
      id = R.id.crl_pick_color;
      CircleRelativeLayout crlPickColor = ViewBindings.findChildViewById(rootView, id);
      if (crlPickColor == null) {
        break missingId;
      }

      id = R.id.fl_pick_color_selected;
      FrameLayout flPickColorSelected = ViewBindings.findChildViewById(rootView, id);
      if (flPickColorSelected == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ItemHslColorPickBinding((LinearLayout) rootView, crlPickColor,
          flPickColorSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
