/*
 * Inflates view_photo_adjust_right_menu and binds its ConstraintLayout root, exposed both through
 * getRoot and as clControl, plus two BLTextViews. Both inflate overloads pass the new tree to
 * bind. bind takes the root directly and then looks up tv_reset and tv_save in that order. It
 * throws a NullPointerException naming the first one missing, or returns the binding when both are
 * found.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.easy.core.background.view.BLTextView;
import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ViewPhotoAdjustRightMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clControl;

  @NonNull
  public final BLTextView tvReset;

  @NonNull
  public final BLTextView tvSave;

  private ViewPhotoAdjustRightMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clControl, @NonNull BLTextView tvReset, @NonNull BLTextView tvSave) {
    this.rootView = rootView;
    this.clControl = clControl;
    this.tvReset = tvReset;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPhotoAdjustRightMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPhotoAdjustRightMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the menu's own root rather than the parent, so
    // the cast in bind applies to the right view.
    View root = inflater.inflate(R.layout.view_photo_adjust_right_menu, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPhotoAdjustRightMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById never matches the root itself, so the root is cast directly. clControl
      // and getRoot() are the same object, and no lookup can fail for it.
      ConstraintLayout clControl = (ConstraintLayout) rootView;

      id = R.id.tv_reset;
      BLTextView tvReset = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_save;
      BLTextView tvSave = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      return new ViewPhotoAdjustRightMenuBinding((ConstraintLayout) rootView, clControl, tvReset,
          tvSave);
    }
    // Only tv_reset or tv_save can be named here, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
