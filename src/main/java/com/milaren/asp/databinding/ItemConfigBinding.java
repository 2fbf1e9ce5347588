/*
 * Binds item_config, a LinearLayout root with a required ImageView and TextView, into a holder
 * with final public fields. bind checks imageViewIcon before textViewName, so a layout lacking
 * both reports imageViewIcon. Both inflate overloads funnel into bind.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final TextView textViewName;

  private ItemConfigBinding(@NonNull final LinearLayout rootView,
      @NonNull final ImageView imageViewIcon, @NonNull final TextView textViewName) {
    this.rootView = rootView;
    this.imageViewIcon = imageViewIcon;
    this.textViewName = textViewName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConfigBinding bind(@NonNull final View rootView) {
    // findChildViewById searches only below the root, so these IDs must belong to descendants, not
    // to the root LinearLayout.
    final ImageView imageViewIcon = ViewBindings.findChildViewById(rootView, R.id.imageViewIcon);
    if (imageViewIcon == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.imageViewIcon);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final TextView textViewName = ViewBindings.findChildViewById(rootView, R.id.textViewName);
    if (textViewName == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.textViewName);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires a LinearLayout root; any other type throws a ClassCastException after both
    // lookups succeed.
    return new ItemConfigBinding((LinearLayout) rootView, imageViewIcon, textViewName);
  }

  @NonNull
  public static ItemConfigBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConfigBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // A non-null parent lends layout params; the false flag keeps the return value the inflated
    // item root.
    final View root = inflater.inflate(R.layout.item_config, parent, false);
    // When this branch runs, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
