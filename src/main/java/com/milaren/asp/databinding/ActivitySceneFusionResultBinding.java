/*
 * Gives typed access to the scene-fusion result screen: inflate builds the tree from
 * R.layout.activity_scene_fusion_result and bind looks up five child views by id. If any id is
 * missing, bind throws a NullPointerException naming that id. The root is cast to LinearLayout
 * without a check.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.milaren.asp.R;
import com.milaren.asp.view.MUITextView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivitySceneFusionResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SubsamplingScaleImageView imageItem;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final MUITextView tvSave;

  @NonNull
  public final TextView tvTip;

  private ActivitySceneFusionResultBinding(@NonNull LinearLayout rootView,
      @NonNull SubsamplingScaleImageView imageItem, @NonNull LinearLayout llSave,
      @NonNull TextView tvCancel, @NonNull MUITextView tvSave, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.imageItem = imageItem;
    this.llSave = llSave;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySceneFusionResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySceneFusionResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the root, not the parent, reaches bind. It is added afterwards
    // only when asked, and a null parent then throws.
    View root = inflater.inflate(R.layout.activity_scene_fusion_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySceneFusionResultBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a failed lookup breaks out with id still naming the first
    // missing view.
    missingId: {
      id = R.id.image_item;
      SubsamplingScaleImageView imageItem = ViewBindings.findChildViewById(rootView, id);
      if (imageItem == null) {
        break missingId;
      }

      id = R.id.ll_save;
      LinearLayout llSave = ViewBindings.findChildViewById(rootView, id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_save;
      MUITextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivitySceneFusionResultBinding((LinearLayout) rootView, imageItem, llSave,
          tvCancel, tvSave, tvTip);
    }
    // Only reached after a failed lookup. The resource name makes the error readable instead of a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
