/*
 * Gives typed access to the item_image_effect layout: a ConstraintLayout root and three required
 * ImageViews. Both inflate paths finish in bind. bind resolves ivCheck, ivEffectImage and
 * ivEffectOriginal in that order and throws on the first one it cannot find.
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

public final class ItemImageEffectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivEffectImage;

  @NonNull
  public final ImageView ivEffectOriginal;

  private ItemImageEffectBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCheck,
      @NonNull ImageView ivEffectImage, @NonNull ImageView ivEffectOriginal) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivEffectImage = ivEffectImage;
    this.ivEffectOriginal = ivEffectOriginal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here; it is dereferenced below only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_image_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageEffectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The three lookups share the single id variable, so each one must set it before searching
      // for the error message to name the right view.
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_effect_image;
      ImageView ivEffectImage = ViewBindings.findChildViewById(rootView, id);
      if (ivEffectImage == null) {
        break missingId;
      }

      id = R.id.iv_effect_original;
      ImageView ivEffectOriginal = ViewBindings.findChildViewById(rootView, id);
      if (ivEffectOriginal == null) {
        break missingId;
      }

      // A root other than ConstraintLayout fails here with ClassCastException, after all three
      // children were found.
      return new ItemImageEffectBinding((ConstraintLayout) rootView, ivCheck, ivEffectImage,
          ivEffectOriginal);
    }
    // getResourceName turns the stored id into a readable name; for example, a missing
    // iv_effect_original yields a message ending in that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
