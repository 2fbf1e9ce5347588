/*
 * Binds the activity_ai_wear_result layout, a LinearLayout root holding a
 * SubsamplingScaleImageView iv_result, a LinearLayout ll_save and a TextView tv_regenerate. Both
 * inflate overloads inflate that layout and pass the root to bind. bind requires all three ids,
 * checks them in that order, and throws with the name of the first one missing.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityIxlaLorResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SubsamplingScaleImageView ivResult;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final TextView tvRegenerate;

  /**
   * Only bind calls this, after checking every view for null.
   */
  private ActivityIxlaLorResultBinding(@NonNull LinearLayout rootView,
      @NonNull SubsamplingScaleImageView ivResult, @NonNull LinearLayout llSave,
      @NonNull TextView tvRegenerate) {
    this.rootView = rootView;
    this.ivResult = ivResult;
    this.llSave = llSave;
    this.tvRegenerate = tvRegenerate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIxlaLorResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIxlaLorResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root that bind expects; parent
    // only decides LayoutParams.
    View root = inflater.inflate(R.layout.activity_ai_wear_result, parent, false);
    // Needs a non-null parent when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIxlaLorResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_result;
      // The lookup's generic return type is inferred from this variable, so a view with this id
      // but a different class throws ClassCastException here rather than returning null.
      SubsamplingScaleImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.ll_save;
      LinearLayout llSave = ViewBindings.findChildViewById(rootView, id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.tv_regenerate;
      TextView tvRegenerate = ViewBindings.findChildViewById(rootView, id);
      if (tvRegenerate == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise ClassCastException is
      // thrown.
      return new ActivityIxlaLorResultBinding((LinearLayout) rootView, ivResult, llSave,
          tvRegenerate);
    }
    // getResourceName converts the id number into its name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
