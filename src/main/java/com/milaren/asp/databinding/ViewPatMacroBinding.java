/*
 * Inflates view_pat_macro and binds the single ImageView inside its ConstraintLayout root. inflate
 * creates the tree and passes it to bind, which finds iv_macro among the root's descendants. If it
 * is absent, bind throws a NullPointerException carrying the id's resource name; otherwise it
 * returns a binding holding the root and the image.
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

public final class ViewPatMacroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMacro;

  private ViewPatMacroBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMacro) {
    this.rootView = rootView;
    this.ivMacro = ivMacro;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPatMacroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPatMacroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root, which bind then casts
    // to ConstraintLayout.
    View root = inflater.inflate(R.layout.view_pat_macro, parent, false);
    // Attaching requires a non-null parent, since addView is called unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPatMacroBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_macro;
      ImageView ivMacro = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMacro == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new ViewPatMacroBinding((ConstraintLayout) rootView, ivMacro);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
