/*
 * Wraps the root of layout_empty_search_info without binding any child views: inflate creates the
 * tree, and bind only rejects null and casts the root to LinearLayout.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutEmptySearchInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutEmptySearchInfoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptySearchInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptySearchInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root, not the parent; the parent supplies only layout params and is
    // needed when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_empty_search_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptySearchInfoBinding bind(@NonNull View rootView) {
    // Explicit null check, since casting null succeeds and nothing else here would fail on it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutEmptySearchInfoBinding((LinearLayout) rootView);
  }
}
