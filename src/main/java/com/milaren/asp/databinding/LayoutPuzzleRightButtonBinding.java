/*
 * Gives typed access to the layout_puzzle_right_button layout: a LinearLayout root with three
 * children found by id, llSave and two MUITextView items. inflate turns the resource into views
 * and passes the root to bind. bind resolves the three children in order and builds the binding,
 * or throws naming the first child it cannot find.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milaren.asp.R;
import com.milaren.asp.view.MUITextView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class LayoutPuzzleRightButtonBinding implements ViewBinding {
  /**
   * The root after its cast to LinearLayout in bind; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final MUITextView tvPuzzleReset;

  @NonNull
  public final MUITextView tvPuzzleSave;

  /**
   * Private, so every instance passes through bind's null checks.
   */
  private LayoutPuzzleRightButtonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSave, @NonNull MUITextView tvPuzzleReset,
      @NonNull MUITextView tvPuzzleSave) {
    this.rootView = rootView;
    this.llSave = llSave;
    this.tvPuzzleReset = tvPuzzleReset;
    this.tvPuzzleSave = tvPuzzleSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPuzzleRightButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPuzzleRightButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the new root, so bind receives it rather than the parent;
    // the parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.layout_puzzle_right_button, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPuzzleRightButtonBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // A null lookup breaks here and falls through to the throw below, with id still set to the id
    // that was not found.
    missingId: {
      id = R.id.ll_save;
      LinearLayout llSave = ViewBindings.findChildViewById(rootView, id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.tv_puzzle_reset;
      // The cast to MUITextView happens on assignment, so a view with this id but a different
      // class throws ClassCastException.
      MUITextView tvPuzzleReset = ViewBindings.findChildViewById(rootView, id);
      if (tvPuzzleReset == null) {
        break missingId;
      }

      id = R.id.tv_puzzle_save;
      MUITextView tvPuzzleSave = ViewBindings.findChildViewById(rootView, id);
      if (tvPuzzleSave == null) {
        break missingId;
      }

      return new LayoutPuzzleRightButtonBinding((LinearLayout) rootView, llSave, tvPuzzleReset,
          tvPuzzleSave);
    }
    // For example, a missing tv_puzzle_save leaves id equal to R.id.tv_puzzle_save, which
    // getResourceName turns into package:id/tv_puzzle_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
