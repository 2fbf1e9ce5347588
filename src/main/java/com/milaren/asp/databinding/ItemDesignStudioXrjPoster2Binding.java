/*
 * Wraps the item_design_studio_xrj_poster_2 layout, a CardView root containing the ImageView
 * ivPreview. Either inflate overload produces the view and passes it to bind, which finds
 * iv_preview or throws naming it, so callers get a holder with both references set.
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

public final class ItemDesignStudioXrjPoster2Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivPreview;

  private ItemDesignStudioXrjPoster2Binding(@NonNull CardView rootView,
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
  public static ItemDesignStudioXrjPoster2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attach is fixed to false in the inflater call. Attaching, when requested, happens through
   * parent.addView, which needs a non-null parent.
   */
  @NonNull
  public static ItemDesignStudioXrjPoster2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_design_studio_xrj_poster_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDesignStudioXrjPoster2Binding bind(@NonNull View rootView) {
    int id;
    // A missing iv_preview exits this block to the throw, where id is resolved to its resource
    // name.
    missingId: {
      id = R.id.iv_preview;
      ImageView ivPreview = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      // The root must be a CardView for this cast.
      return new ItemDesignStudioXrjPoster2Binding((CardView) rootView, ivPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
