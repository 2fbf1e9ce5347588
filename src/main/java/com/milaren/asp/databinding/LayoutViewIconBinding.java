/*
 * Gives typed access to the layout_view_icon layout: a ConstraintLayout root with two ImageViews
 * and a TextView found by id. inflate turns the resource into views and delegates to bind. bind
 * looks up the three children in order and builds the binding only if every one is found;
 * otherwise it throws naming the first missing id.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class LayoutViewIconBinding implements ViewBinding {
  /**
   * Holds the ConstraintLayout root passed to bind; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ImageView ivVipBg;

  @NonNull
  public final TextView tvVip;

  /**
   * Private, so the only entry point is bind, which supplies non-null views.
   */
  private LayoutViewIconBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivVip,
      @NonNull ImageView ivVipBg, @NonNull TextView tvVip) {
    this.rootView = rootView;
    this.ivVip = ivVip;
    this.ivVipBg = ivVipBg;
    this.tvVip = tvVip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the new root for bind rather than the parent; parent supplies only layout
    // params.
    View root = inflater.inflate(R.layout.layout_view_icon, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewIconBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // The first null lookup exits this block, skipping the return, with id left at the id that
    // failed.
    missingId: {
      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.iv_vip_bg;
      ImageView ivVipBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVipBg == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutViewIconBinding((ConstraintLayout) rootView, ivVip, ivVipBg, tvVip);
    }
    // Example: if only tv_vip is absent, the first two lookups succeed, id is R.id.tv_vip, and the
    // message names package:id/tv_vip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
