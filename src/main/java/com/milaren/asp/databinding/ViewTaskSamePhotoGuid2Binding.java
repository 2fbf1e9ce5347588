/*
 * Binds the layout view_task_same_photo_guid_2, whose root must be a ConstraintLayout holding
 * three required ImageViews. Both inflate overloads end in bind, which resolves the three views in
 * a fixed order. The binding is built only when all three are found. Otherwise bind throws a
 * NullPointerException naming the first id that could not be found.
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

public final class ViewTaskSamePhotoGuid2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPatGuide31;

  @NonNull
  public final ImageView ivPatGuide32;

  @NonNull
  public final ImageView ivPatGuide3Btn;

  private ViewTaskSamePhotoGuid2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPatGuide31, @NonNull ImageView ivPatGuide32,
      @NonNull ImageView ivPatGuide3Btn) {
    this.rootView = rootView;
    this.ivPatGuide31 = ivPatGuide31;
    this.ivPatGuide32 = ivPatGuide32;
    this.ivPatGuide3Btn = ivPatGuide3Btn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTaskSamePhotoGuid2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTaskSamePhotoGuid2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes false and then calls addView, so the parent only supplies layout params
    // during inflation. Passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_task_same_photo_guid_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTaskSamePhotoGuid2Binding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the view that failed. For
    // example, if iv_pat_guide3_2 is absent, the message names that id and iv_pat_guide3_btn is
    // never searched for.
    missingId: {
      id = R.id.iv_pat_guide3_1;
      ImageView ivPatGuide31 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPatGuide31 == null) {
        break missingId;
      }

      id = R.id.iv_pat_guide3_2;
      ImageView ivPatGuide32 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPatGuide32 == null) {
        break missingId;
      }

      id = R.id.iv_pat_guide3_btn;
      ImageView ivPatGuide3Btn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPatGuide3Btn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new ViewTaskSamePhotoGuid2Binding((ConstraintLayout) rootView, ivPatGuide31,
          ivPatGuide32, ivPatGuide3Btn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
