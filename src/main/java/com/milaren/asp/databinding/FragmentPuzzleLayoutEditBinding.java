/*
 * Binds the fragment_puzzle_layout_edit layout, a LinearLayout root containing a SquarePuzzleView,
 * to a typed object. inflate creates the tree and passes it to bind, which returns the binding or
 * throws if the puzzle view is absent.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milaren.asp.R;
import com.milaren.asp.puzzlelibrary.SquarePuzzleView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FragmentPuzzleLayoutEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SquarePuzzleView puzzleView;

  private FragmentPuzzleLayoutEditBinding(@NonNull LinearLayout rootView,
      @NonNull SquarePuzzleView puzzleView) {
    this.rootView = rootView;
    this.puzzleView = puzzleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPuzzleLayoutEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPuzzleLayoutEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attaching is done here by hand; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_puzzle_layout_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPuzzleLayoutEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // FragmentPuzzlePosterEditBinding uses the same id name but casts to PuzzleView; here the
      // view must be a SquarePuzzleView or the cast throws ClassCastException.
      id = R.id.puzzle_view;
      SquarePuzzleView puzzleView = (SquarePuzzleView) ViewBindings.findChildViewById(rootView, id);
      if (puzzleView == null) {
        break missingId;
      }

      return new FragmentPuzzleLayoutEditBinding((LinearLayout) rootView, puzzleView);
    }
    // Only the puzzle_view lookup can break to this point, so the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
