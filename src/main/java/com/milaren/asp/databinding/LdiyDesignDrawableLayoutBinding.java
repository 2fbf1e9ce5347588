/*
 * Binds the ldiy_design_drawable_layout layout, whose root is a single ShareDrawableView. The
 * binding exposes that view twice: through getRoot and through the field im. inflate creates the
 * view from the resource and passes it to bind. bind checks for null, casts, and stores the same
 * object in both places.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milaren.asp.R;
import com.milaren.asp.diyimage.sticker.ShareDrawableView;

import androidx.viewbinding.ViewBinding;

public final class LdiyDesignDrawableLayoutBinding implements ViewBinding {
  @NonNull
  private final ShareDrawableView rootView;

  /**
   * Not a child view: bind assigns the root itself here, so im and getRoot() refer to the same
   * object.
   */
  @NonNull
  public final ShareDrawableView im;

  private LdiyDesignDrawableLayoutBinding(@NonNull ShareDrawableView rootView,
      @NonNull ShareDrawableView im) {
    this.rootView = rootView;
    this.im = im;
  }

  @Override
  @NonNull
  public ShareDrawableView getRoot() {
    return rootView;
  }

  @NonNull
  public static LdiyDesignDrawableLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LdiyDesignDrawableLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the ShareDrawableView itself rather than the parent; the parent
    // only contributes layout params.
    View root = inflater.inflate(R.layout.ldiy_design_drawable_layout, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LdiyDesignDrawableLayoutBinding bind(@NonNull View rootView) {
    // No lookups follow, so this check is the only thing that rejects a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated or supplied root is not a ShareDrawableView.
    ShareDrawableView im = (ShareDrawableView) rootView;

    return new LdiyDesignDrawableLayoutBinding((ShareDrawableView) rootView, im);
  }
}
