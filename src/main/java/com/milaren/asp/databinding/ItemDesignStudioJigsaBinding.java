/*
 * Binds the item_design_studio_jigsa layout, a CardView root containing the ImageView
 * ivSamplePicture. Inflation and binding share one path: inflate creates the view, then bind finds
 * the image by id and either wraps both or throws naming the missing id.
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

public final class ItemDesignStudioJigsaBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivSamplePicture;

  private ItemDesignStudioJigsaBinding(@NonNull CardView rootView,
      @NonNull ImageView ivSamplePicture) {
    this.rootView = rootView;
    this.ivSamplePicture = ivSamplePicture;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root comes back detached and without parent
   * layout params.
   */
  @NonNull
  public static ItemDesignStudioJigsaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDesignStudioJigsaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_design_studio_jigsa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDesignStudioJigsaBinding bind(@NonNull View rootView) {
    int id;
    // If iv_samplePicture is absent, control leaves the block, and getResourceName turns id into a
    // readable name for the exception message.
    missingId: {
      id = R.id.iv_samplePicture;
      ImageView ivSamplePicture = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSamplePicture == null) {
        break missingId;
      }

      // The root is cast to CardView, so a different root type throws a ClassCastException.
      return new ItemDesignStudioJigsaBinding((CardView) rootView, ivSamplePicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
