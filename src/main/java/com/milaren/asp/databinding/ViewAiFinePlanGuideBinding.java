/*
 * Inflates view_ai_fine_plan_guide and binds its two ImageViews inside a ConstraintLayout root.
 * Each inflate overload creates the tree and passes it to bind. bind looks up
 * iv_ai_fine_plan_guide_ack first and iv_ai_fine_plan_guide_sparkle second, stopping at the first
 * one missing. It then throws a NullPointerException that names that id. Once both are found, the
 * binding's final fields keep them for the life of the object, and getRoot returns the cast root.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ViewAiFinePlanGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAiFinePlanGuideAck;

  @NonNull
  public final ImageView ivAiFinePlanGuideSparkle;

  private ViewAiFinePlanGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAiFinePlanGuideAck, @NonNull ImageView ivAiFinePlanGuideSparkle) {
    this.rootView = rootView;
    this.ivAiFinePlanGuideAck = ivAiFinePlanGuideAck;
    this.ivAiFinePlanGuideSparkle = ivAiFinePlanGuideSparkle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAiFinePlanGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAiFinePlanGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the guide's own root, and the parent only
    // provides layout params.
    View root = inflater.inflate(R.layout.view_ai_fine_plan_guide, parent, false);
    // Needs a non-null parent whenever attachToParent is true, because addView is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAiFinePlanGuideBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the constructor and falls through to the error; id
    // keeps the value of the lookup that failed.
    missingId: {
      id = R.id.iv_ai_fine_plan_guide_ack;
      ImageView ivAiFinePlanGuideAck = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAiFinePlanGuideAck == null) {
        break missingId;
      }

      id = R.id.iv_ai_fine_plan_guide_sparkle;
      ImageView ivAiFinePlanGuideSparkle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAiFinePlanGuideSparkle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new ViewAiFinePlanGuideBinding((ConstraintLayout) rootView, ivAiFinePlanGuideAck,
          ivAiFinePlanGuideSparkle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
