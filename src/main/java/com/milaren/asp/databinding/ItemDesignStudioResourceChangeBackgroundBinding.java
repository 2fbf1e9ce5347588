/*
 * Wraps the item_design_studio_resource_change_background layout: a CardView root and an ImageView
 * ivPreview. Both inflate overloads create the view and call bind, which finds iv_preview by id
 * and throws naming it when absent, so a returned holder has both fields set.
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

public final class ItemDesignStudioResourceChangeBackgroundBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivPreview;

  private ItemDesignStudioResourceChangeBackgroundBinding(@NonNull CardView rootView,
      @NonNull ImageView ivPreview) {
    this.rootView = rootView;
    this.ivPreview = ivPreview;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * No parent and no attach: the returned root is detached, and the caller adds getRoot() wherever
   * it is needed.
   */
  @NonNull
  public static ItemDesignStudioResourceChangeBackgroundBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDesignStudioResourceChangeBackgroundBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_design_studio_resource_change_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDesignStudioResourceChangeBackgroundBinding bind(@NonNull View rootView) {
    int id;
    // On a missing iv_preview, the break leads to the throw below, with id still holding
    // R.id.iv_preview for the message.
    missingId: {
      id = R.id.iv_preview;
      ImageView ivPreview = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      // Requires the layout root to be a CardView, else the cast throws.
      return new ItemDesignStudioResourceChangeBackgroundBinding((CardView) rootView, ivPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
