/*
 * Binds the fragment_puzzle_poster_edit layout, a LinearLayout root with a PuzzleView child, to a
 * typed object. inflate builds the tree and hands it to bind, which returns the binding or throws
 * when the PuzzleView is not found.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milaren.asp.R;
import com.milaren.asp.puzzlelibrary.PuzzleView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FragmentPuzzlePosterEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PuzzleView puzzleView;

  private FragmentPuzzlePosterEditBinding(@NonNull LinearLayout rootView,
      @NonNull PuzzleView puzzleView) {
    this.rootView = rootView;
    this.puzzleView = puzzleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPuzzlePosterEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPuzzlePosterEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the layout root comes back; if attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_puzzle_poster_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPuzzlePosterEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A view under this id whose class is not a PuzzleView fails the cast with
      // ClassCastException rather than reaching the missing-view path.
      id = R.id.puzzle_view;
      PuzzleView puzzleView = (PuzzleView) ViewBindings.findChildViewById(rootView, id);
      if (puzzleView == null) {
        break missingId;
      }

      return new FragmentPuzzlePosterEditBinding((LinearLayout) rootView, puzzleView);
    }
    // Whenever this line runs, id is R.id.puzzle_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
