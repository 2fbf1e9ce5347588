/*
 * Binds the layout_adjust_panel_lasso layout, rooted in a LinearLayout, to nine TextView fields:
 * tv_adjust_cancel, tv_adjust_save and seven tv_lasso_ views. Both inflate overloads inflate the
 * layout and end in bind, which resolves the nine IDs in a fixed order. bind constructs the
 * binding only after every one is found; the first absent ID ends the search and is reported in
 * the thrown exception.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutAdjustPanelLassoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAdjustCancel;

  @NonNull
  public final TextView tvAdjustSave;

  @NonNull
  public final TextView tvLassoCircle;

  @NonNull
  public final TextView tvLassoInside;

  @NonNull
  public final TextView tvLassoNormal;

  @NonNull
  public final TextView tvLassoOutside;

  @NonNull
  public final TextView tvLassoPolygon;

  @NonNull
  public final TextView tvLassoSquare;

  @NonNull
  public final TextView tvLassoTriangle;

  /**
   * Private, so bind is the only route to an instance and every field is set from a successful
   * lookup.
   */
  private LayoutAdjustPanelLassoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAdjustCancel, @NonNull TextView tvAdjustSave,
      @NonNull TextView tvLassoCircle, @NonNull TextView tvLassoInside,
      @NonNull TextView tvLassoNormal, @NonNull TextView tvLassoOutside,
      @NonNull TextView tvLassoPolygon, @NonNull TextView tvLassoSquare,
      @NonNull TextView tvLassoTriangle) {
    this.rootView = rootView;
    this.tvAdjustCancel = tvAdjustCancel;
    this.tvAdjustSave = tvAdjustSave;
    this.tvLassoCircle = tvLassoCircle;
    this.tvLassoInside = tvLassoInside;
    this.tvLassoNormal = tvLassoNormal;
    this.tvLassoOutside = tvLassoOutside;
    this.tvLassoPolygon = tvLassoPolygon;
    this.tvLassoSquare = tvLassoSquare;
    this.tvLassoTriangle = tvLassoTriangle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdjustPanelLassoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdjustPanelLassoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, even when the caller asks to, so the value handed to bind is
    // always the inflated root.
    View root = inflater.inflate(R.layout.layout_adjust_panel_lasso, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdjustPanelLassoBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource ID for the error below.
    int id;
    // Lookup order decides what is reported. For example, with tv_lasso_inside and tv_lasso_square
    // both absent, the two adjust views and tv_lasso_circle are found first. The break at
    // tv_lasso_inside then leaves id there, and tv_lasso_square is never searched.
    missingId: {
      id = R.id.tv_adjust_cancel;
      TextView tvAdjustCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAdjustCancel == null) {
        break missingId;
      }

      id = R.id.tv_adjust_save;
      TextView tvAdjustSave = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAdjustSave == null) {
        break missingId;
      }

      id = R.id.tv_lasso_circle;
      TextView tvLassoCircle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLassoCircle == null) {
        break missingId;
      }

      id = R.id.tv_lasso_inside;
      TextView tvLassoInside = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLassoInside == null) {
        break missingId;
      }

      id = R.id.tv_lasso_normal;
      TextView tvLassoNormal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLassoNormal == null) {
        break missingId;
      }

      id = R.id.tv_lasso_outside;
      TextView tvLassoOutside = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLassoOutside == null) {
        break missingId;
      }

      id = R.id.tv_lasso_polygon;
      TextView tvLassoPolygon = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLassoPolygon == null) {
        break missingId;
      }

      id = R.id.tv_lasso_square;
      TextView tvLassoSquare = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLassoSquare == null) {
        break missingId;
      }

      id = R.id.tv_lasso_triangle;
      TextView tvLassoTriangle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLassoTriangle == null) {
        break missingId;
      }

      // All nine children are non-null at this point, matching the fields' NonNull annotations;
      // only the root cast can still fail.
      return new LayoutAdjustPanelLassoBinding((LinearLayout) rootView, tvAdjustCancel, tvAdjustSave,
          tvLassoCircle, tvLassoInside, tvLassoNormal, tvLassoOutside, tvLassoPolygon,
          tvLassoSquare, tvLassoTriangle);
    }
    // Resolves id to its resource name, so the message names the view instead of showing a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
