/*
 * Binds the item_puzzle_poster layout: a ConstraintLayout root with an ImageView found by
 * iv_puzzle_poster_item and two LinearLayouts found by ll_puzzle_poster_item and
 * ll_puzzle_poster_load. Both inflate overloads pass the inflated root to bind, which looks up the
 * three children in that order and stops at the first absent one with a NullPointerException
 * naming its id. Only when all three are found does it call the private constructor, so every
 * public field of a returned instance is non-null.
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

public final class ItemPuzzlePosterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPuzzlePosterItem;

  /**
   * llPuzzlePosterItem and llPuzzlePosterLoad share a type, so only their ids tell them apart.
   */
  @NonNull
  public final LinearLayout llPuzzlePosterItem;

  @NonNull
  public final LinearLayout llPuzzlePosterLoad;

  private ItemPuzzlePosterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPuzzlePosterItem, @NonNull LinearLayout llPuzzlePosterItem,
      @NonNull LinearLayout llPuzzlePosterLoad) {
    this.rootView = rootView;
    this.ivPuzzlePosterItem = ivPuzzlePosterItem;
    this.llPuzzlePosterItem = llPuzzlePosterItem;
    this.llPuzzlePosterLoad = llPuzzlePosterLoad;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPuzzlePosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPuzzlePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; with attachToParent true the view is added below,
    // so parent must not be null then.
    View root = inflater.inflate(R.layout.item_puzzle_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPuzzlePosterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_puzzle_poster_item;
      ImageView ivPuzzlePosterItem = ViewBindings.findChildViewById(rootView, id);
      if (ivPuzzlePosterItem == null) {
        break missingId;
      }

      // An ImageView and a LinearLayout share the puzzle_poster_item part of their ids; each is
      // resolved by its own full id and cast to its own type.
      id = R.id.ll_puzzle_poster_item;
      LinearLayout llPuzzlePosterItem = ViewBindings.findChildViewById(rootView, id);
      if (llPuzzlePosterItem == null) {
        break missingId;
      }

      id = R.id.ll_puzzle_poster_load;
      LinearLayout llPuzzlePosterLoad = ViewBindings.findChildViewById(rootView, id);
      if (llPuzzlePosterLoad == null) {
        break missingId;
      }

      // The two LinearLayout arguments must stay in this order; swapping them would compile and
      // silently bind each field to the other view.
      return new ItemPuzzlePosterBinding((ConstraintLayout) rootView, ivPuzzlePosterItem,
          llPuzzlePosterItem, llPuzzlePosterLoad);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
