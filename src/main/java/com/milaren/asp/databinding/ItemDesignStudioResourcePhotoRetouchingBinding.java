/*
 * Gives typed access to the item_design_studio_resource_photo_retouching layout: a CardView root
 * and an ImageView ivCoverUrl. Inflation ends in bind, which requires iv_coverUrl to be present
 * and otherwise throws a NullPointerException carrying its resource name.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemDesignStudioResourcePhotoRetouchingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivCoverUrl;

  /**
   * Private; only bind creates instances, after the lookup succeeds.
   */
  private ItemDesignStudioResourcePhotoRetouchingBinding(@NonNull CardView rootView,
      @NonNull ImageView ivCoverUrl) {
    this.rootView = rootView;
    this.ivCoverUrl = ivCoverUrl;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Convenience overload: inflates without a parent, so the root is neither attached nor given
   * parent layout params.
   */
  @NonNull
  public static ItemDesignStudioResourcePhotoRetouchingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDesignStudioResourcePhotoRetouchingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_design_studio_resource_photo_retouching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDesignStudioResourcePhotoRetouchingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A null lookup result breaks out to the error path. A found view is cast to ImageView and
      // wrapped, with the root cast to CardView.
      id = R.id.iv_coverUrl;
      ImageView ivCoverUrl = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCoverUrl == null) {
        break missingId;
      }

      return new ItemDesignStudioResourcePhotoRetouchingBinding((CardView) rootView, ivCoverUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
