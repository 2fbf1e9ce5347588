/*
 * Binds the layout_tag_statistics layout, which is a single TextView root with no named children.
 * inflate builds it and calls bind, which rejects null and casts the view, so getRoot returns that
 * TextView.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutTagStatisticsBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LayoutTagStatisticsBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTagStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTagStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the TextView itself, not the parent; the parent only provides
    // layout params.
    View root = inflater.inflate(R.layout.layout_tag_statistics, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTagStatisticsBinding bind(@NonNull View rootView) {
    // The only guard against a null root, since no lookups follow.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView.
    return new LayoutTagStatisticsBinding((TextView) rootView);
  }
}
