/*
 * Binds item_bg_color_pick_new, whose CardView root is itself the crlPickColor view, plus two
 * required ImageViews found beneath it. bind casts the root instead of searching for it, then
 * looks up the border and selected images. It passes the root twice to the constructor, so
 * getRoot() and crlPickColor return the same object.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemBgColorPickNewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView crlPickColor;

  @NonNull
  public final ImageView flPickColorBorder;

  @NonNull
  public final ImageView flPickColorSelected;

  private ItemBgColorPickNewBinding(@NonNull final CardView rootView,
      @NonNull final CardView crlPickColor, @NonNull final ImageView flPickColorBorder,
      @NonNull final ImageView flPickColorSelected) {
    this.rootView = rootView;
    this.crlPickColor = crlPickColor;
    this.flPickColorBorder = flPickColorBorder;
    this.flPickColorSelected = flPickColorSelected;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBgColorPickNewBinding bind(@NonNull final View rootView) {
    // The root card doubles as the crlPickColor view.
    final CardView crlPickColor = (CardView) rootView;
    // The root is taken by cast above because findChildViewById searches only below the root and
    // would never return the root itself.
    final ImageView flPickColorBorder = ViewBindings.findChildViewById(rootView, R.id.fl_pick_color_border);
    if (flPickColorBorder == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.fl_pick_color_border);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Unlike the other color-pick bindings, fl_pick_color_selected must be an ImageView here, not
    // just any View.
    final ImageView flPickColorSelected = ViewBindings.findChildViewById(rootView, R.id.fl_pick_color_selected);
    if (flPickColorSelected == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.fl_pick_color_selected);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Because the same card fills both slots, any change made through crlPickColor, such as a
    // background color, applies to the whole item root.
    return new ItemBgColorPickNewBinding(crlPickColor, crlPickColor, flPickColorBorder,
        flPickColorSelected);
  }

  @NonNull
  public static ItemBgColorPickNewBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBgColorPickNewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflation never attaches directly; a non-null parent only lends layout params until the
    // addView step.
    final View root = inflater.inflate(R.layout.item_bg_color_pick_new, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }
}
