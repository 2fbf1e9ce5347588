/*
 * Wraps the launch screen layout (a ConstraintLayout root holding a TopCropImageView and a
 * BLTextView) in a typed holder. Callers either inflate the layout, which then binds it, or bind a
 * view that is already inflated. bind finds each child by id and passes the views to the private
 * constructor, so every instance it returns has both children set.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.easy.core.background.view.BLTextView;
import com.milaren.asp.R;
import com.milaren.asp.view.TopCropImageView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityLaunchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TopCropImageView ivLaunch;

  @NonNull
  public final BLTextView tvGoOn;

  private ActivityLaunchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TopCropImageView ivLaunch, @NonNull BLTextView tvGoOn) {
    this.rootView = rootView;
    this.ivLaunch = ivLaunch;
    this.tvGoOn = tvGoOn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a non-null parent supply layout params.
    // Attaching is done separately by addView, so attachToParent true with a null parent fails
    // there with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLaunchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_launch;
      TopCropImageView ivLaunch = (TopCropImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLaunch == null) {
        break missingId;
      }

      id = R.id.tv_go_on;
      BLTextView tvGoOn = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGoOn == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityLaunchBinding((ConstraintLayout) rootView, ivLaunch, tvGoOn);
    }
    // Reached only through a break, so id still holds the lookup that failed. If tv_go_on is
    // absent, getResourceName turns R.id.tv_go_on into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
