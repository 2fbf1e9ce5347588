/*
 * Holds the item_design_studio_xrj_poster layout's CardView root and its ImageView ivPreview.
 * inflate builds the view tree, and bind resolves iv_preview by id, returning the holder or
 * throwing a NullPointerException with the id's resource name.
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

public final class ItemDesignStudioXrjPosterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivPreview;

  private ItemDesignStudioXrjPosterBinding(@NonNull CardView rootView,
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
   * Inflates with no parent and leaves the root detached for the caller to add.
   */
  @NonNull
  public static ItemDesignStudioXrjPosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only for layout params, attaching by hand when attachToParent is
   * true.
   */
  @NonNull
  public static ItemDesignStudioXrjPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_design_studio_xrj_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDesignStudioXrjPosterBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup so the error path can name it. A null result skips the
    // constructor.
    missingId: {
      id = R.id.iv_preview;
      ImageView ivPreview = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      // The CardView cast assumes the layout root type, so another type throws a
      // ClassCastException.
      return new ItemDesignStudioXrjPosterBinding((CardView) rootView, ivPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
