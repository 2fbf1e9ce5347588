/*
 * Gives typed access to the views of layout_batch_refinement_panel: inflate builds the tree, bind
 * resolves nine child ids in a set order, and the constructor stores them with the root in final
 * fields. If any id is missing, bind throws instead of returning a partly filled binding, so every
 * field of a returned instance is non-null.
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

public final class LayoutBatchRefinementPanelBinding implements ViewBinding {
  /**
   * Root handed to bind, cast to LinearLayout and exposed by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTip;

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
   * viewHigh, viewLow and viewMiddle are typed as plain View, so whatever view class carries these
   * ids binds without a cast failure.
   */
  @NonNull
  public final View viewHigh;

  @NonNull
  public final View viewLow;

  @NonNull
  public final View viewMiddle;

  private LayoutBatchRefinementPanelBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTip, @NonNull BLLinearLayout llClarity, @NonNull BLLinearLayout llModel,
      @NonNull SeekBar sbStrength, @NonNull TextView tvClarity, @NonNull TextView tvModelName,
      @NonNull View viewHigh, @NonNull View viewLow, @NonNull View viewMiddle) {
    this.rootView = rootView;
    this.ivTip = ivTip;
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
  public static LayoutBatchRefinementPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so no container supplies layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBatchRefinementPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false; attaching, if asked for, happens through addView below, so
    // root is the inflated layout and not the parent.
    View root = inflater.inflate(R.layout.layout_batch_refinement_panel, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBatchRefinementPanelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    // Each failed lookup leaves id at the value just tried; if only viewLow is missing, the first
    // six lookups and viewHigh pass, and the exception names viewLow.
    missingId: {
      id = R.id.iv_tip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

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

      // Reached only when all nine views were found; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new LayoutBatchRefinementPanelBinding((LinearLayout) rootView, ivTip, llClarity,
          llModel, sbStrength, tvClarity, tvModelName, viewHigh, viewLow, viewMiddle);
    }
    // Resource name of the failed id, used to build the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
