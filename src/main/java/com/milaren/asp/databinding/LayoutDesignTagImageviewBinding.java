/*
 * Binds the image view and tags group of layout_design_tag_imageview, whose views are inflated
 * directly into a caller's parent, so the parent serves as the binding's root. The single inflate
 * overload always attaches, then bind searches the parent for both ids and returns a binding or
 * throws and names the missing id.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class LayoutDesignTagImageviewBinding implements ViewBinding {
  /**
   * Typed as View because it is whatever container was passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final FrameLayout tagsGroup;

  private LayoutDesignTagImageviewBinding(@NonNull View rootView, @NonNull ImageView imageview,
      @NonNull FrameLayout tagsGroup) {
    this.rootView = rootView;
    this.imageview = imageview;
    this.tagsGroup = tagsGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDesignTagImageviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required, since without it there is nothing to inflate into or bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument form attaches to parent; each call adds another copy of the layout's views
    // to the same parent.
    inflater.inflate(R.layout.layout_design_tag_imageview, parent);
    // Binds the parent, since that is the view the layout's children were added to.
    return bind(parent);
  }

  @NonNull
  public static LayoutDesignTagImageviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.tagsGroup;
      FrameLayout tagsGroup = ViewBindings.findChildViewById(rootView, id);
      if (tagsGroup == null) {
        break missingId;
      }

      return new LayoutDesignTagImageviewBinding(rootView, imageview, tagsGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
