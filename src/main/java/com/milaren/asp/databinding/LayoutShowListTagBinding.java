/*
 * Binds the layout_show_list_tag layout, whose root is a single TextView. The binding holds no
 * child references, and getRoot is the only way to reach the view. inflate builds the view and
 * passes it to bind, which only checks it and casts it.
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

public final class LayoutShowListTagBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LayoutShowListTagBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShowListTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShowListTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the TextView itself rather than the parent;
    // addView below attaches it when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_show_list_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShowListTagBinding bind(@NonNull View rootView) {
    // An explicit check, since no lookup runs that would otherwise fail on a null root; the
    // exception message is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a TextView.
    return new LayoutShowListTagBinding((TextView) rootView);
  }
}
