/*
 * Wraps the dialog_new layout, whose LinearLayout root has no bound children, so the binding only
 * exposes that root twice: privately through getRoot and publicly as llRootView. Both inflate
 * overloads end in bind, which does no id lookups.
 */
package com.easy.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.easy.core.R;

import androidx.viewbinding.ViewBinding;

public final class DialogNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRootView;

  private DialogNewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRootView) {
    this.rootView = rootView;
    this.llRootView = llRootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewBinding bind(@NonNull View rootView) {
    // Without this check a null rootView would pass both casts and yield a binding with null
    // fields, because casting null never throws.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // llRootView is the root itself, not a child found by id.
    LinearLayout llRootView = (LinearLayout) rootView;

    return new DialogNewBinding((LinearLayout) rootView, llRootView);
  }
}
