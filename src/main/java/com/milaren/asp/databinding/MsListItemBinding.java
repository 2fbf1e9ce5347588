/*
 * Binds a list row layout: a ConstraintLayout root with a selection icon, a text label and a
 * divider view. inflate creates the row and calls bind. bind resolves the three children in order
 * and throws, naming the first one missing, so every field of a built binding is non-null.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

public final class MsListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvTintedSpinner;

  /**
   * Kept as a plain View because bind never casts it, so changing the divider's widget type in the
   * layout does not break binding.
   */
  @NonNull
  public final View viewLine;

  private MsListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSelect,
      @NonNull TextView tvTintedSpinner, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.tvTintedSpinner = tvTintedSpinner;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is for layout params only; addView is called by hand and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.ms_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsListItemBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id holding the missing view's ID.
    int id;
    // Order is iv_select, tv_tinted_spinner, view_line. With tv_tinted_spinner and view_line both
    // absent, the message names tv_tinted_spinner.
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_tinted_spinner;
      TextView tvTintedSpinner = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTintedSpinner == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all lookups succeed, and it throws
      // ClassCastException for any other root type.
      return new MsListItemBinding((ConstraintLayout) rootView, ivSelect, tvTintedSpinner,
          viewLine);
    }
    // id is whichever ID last returned null, and it is converted to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
