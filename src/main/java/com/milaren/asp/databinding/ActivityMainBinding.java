/*
 * Binds the main screen layout, a LinearLayout root, to twenty-one typed child views: six
 * ConstraintLayout containers, a FrameLayout, six ImageViews, seven TextViews and one
 * DragFloatActionButton. inflate turns the layout into a view tree and hands it to bind, which
 * finds the children one id at a time in field order. bind calls the private constructor only when
 * every lookup succeeds, so each returned instance has all twenty-one fields set. Otherwise it
 * throws NullPointerException naming the first id it could not find.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.milaren.asp.R;
import com.milaren.asp.weight.DragFloatActionButton;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every field below, this is public final and fixed at construction. Callers can configure
   * these views but cannot replace them.
   */
  @NonNull
  public final ConstraintLayout clAiCommunity;

  @NonNull
  public final ConstraintLayout clMainIndex;

  @NonNull
  public final ConstraintLayout clMainRes;

  @NonNull
  public final ConstraintLayout clMainShow;

  @NonNull
  public final ConstraintLayout clMainUserCenter;

  @NonNull
  public final ConstraintLayout clTools;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivAiCommunity;

  @NonNull
  public final ImageView ivMainIndex;

  @NonNull
  public final ImageView ivMainRes;

  @NonNull
  public final ImageView ivMainShow;

  @NonNull
  public final ImageView ivMainUser;

  @NonNull
  public final ImageView ivNum;

  @NonNull
  public final TextView tvAiCommunity;

  @NonNull
  public final TextView tvMainIndex;

  @NonNull
  public final TextView tvMainRes;

  @NonNull
  public final TextView tvMainShow;

  @NonNull
  public final TextView tvMainTool;

  @NonNull
  public final TextView tvMainUser;

  @NonNull
  public final TextView tvNum;

  /**
   * Typed as the app's own DragFloatActionButton. bind's cast fails with ClassCastException if the
   * layout puts a different view under view_background_task.
   */
  @NonNull
  public final DragFloatActionButton viewBackgroundTask;

  /**
   * The twenty-two parameters, many of the same type, are matched only by position. The call at
   * the end of bind must keep this exact order, or views get silently swapped with no compile
   * error.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clAiCommunity, @NonNull ConstraintLayout clMainIndex,
      @NonNull ConstraintLayout clMainRes, @NonNull ConstraintLayout clMainShow,
      @NonNull ConstraintLayout clMainUserCenter, @NonNull ConstraintLayout clTools,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivAiCommunity,
      @NonNull ImageView ivMainIndex, @NonNull ImageView ivMainRes,
      @NonNull ImageView ivMainShow, @NonNull ImageView ivMainUser, @NonNull ImageView ivNum,
      @NonNull TextView tvAiCommunity, @NonNull TextView tvMainIndex, @NonNull TextView tvMainRes,
      @NonNull TextView tvMainShow, @NonNull TextView tvMainTool, @NonNull TextView tvMainUser,
      @NonNull TextView tvNum, @NonNull DragFloatActionButton viewBackgroundTask) {
    this.rootView = rootView;
    this.clAiCommunity = clAiCommunity;
    this.clMainIndex = clMainIndex;
    this.clMainRes = clMainRes;
    this.clMainShow = clMainShow;
    this.clMainUserCenter = clMainUserCenter;
    this.clTools = clTools;
    this.flContainer = flContainer;
    this.ivAiCommunity = ivAiCommunity;
    this.ivMainIndex = ivMainIndex;
    this.ivMainRes = ivMainRes;
    this.ivMainShow = ivMainShow;
    this.ivMainUser = ivMainUser;
    this.ivNum = ivNum;
    this.tvAiCommunity = tvAiCommunity;
    this.tvMainIndex = tvMainIndex;
    this.tvMainRes = tvMainRes;
    this.tvMainShow = tvMainShow;
    this.tvMainTool = tvMainTool;
    this.tvMainUser = tvMainUser;
    this.tvNum = tvNum;
    this.viewBackgroundTask = viewBackgroundTask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater creates no layout params for the root, so its layout size
    // attributes do nothing until something else attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only supplies layout params. Attaching is left to addView below,
    // which throws NullPointerException if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.cl_ai_community;
      // A null result from findChildViewById leaves the block through break and skips every later
      // lookup.
      ConstraintLayout clAiCommunity = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clAiCommunity == null) {
        break missingId;
      }

      id = R.id.cl_main_index;
      ConstraintLayout clMainIndex = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clMainIndex == null) {
        break missingId;
      }

      id = R.id.cl_main_res;
      ConstraintLayout clMainRes = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clMainRes == null) {
        break missingId;
      }

      id = R.id.cl_main_show;
      ConstraintLayout clMainShow = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clMainShow == null) {
        break missingId;
      }

      id = R.id.cl_main_user_center;
      ConstraintLayout clMainUserCenter = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clMainUserCenter == null) {
        break missingId;
      }

      id = R.id.cl_tools;
      ConstraintLayout clTools = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clTools == null) {
        break missingId;
      }

      // Suppose the six containers are found but fl_container is not. Then id is R.id.fl_container
      // when the block exits, and that is the name reported even if later children are also
      // absent.
      id = R.id.fl_container;
      FrameLayout flContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_ai_community;
      ImageView ivAiCommunity = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAiCommunity == null) {
        break missingId;
      }

      id = R.id.iv_main_index;
      ImageView ivMainIndex = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMainIndex == null) {
        break missingId;
      }

      id = R.id.iv_main_res;
      ImageView ivMainRes = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMainRes == null) {
        break missingId;
      }

      id = R.id.iv_main_show;
      ImageView ivMainShow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMainShow == null) {
        break missingId;
      }

      id = R.id.iv_main_user;
      ImageView ivMainUser = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMainUser == null) {
        break missingId;
      }

      id = R.id.iv_num;
      ImageView ivNum = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNum == null) {
        break missingId;
      }

      id = R.id.tv_ai_community;
      TextView tvAiCommunity = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAiCommunity == null) {
        break missingId;
      }

      id = R.id.tv_main_index;
      TextView tvMainIndex = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMainIndex == null) {
        break missingId;
      }

      id = R.id.tv_main_res;
      TextView tvMainRes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMainRes == null) {
        break missingId;
      }

      id = R.id.tv_main_show;
      TextView tvMainShow = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMainShow == null) {
        break missingId;
      }

      id = R.id.tv_main_tool;
      TextView tvMainTool = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMainTool == null) {
        break missingId;
      }

      id = R.id.tv_main_user;
      TextView tvMainUser = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMainUser == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // This is the last check. Past it every local is non-null, which is what the @NonNull fields
      // promise.
      id = R.id.view_background_task;
      DragFloatActionButton viewBackgroundTask = (DragFloatActionButton) ViewBindings.findChildViewById(rootView, id);
      if (viewBackgroundTask == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout. Any other root type throws ClassCastException here,
      // after all children were already found.
      return new ActivityMainBinding((LinearLayout) rootView, clAiCommunity, clMainIndex,
          clMainRes, clMainShow, clMainUserCenter, clTools, flContainer, ivAiCommunity,
          ivMainIndex, ivMainRes, ivMainShow, ivMainUser, ivNum, tvAiCommunity, tvMainIndex,
          tvMainRes, tvMainShow, tvMainTool, tvMainUser, tvNum, viewBackgroundTask);
    }
    // Runs only after a break. getResourceName gives the package:type/name form, so a missing
    // tv_num ends the message with its id/tv_num name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
