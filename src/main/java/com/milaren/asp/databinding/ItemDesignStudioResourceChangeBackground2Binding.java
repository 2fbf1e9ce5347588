/*
 * Holds the item_design_studio_resource_change_background_2 layout's CardView root and its
 * ImageView ivPreview. inflate builds the view tree and passes it to bind, which resolves
 * iv_preview by id. The resulting holder lets callers reach the image through a field without
 * further lookups.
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

public final class ItemDesignStudioResourceChangeBackground2Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivPreview;

  /**
   * Private, so every instance passes the lookup check in bind first.
   */
  private ItemDesignStudioResourceChangeBackground2Binding(@NonNull CardView rootView,
      @NonNull ImageView ivPreview) {
    this.rootView = rootView;
    this.ivPreview = ivPreview;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDesignStudioResourceChangeBackground2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false in every case and attaches by hand afterward when asked. With
   * attachToParent true, parent must not be null.
   */
  @NonNull
  public static ItemDesignStudioResourceChangeBackground2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_design_studio_resource_change_background_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDesignStudioResourceChangeBackground2Binding bind(@NonNull View rootView) {
    int id;
    // This is the single lookup, for iv_preview. A null result skips construction and falls
    // through to the exception that names the id.
    missingId: {
      id = R.id.iv_preview;
      ImageView ivPreview = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      return new ItemDesignStudioResourceChangeBackground2Binding((CardView) rootView, ivPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
