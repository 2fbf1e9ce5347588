/*
 * Binds the item_photo_adjust_menu layout, whose root is a ConstraintLayout, to two ImageViews and
 * a TextView held in final fields. inflate builds the tree and calls bind. bind looks up iv_hot,
 * iv_menu and tv_menu in that order and throws, naming the first absent id, so an instance always
 * has all three.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemPhotoAdjustMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHot;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final TextView tvMenu;

  private ItemPhotoAdjustMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHot, @NonNull ImageView ivMenu, @NonNull TextView tvMenu) {
    this.rootView = rootView;
    this.ivHot = ivHot;
    this.ivMenu = ivMenu;
    this.tvMenu = tvMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoAdjustMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoAdjustMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params for the ConstraintLayout root. The addView below
    // attaches it when attachToParent is true, and a null parent there throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_photo_adjust_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoAdjustMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_hot;
      ImageView ivHot = ViewBindings.findChildViewById(rootView, id);
      if (ivHot == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.tv_menu;
      TextView tvMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu == null) {
        break missingId;
      }

      // Cast to ConstraintLayout so getRoot() can return that type; a root of any other type
      // throws ClassCastException.
      return new ItemPhotoAdjustMenuBinding((ConstraintLayout) rootView, ivHot, ivMenu, tvMenu);
    }
    // Reached only after a break, with id still set to the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
