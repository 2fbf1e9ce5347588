/*
 * Binds the hall product stats layout: a ConstraintLayout root with one required TextView. Both
 * inflate overloads create the view tree and pass it to bind. bind looks up the text view by id
 * and throws an exception naming that id if it is absent.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class LayoutHallProductStatsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvProductStats;

  /**
   * Private, so instances come only from bind, after every field has been checked for null.
   */
  private LayoutHallProductStatsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvProductStats) {
    this.rootView = rootView;
    this.tvProductStats = tvProductStats;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHallProductStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHallProductStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching is left to the attachToParent branch
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_hall_product_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHallProductStatsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_product_stats;
      TextView tvProductStats = ViewBindings.findChildViewById(rootView, id);
      if (tvProductStats == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root throws a
      // ClassCastException here.
      return new LayoutHallProductStatsBinding((ConstraintLayout) rootView, tvProductStats);
    }
    // At this point id can only be R.id.tv_product_stats.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
