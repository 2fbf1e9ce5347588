/*
 * Holds typed references to the item_batch_ai_refinement_thumb layout: a FrameLayout root, an
 * ImageView and a plain View. bind looks the two children up in turn, ivThumb first. It stops at
 * the first missing one with a NullPointerException carrying that ID's resource name. The inflate
 * overloads only create the view tree, optionally add it to a parent, and hand it to bind.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemBatchAiRefinementThumbBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivThumb;

  /**
   * Typed as plain View, so any widget class carrying view_selected in the layout satisfies the
   * lookup.
   */
  @NonNull
  public final View viewSelected;

  private ItemBatchAiRefinementThumbBinding(@NonNull final FrameLayout rootView,
      @NonNull final ImageView ivThumb, @NonNull final View viewSelected) {
    this.rootView = rootView;
    this.ivThumb = ivThumb;
    this.viewSelected = viewSelected;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBatchAiRefinementThumbBinding bind(@NonNull final View rootView) {
    final ImageView ivThumb = ViewBindings.findChildViewById(rootView, R.id.iv_thumb);
    if (ivThumb == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.iv_thumb);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Reached only after ivThumb was found, so if both views are absent the error reports
    // iv_thumb.
    final View viewSelected = ViewBindings.findChildViewById(rootView, R.id.view_selected);
    if (viewSelected == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.view_selected);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The constructor is called only after both checks pass, so a returned binding never holds a
    // null child.
    return new ItemBatchAiRefinementThumbBinding((FrameLayout) rootView, ivThumb, viewSelected);
  }

  @NonNull
  public static ItemBatchAiRefinementThumbBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBatchAiRefinementThumbBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The third argument is always false, so inflate returns the inflated root even when a parent
    // is given.
    final View root = inflater.inflate(R.layout.item_batch_ai_refinement_thumb, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }
}
