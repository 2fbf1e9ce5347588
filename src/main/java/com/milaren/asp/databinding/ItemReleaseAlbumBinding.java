/*
 * Binds the item_release_album layout: a ConstraintLayout root with three ImageViews found by
 * iv_bg, iv_delete and iv_pic. bind looks them up in that order and throws on the first missing
 * one, so a returned binding always has all three set. Both inflate overloads funnel into bind, so
 * a freshly inflated view and a reused one pass the same checks.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemReleaseAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivPic;

  private ItemReleaseAlbumBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivDelete, @NonNull ImageView ivPic) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivDelete = ivDelete;
    this.ivPic = ivPic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReleaseAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReleaseAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item's own root, which bind then casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.item_release_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReleaseAlbumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // All three lookups search the same root. If iv_bg is absent, the break happens at once and
      // the error names iv_bg even if the others are missing too.
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      // The three ImageViews share a type, so their argument order must match the constructor's; a
      // swap would compile and bind the wrong views.
      return new ItemReleaseAlbumBinding((ConstraintLayout) rootView, ivBg, ivDelete, ivPic);
    }
    // getResourceName gives the id's full resource name, so the message reads as a name rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
