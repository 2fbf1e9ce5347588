/*
 * Binds the item_background_tasks_sort layout, a LinearLayout root holding one required TextView,
 * to typed fields. Both inflate overloads end in bind, which finds the child by ID and throws a
 * NullPointerException naming the ID if it is absent. Otherwise bind wraps the root and child in a
 * holder whose fields are set once.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemBackgroundTasksSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  private ItemBackgroundTasksSortBinding(@NonNull final LinearLayout rootView,
      @NonNull final TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBackgroundTasksSortBinding bind(@NonNull final View rootView) {
    // findChildViewById searches the root's children and their descendants, not the root itself,
    // and returns null when no view carries the ID.
    final TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
    if (tvTitle == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.tv_title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the passed view to be a LinearLayout; any other root type fails here with
    // a ClassCastException.
    return new ItemBackgroundTasksSortBinding((LinearLayout) rootView, tvTitle);
  }

  @NonNull
  public static ItemBackgroundTasksSortBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBackgroundTasksSortBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with attachToParent false still lets a non-null parent supply layout params.
    // Attaching is done by hand below, so the inflate call returns the item's own root rather than
    // the parent.
    final View root = inflater.inflate(R.layout.item_background_tasks_sort, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null or addView
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }
}
