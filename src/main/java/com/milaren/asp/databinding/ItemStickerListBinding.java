/*
 * Gives typed access to the children of the item_sticker_list layout: a LinearLayout root holding
 * a ConstraintLayout, a CardView and an ImageView. inflate creates the tree and passes its root to
 * bind. bind resolves cl_add, cv_bg and iv_child in that order and constructs the binding only
 * when all three are found. Otherwise it throws, naming the first absent id.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemStickerListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clAdd;

  @NonNull
  public final CardView cvBg;

  @NonNull
  public final ImageView ivChild;

  private ItemStickerListBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clAdd, @NonNull CardView cvBg, @NonNull ImageView ivChild) {
    this.rootView = rootView;
    this.clAdd = clAdd;
    this.cvBg = cvBg;
    this.ivChild = ivChild;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStickerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStickerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent shape the root's layout
    // params, while the add is left to the next step.
    View root = inflater.inflate(R.layout.item_sticker_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStickerListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.cl_add;
      // Each lookup casts to the field's declared type, so a view with this id that is not a
      // ConstraintLayout raises ClassCastException rather than the missing-view error.
      ConstraintLayout clAdd = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clAdd == null) {
        break missingId;
      }

      id = R.id.cv_bg;
      CardView cvBg = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvBg == null) {
        break missingId;
      }

      id = R.id.iv_child;
      ImageView ivChild = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivChild == null) {
        break missingId;
      }

      return new ItemStickerListBinding((LinearLayout) rootView, clAdd, cvBg, ivChild);
    }
    // Reached only through break, when id holds the first missing child; an absent cv_bg, for
    // example, gives Missing required view with ID: with a name ending in :id/cv_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
