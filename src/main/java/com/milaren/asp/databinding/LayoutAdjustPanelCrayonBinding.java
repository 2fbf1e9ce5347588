/*
 * Binds the layout_adjust_panel_crayon layout, rooted in a LinearLayout, to a FrameLayout, an
 * ImageView and a RecyclerView. The inflate overloads inflate the layout and return bind's result.
 * bind finds fl_crayon_select_color, iv_select_color and rc_crayon_color_list in that order and
 * builds the binding only when all three are present.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutAdjustPanelCrayonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flCrayonSelectColor;

  @NonNull
  public final ImageView ivSelectColor;

  /**
   * bind only finds this RecyclerView; it sets no adapter or layout manager, so that setup is left
   * to the caller.
   */
  @NonNull
  public final RecyclerView rcCrayonColorList;

  private LayoutAdjustPanelCrayonBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flCrayonSelectColor, @NonNull ImageView ivSelectColor,
      @NonNull RecyclerView rcCrayonColorList) {
    this.rootView = rootView;
    this.flCrayonSelectColor = flCrayonSelectColor;
    this.ivSelectColor = ivSelectColor;
    this.rcCrayonColorList = rcCrayonColorList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdjustPanelCrayonBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdjustPanelCrayonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_adjust_panel_crayon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdjustPanelCrayonBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource ID for the error below.
    int id;
    missingId: {
      id = R.id.fl_crayon_select_color;
      FrameLayout flCrayonSelectColor = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flCrayonSelectColor == null) {
        break missingId;
      }

      id = R.id.iv_select_color;
      ImageView ivSelectColor = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSelectColor == null) {
        break missingId;
      }

      id = R.id.rc_crayon_color_list;
      // The view under rc_crayon_color_list must be a RecyclerView or a subclass of it, or the
      // cast throws ClassCastException.
      RecyclerView rcCrayonColorList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcCrayonColorList == null) {
        break missingId;
      }

      return new LayoutAdjustPanelCrayonBinding((LinearLayout) rootView, flCrayonSelectColor,
          ivSelectColor, rcCrayonColorList);
    }
    // If only rc_crayon_color_list is absent, both earlier lookups succeed and this reports
    // rc_crayon_color_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
