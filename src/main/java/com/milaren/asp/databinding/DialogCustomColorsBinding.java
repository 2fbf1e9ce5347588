/*
 * Wraps the dialog_custom_colors layout by inflating it, or taking an existing view tree, and
 * exposing four required child views as final fields next to the ConstraintLayout root. Both
 * inflate overloads end in bind, so every instance passes the same lookups, and a missing view
 * fails when the binding is created rather than when the view is first used.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.milaren.asp.R;
import com.milaren.asp.view.ColorPickerAllView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogCustomColorsBinding implements ViewBinding {
  /**
   * Root of the tree, kept private and reached through getRoot; it is typed ConstraintLayout
   * because bind casts the passed view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColorPickerAllView cpavCustomColors;

  @NonNull
  public final FrameLayout flCustomColorsClose;

  @NonNull
  public final FrameLayout flCustomColorsOk;

  @NonNull
  public final LinearLayout llCustomColors;

  private DialogCustomColorsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColorPickerAllView cpavCustomColors, @NonNull FrameLayout flCustomColorsClose,
      @NonNull FrameLayout flCustomColorsOk, @NonNull LinearLayout llCustomColors) {
    this.rootView = rootView;
    this.cpavCustomColors = cpavCustomColors;
    this.flCustomColorsClose = flCustomColorsClose;
    this.flCustomColorsOk = flCustomColorsOk;
    this.llCustomColors = llCustomColors;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomColorsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is neither given parent layout params nor attached; the
    // caller must place getRoot() in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomColorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: a non-null parent only supplies layout params. Attaching
    // is done separately on the next line so that bind still receives the layout's own root, not
    // the parent. attachToParent true needs a non-null parent, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.dialog_custom_colors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomColorsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id naming the view that
    // was not found. The lookups run in field-name order, so when several views are missing only
    // the first in that order is reported.
    missingId: {
      id = R.id.cpav_custom_colors;
      ColorPickerAllView cpavCustomColors = (ColorPickerAllView) ViewBindings.findChildViewById(rootView, id);
      if (cpavCustomColors == null) {
        break missingId;
      }

      id = R.id.fl_custom_colors_close;
      FrameLayout flCustomColorsClose = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flCustomColorsClose == null) {
        break missingId;
      }

      id = R.id.fl_custom_colors_ok;
      FrameLayout flCustomColorsOk = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flCustomColorsOk == null) {
        break missingId;
      }

      id = R.id.ll_custom_colors;
      LinearLayout llCustomColors = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCustomColors == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the cast throws ClassCastException
      // if the root passed in is not a ConstraintLayout.
      return new DialogCustomColorsBinding((ConstraintLayout) rootView, cpavCustomColors,
          flCustomColorsClose, flCustomColorsOk, llCustomColors);
    }
    // getResourceName turns the numeric id into its package:type/name form, so a missing color
    // picker yields a message ending in id/cpav_custom_colors.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
