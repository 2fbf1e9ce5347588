/*
 * Turns the item_material_library_picture layout into an object whose fields are its FrameLayout
 * root, two ImageViews and a TextView. inflate creates the tree and passes it to bind. bind
 * resolves the three ids against that tree, then hands the views to the private constructor, which
 * only stores them.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemMaterialLibraryPictureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imResource;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvDuration;

  private ItemMaterialLibraryPictureBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imResource, @NonNull ImageView ivCheck, @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.imResource = imResource;
    this.ivCheck = ivCheck;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaterialLibraryPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaterialLibraryPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while telling the inflater not to attach lets the root take its layout params
    // from parent but stay detached; it is added only if attachToParent is true.
    View root = inflater.inflate(R.layout.item_material_library_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaterialLibraryPictureBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Checks go im_resource, iv_check, tv_duration. When two are missing, only the first in that
    // order is reported, because the block is left at the first null.
    missingId: {
      id = R.id.im_resource;
      ImageView imResource = ViewBindings.findChildViewById(rootView, id);
      if (imResource == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      return new ItemMaterialLibraryPictureBinding((FrameLayout) rootView, imResource, ivCheck,
          tvDuration);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
