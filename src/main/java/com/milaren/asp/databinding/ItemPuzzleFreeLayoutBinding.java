/*
 * Binds the item_puzzle_free_layout layout, a ConstraintLayout root with two ImageViews, found by
 * the ids imageView and iv_select_bg, and a LinearLayout found by ll_puzzle_poster_load. bind
 * resolves them in that order and throws on the first missing one, so a returned binding always
 * has all three set. ItemPuzzlePosterBinding looks up a LinearLayout by the same
 * ll_puzzle_poster_load id, each in its own layout.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemPuzzleFreeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivSelectBg;

  @NonNull
  public final LinearLayout llPuzzlePosterLoad;

  private ItemPuzzleFreeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull ImageView ivSelectBg,
      @NonNull LinearLayout llPuzzlePosterLoad) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivSelectBg = ivSelectBg;
    this.llPuzzlePosterLoad = llPuzzlePosterLoad;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPuzzleFreeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPuzzleFreeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; adding to it happens separately
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_puzzle_free_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPuzzleFreeLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This id is camel case, unlike the other ids here, so it must match the layout exactly as
      // R.id.imageView.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_select_bg;
      ImageView ivSelectBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectBg == null) {
        break missingId;
      }

      // The lookup assigns to LinearLayout, so the view with this id must be a LinearLayout or the
      // assignment throws ClassCastException.
      id = R.id.ll_puzzle_poster_load;
      LinearLayout llPuzzlePosterLoad = ViewBindings.findChildViewById(rootView, id);
      if (llPuzzlePosterLoad == null) {
        break missingId;
      }

      return new ItemPuzzleFreeLayoutBinding((ConstraintLayout) rootView, imageView, ivSelectBg,
          llPuzzlePosterLoad);
    }
    // Reached only by a break, after which id names the first child that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
