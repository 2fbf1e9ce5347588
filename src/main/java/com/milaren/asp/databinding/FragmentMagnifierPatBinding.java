/*
 * Wraps the top view of the fragment_magnifier_pat layout and keeps no other views: inflate builds
 * the tree and hands it to bind, which performs no child lookups and only wraps the root.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentMagnifierPatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentMagnifierPatBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMagnifierPatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMagnifierPatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_magnifier_pat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMagnifierPatBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not stop a null being passed at run time, so the check is
    // explicit here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a ConstraintLayout.
    return new FragmentMagnifierPatBinding((ConstraintLayout) rootView);
  }
}
