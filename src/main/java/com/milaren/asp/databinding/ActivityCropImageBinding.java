/*
 * Binds the activity_crop_image layout, a ConstraintLayout root holding three ImageButtons, a
 * RelativeLayout named controll and a CropImageView. inflate builds the tree, and bind resolves
 * the five views by id in order. The holder is constructed only when all five are found, so every
 * field is non-null.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.isseiaoki.simplecropview.CropImageView;
import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityCropImageBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageButton buttonDone;

  public final ImageButton buttonRotateLeft;

  public final ImageButton buttonRotateRight;

  public final RelativeLayout controll;

  public final CropImageView cropImageView;

  private ActivityCropImageBinding(ConstraintLayout rootView,
      ImageButton buttonDone, ImageButton buttonRotateLeft,
      ImageButton buttonRotateRight, RelativeLayout controll,
      CropImageView cropImageView) {
    this.rootView = rootView;
    this.buttonDone = buttonDone;
    this.buttonRotateLeft = buttonRotateLeft;
    this.buttonRotateRight = buttonRotateRight;
    this.controll = controll;
    this.cropImageView = cropImageView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityCropImageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCropImageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout parameters. Attaching happens afterwards and
    // needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.activity_crop_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout and contain all five ids beneath it. The crop view must be
   * of the imported CropImageView class, or its assignment throws ClassCastException.
   */
  public static ActivityCropImageBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The ids here mix styles (button_Done, buttonRotateLeft and button_RotateRight) while the
      // fields use camelCase. Renaming an id in the layout requires the lookup here to change as
      // well.
      id = R.id.button_Done;
      ImageButton buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.buttonRotateLeft;
      ImageButton buttonRotateLeft = ViewBindings.findChildViewById(rootView, id);
      if (buttonRotateLeft == null) {
        break missingId;
      }

      id = R.id.button_RotateRight;
      ImageButton buttonRotateRight = ViewBindings.findChildViewById(rootView, id);
      if (buttonRotateRight == null) {
        break missingId;
      }

      id = R.id.controll;
      RelativeLayout controll = ViewBindings.findChildViewById(rootView, id);
      if (controll == null) {
        break missingId;
      }

      id = R.id.cropImageView;
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      return new ActivityCropImageBinding((ConstraintLayout) rootView, buttonDone, buttonRotateLeft,
          buttonRotateRight, controll, cropImageView);
    }
    // Only an absent view reaches this point. With cropImageView missing, four lookups pass, id is
    // R.id.cropImageView, and its full resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
