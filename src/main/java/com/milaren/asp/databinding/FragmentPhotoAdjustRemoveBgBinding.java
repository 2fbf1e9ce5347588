/*
 * Binds the views of the fragment_photo_adjust_remove_bg layout to typed final fields under a
 * LinearLayout root. Either inflate overload builds the view tree and hands it to bind. bind can
 * also wrap a tree inflated elsewhere. It looks up ten child views in a fixed order and throws on
 * the first one it cannot find. The private constructor runs only after every lookup succeeds, so
 * a returned instance never holds a null view.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milaren.asp.R;
import com.milaren.asp.view.SeekBarView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FragmentPhotoAdjustRemoveBgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBgEdge;

  @NonNull
  public final FrameLayout flBgEraser;

  @NonNull
  public final LinearLayout llBgBarEdge;

  @NonNull
  public final LinearLayout llBgBarEraser;

  @NonNull
  public final SeekBarView sbvEdgeSize;

  @NonNull
  public final SeekBarView sbvEdgeStrength;

  @NonNull
  public final SeekBarView sbvEraserOffset;

  @NonNull
  public final SeekBarView sbvEraserSize;

  @NonNull
  public final TextView tvBgEdge;

  @NonNull
  public final TextView tvBgEraser;

  /**
   * Private so that bind is the only way to build an instance, which guarantees that every field
   * below was found in the tree.
   */
  private FragmentPhotoAdjustRemoveBgBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flBgEdge, @NonNull FrameLayout flBgEraser,
      @NonNull LinearLayout llBgBarEdge, @NonNull LinearLayout llBgBarEraser,
      @NonNull SeekBarView sbvEdgeSize, @NonNull SeekBarView sbvEdgeStrength,
      @NonNull SeekBarView sbvEraserOffset, @NonNull SeekBarView sbvEraserSize,
      @NonNull TextView tvBgEdge, @NonNull TextView tvBgEraser) {
    this.rootView = rootView;
    this.flBgEdge = flBgEdge;
    this.flBgEraser = flBgEraser;
    this.llBgBarEdge = llBgBarEdge;
    this.llBgBarEraser = llBgBarEraser;
    this.sbvEdgeSize = sbvEdgeSize;
    this.sbvEdgeStrength = sbvEdgeStrength;
    this.sbvEraserOffset = sbvEraserOffset;
    this.sbvEraserSize = sbvEraserSize;
    this.tvBgEdge = tvBgEdge;
    this.tvBgEraser = tvBgEraser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing; without a parent the inflater has no container
   * to resolve the root's XML layout parameters against.
   */
  @NonNull
  public static FragmentPhotoAdjustRemoveBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoAdjustRemoveBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the inflater returns the layout's
    // own root rather than parent; a given parent is still used to build the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_photo_adjust_remove_bg, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoAdjustRemoveBgBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, it names the view that was not found.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below; only the path where
    // all ten views are found reaches the return inside it.
    missingId: {
      id = R.id.fl_bg_edge;
      FrameLayout flBgEdge = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flBgEdge == null) {
        break missingId;
      }

      id = R.id.fl_bg_eraser;
      FrameLayout flBgEraser = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flBgEraser == null) {
        break missingId;
      }

      id = R.id.ll_bg_bar_edge;
      LinearLayout llBgBarEdge = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBgBarEdge == null) {
        break missingId;
      }

      id = R.id.ll_bg_bar_eraser;
      LinearLayout llBgBarEraser = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBgBarEraser == null) {
        break missingId;
      }

      id = R.id.sbv_edge_size;
      SeekBarView sbvEdgeSize = (SeekBarView) ViewBindings.findChildViewById(rootView, id);
      if (sbvEdgeSize == null) {
        break missingId;
      }

      id = R.id.sbv_edge_strength;
      SeekBarView sbvEdgeStrength = (SeekBarView) ViewBindings.findChildViewById(rootView, id);
      if (sbvEdgeStrength == null) {
        break missingId;
      }

      id = R.id.sbv_eraser_offset;
      SeekBarView sbvEraserOffset = (SeekBarView) ViewBindings.findChildViewById(rootView, id);
      if (sbvEraserOffset == null) {
        break missingId;
      }

      id = R.id.sbv_eraser_size;
      SeekBarView sbvEraserSize = (SeekBarView) ViewBindings.findChildViewById(rootView, id);
      if (sbvEraserSize == null) {
        break missingId;
      }

      id = R.id.tv_bg_edge;
      TextView tvBgEdge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBgEdge == null) {
        break missingId;
      }

      id = R.id.tv_bg_eraser;
      TextView tvBgEraser = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBgEraser == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose top view is not a LinearLayout
      // fails here with a ClassCastException instead of the missing-view error.
      return new FragmentPhotoAdjustRemoveBgBinding((LinearLayout) rootView, flBgEdge, flBgEraser,
          llBgBarEdge, llBgBarEraser, sbvEdgeSize, sbvEdgeStrength, sbvEraserOffset, sbvEraserSize,
          tvBgEdge, tvBgEraser);
    }
    // If, for example, tv_bg_eraser were the only absent view, id would still hold
    // R.id.tv_bg_eraser from its assignment, and the name built here would end in id/tv_bg_eraser.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, and only the first one in lookup order
    // is named even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
