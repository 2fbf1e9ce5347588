/*
 * Binds the item_process layout: a LinearLayout root with five ImageViews, a FrameLayout and two
 * TextViews for a step's name and hint. bind resolves all eight children by id in a fixed order
 * and calls the private constructor only once each is present, so the public fields are never
 * null. The four ImageViews named complete, doing, error and wait are looked up and exposed side
 * by side, and nothing here chooses which of them is shown; callers set their visibility through
 * these fields. Both inflate overloads funnel into bind, so the same checks apply whether the view
 * is new or reused.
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

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemProcessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivProcessComplete;

  @NonNull
  public final ImageView ivProcessDoing;

  @NonNull
  public final ImageView ivProcessError;

  @NonNull
  public final ImageView ivProcessImage;

  @NonNull
  public final ImageView ivProcessWait;

  /**
   * Declared as a FrameLayout despite the ll prefix, so the layout's ll_process_condition_line
   * view must be a FrameLayout.
   */
  @NonNull
  public final FrameLayout llProcessConditionLine;

  @NonNull
  public final TextView tvProcessHint;

  @NonNull
  public final TextView tvProcessName;

  private ItemProcessBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivProcessComplete,
      @NonNull ImageView ivProcessDoing, @NonNull ImageView ivProcessError,
      @NonNull ImageView ivProcessImage, @NonNull ImageView ivProcessWait,
      @NonNull FrameLayout llProcessConditionLine, @NonNull TextView tvProcessHint,
      @NonNull TextView tvProcessName) {
    this.rootView = rootView;
    this.ivProcessComplete = ivProcessComplete;
    this.ivProcessDoing = ivProcessDoing;
    this.ivProcessError = ivProcessError;
    this.ivProcessImage = ivProcessImage;
    this.ivProcessWait = ivProcessWait;
    this.llProcessConditionLine = llProcessConditionLine;
    this.tvProcessHint = tvProcessHint;
    this.tvProcessName = tvProcessName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater return the item's own root, which bind then casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.item_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProcessBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so when a view is missing the break leaves id
    // pointing at that view. For example, if only tv_process_hint is absent, the first six lookups
    // succeed and the message names tv_process_hint.
    missingId: {
      id = R.id.iv_process_complete;
      ImageView ivProcessComplete = ViewBindings.findChildViewById(rootView, id);
      if (ivProcessComplete == null) {
        break missingId;
      }

      id = R.id.iv_process_doing;
      ImageView ivProcessDoing = ViewBindings.findChildViewById(rootView, id);
      if (ivProcessDoing == null) {
        break missingId;
      }

      id = R.id.iv_process_error;
      ImageView ivProcessError = ViewBindings.findChildViewById(rootView, id);
      if (ivProcessError == null) {
        break missingId;
      }

      id = R.id.iv_process_image;
      ImageView ivProcessImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProcessImage == null) {
        break missingId;
      }

      id = R.id.iv_process_wait;
      ImageView ivProcessWait = ViewBindings.findChildViewById(rootView, id);
      if (ivProcessWait == null) {
        break missingId;
      }

      id = R.id.ll_process_condition_line;
      // The lookup result is cast to the declared type on assignment, so a view with this id of
      // any other type throws ClassCastException here rather than returning null.
      FrameLayout llProcessConditionLine = ViewBindings.findChildViewById(rootView, id);
      if (llProcessConditionLine == null) {
        break missingId;
      }

      id = R.id.tv_process_hint;
      TextView tvProcessHint = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessHint == null) {
        break missingId;
      }

      id = R.id.tv_process_name;
      TextView tvProcessName = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessName == null) {
        break missingId;
      }

      // Eight children plus the root are passed positionally; the order must match the constructor
      // parameters, and views of the same type would be swapped without a compile error.
      return new ItemProcessBinding((LinearLayout) rootView, ivProcessComplete, ivProcessDoing,
          ivProcessError, ivProcessImage, ivProcessWait, llProcessConditionLine, tvProcessHint,
          tvProcessName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
