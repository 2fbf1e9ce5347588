/*
 * Binds the plan panel refinement layout: a LinearLayout root, also exposed as
 * layoutPlanPanelRefinement, with a tip image, clarity and model rows, a strength SeekBar, clarity
 * and model name texts, and three plain views. bind resolves the nine children by id in field
 * order, with the root cast placed after the tip lookup. It stops at the first id not found and
 * puts that id's resource name into a NullPointerException. Callers therefore get either a binding
 * with all ten fields set or an exception. Both inflate overloads create the tree, optionally
 * attach it, and delegate to bind.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.easy.core.background.view.BLLinearLayout;
import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class LayoutPlanPanelRefinementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTip;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final LinearLayout layoutPlanPanelRefinement;

  /**
   * BLLinearLayout comes from the easy core background library; the view with this id must be of
   * that class.
   */
  @NonNull
  public final BLLinearLayout llClarity;

  @NonNull
  public final BLLinearLayout llModel;

  @NonNull
  public final SeekBar sbStrength;

  @NonNull
  public final TextView tvClarity;

  @NonNull
  public final TextView tvModelName;

  /**
   * Typed as plain View, so a view of any class with this id is accepted; viewHigh, viewLow and
   * viewMiddle are each looked up separately.
   */
  @NonNull
  public final View viewHigh;

  @NonNull
  public final View viewLow;

  @NonNull
  public final View viewMiddle;

  private LayoutPlanPanelRefinementBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTip, @NonNull LinearLayout layoutPlanPanelRefinement,
      @NonNull BLLinearLayout llClarity, @NonNull BLLinearLayout llModel,
      @NonNull SeekBar sbStrength, @NonNull TextView tvClarity, @NonNull TextView tvModelName,
      @NonNull View viewHigh, @NonNull View viewLow, @NonNull View viewMiddle) {
    this.rootView = rootView;
    this.ivTip = ivTip;
    this.layoutPlanPanelRefinement = layoutPlanPanelRefinement;
    this.llClarity = llClarity;
    this.llModel = llModel;
    this.sbStrength = sbStrength;
    this.tvClarity = tvClarity;
    this.tvModelName = tvModelName;
    this.viewHigh = viewHigh;
    this.viewLow = viewLow;
    this.viewMiddle = viewMiddle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlanPanelRefinementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlanPanelRefinementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the attachToParent branch below attaches once and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_plan_panel_refinement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlanPanelRefinementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_tip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      // The root has this id, so it is cast rather than searched for; a root that is not a
      // LinearLayout throws a ClassCastException here, after iv_tip has resolved.
      LinearLayout layoutPlanPanelRefinement = (LinearLayout) rootView;

      id = R.id.ll_clarity;
      BLLinearLayout llClarity = ViewBindings.findChildViewById(rootView, id);
      if (llClarity == null) {
        break missingId;
      }

      id = R.id.ll_model;
      BLLinearLayout llModel = ViewBindings.findChildViewById(rootView, id);
      if (llModel == null) {
        break missingId;
      }

      id = R.id.sbStrength;
      SeekBar sbStrength = ViewBindings.findChildViewById(rootView, id);
      if (sbStrength == null) {
        break missingId;
      }

      id = R.id.tv_clarity;
      TextView tvClarity = ViewBindings.findChildViewById(rootView, id);
      if (tvClarity == null) {
        break missingId;
      }

      id = R.id.tv_model_name;
      TextView tvModelName = ViewBindings.findChildViewById(rootView, id);
      if (tvModelName == null) {
        break missingId;
      }

      // The three views are checked in the order High, Low, Middle, so a layout missing both
      // viewLow and viewMiddle reports viewLow.
      id = R.id.viewHigh;
      View viewHigh = ViewBindings.findChildViewById(rootView, id);
      if (viewHigh == null) {
        break missingId;
      }

      id = R.id.viewLow;
      View viewLow = ViewBindings.findChildViewById(rootView, id);
      if (viewLow == null) {
        break missingId;
      }

      id = R.id.viewMiddle;
      View viewMiddle = ViewBindings.findChildViewById(rootView, id);
      if (viewMiddle == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null.
      return new LayoutPlanPanelRefinementBinding((LinearLayout) rootView, ivTip,
          layoutPlanPanelRefinement, llClarity, llModel, sbStrength, tvClarity, tvModelName, viewHigh,
          viewLow, viewMiddle);
    }
    // id holds whichever of the nine ids failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
