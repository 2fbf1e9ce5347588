/*
 * Binds the fragment_puzzle_layout_bg layout, whose only looked-up child is a
 * CustomColorPickerView, to a typed object with a LinearLayout root. inflate creates the tree and
 * passes it to bind; bind returns the binding or throws if the picker is not found.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milaren.asp.R;
import com.milaren.asp.view.CustomColorPickerView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FragmentPuzzleLayoutBgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomColorPickerView ccpvPuzzleLayoutBgColor;

  private FragmentPuzzleLayoutBgBinding(@NonNull LinearLayout rootView,
      @NonNull CustomColorPickerView ccpvPuzzleLayoutBgColor) {
    this.rootView = rootView;
    this.ccpvPuzzleLayoutBgColor = ccpvPuzzleLayoutBgColor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPuzzleLayoutBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPuzzleLayoutBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, parent only shapes the root's layout parameters; addView below does the
    // attaching and requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_puzzle_layout_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPuzzleLayoutBgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ccpv_puzzle_layout_bg_color;
      // A view with this id that is not a CustomColorPickerView fails the cast with
      // ClassCastException.
      CustomColorPickerView ccpvPuzzleLayoutBgColor = (CustomColorPickerView) ViewBindings.findChildViewById(rootView, id);
      if (ccpvPuzzleLayoutBgColor == null) {
        break missingId;
      }

      return new FragmentPuzzleLayoutBgBinding((LinearLayout) rootView, ccpvPuzzleLayoutBgColor);
    }
    // Reached only when the picker lookup returned null, so id is
    // R.id.ccpv_puzzle_layout_bg_color.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
