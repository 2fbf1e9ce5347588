/*
 * Gives typed access to the five views of layout_custom_color_picker. The inflate overloads create
 * the tree and hand its root to bind. bind looks the views up by id in field order and returns a
 * new binding holding them and the root, or it throws and names the first id that is absent.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class LayoutCustomColorPickerBinding implements ViewBinding {
  /**
   * The LinearLayout passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flReplaceColor;

  @NonNull
  public final FrameLayout flSelectColor;

  @NonNull
  public final ImageView ivBgCaptureColor;

  @NonNull
  public final ImageView ivSelectColor;

  /**
   * An androidx RecyclerView; this binding sets no adapter or layout manager on it, so the caller
   * must supply them.
   */
  @NonNull
  public final RecyclerView rcColorList;

  private LayoutCustomColorPickerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flReplaceColor, @NonNull FrameLayout flSelectColor,
      @NonNull ImageView ivBgCaptureColor, @NonNull ImageView ivSelectColor,
      @NonNull RecyclerView rcColorList) {
    this.rootView = rootView;
    this.flReplaceColor = flReplaceColor;
    this.flSelectColor = flSelectColor;
    this.ivBgCaptureColor = ivBgCaptureColor;
    this.ivSelectColor = ivSelectColor;
    this.rcColorList = rcColorList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached: the optional parent only shapes the root's layout params, and the root
    // itself, not the parent, goes to bind.
    View root = inflater.inflate(R.layout.layout_custom_color_picker, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomColorPickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    // Five lookups in order; with only fl_select_color missing, fl_replace_color is found first,
    // then the block exits with id set to fl_select_color.
    missingId: {
      id = R.id.fl_replace_color;
      FrameLayout flReplaceColor = ViewBindings.findChildViewById(rootView, id);
      if (flReplaceColor == null) {
        break missingId;
      }

      id = R.id.fl_select_color;
      FrameLayout flSelectColor = ViewBindings.findChildViewById(rootView, id);
      if (flSelectColor == null) {
        break missingId;
      }

      id = R.id.iv_bg_capture_color;
      ImageView ivBgCaptureColor = ViewBindings.findChildViewById(rootView, id);
      if (ivBgCaptureColor == null) {
        break missingId;
      }

      id = R.id.iv_select_color;
      ImageView ivSelectColor = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectColor == null) {
        break missingId;
      }

      id = R.id.rc_color_list;
      RecyclerView rcColorList = ViewBindings.findChildViewById(rootView, id);
      if (rcColorList == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout's root is not a LinearLayout.
      return new LayoutCustomColorPickerBinding((LinearLayout) rootView, flReplaceColor,
          flSelectColor, ivBgCaptureColor, ivSelectColor, rcColorList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
