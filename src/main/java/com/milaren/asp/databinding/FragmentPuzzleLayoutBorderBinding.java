/*
 * Binds thirteen child views of the fragment_puzzle_layout_border layout to final fields under a
 * LinearLayout root. The views form three matching groups, corner, inside and outside, each with
 * an ImageView, a LinearLayout, a SeekBarView and a TextView, plus one more LinearLayout,
 * llPuzzleFunction. inflate builds the tree and delegates to bind, which may also be called on a
 * tree built elsewhere. bind looks the views up in field order and throws for the first missing
 * one. An instance exists only after all thirteen lookups succeed.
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
import com.milaren.asp.view.SeekBarView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Stores references only; callers read the public fields and getRoot(), and nothing here changes a
 * view.
 */
public final class FragmentPuzzleLayoutBorderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPuzzleLayoutBorderCorner;

  @NonNull
  public final ImageView ivPuzzleLayoutBorderInside;

  @NonNull
  public final ImageView ivPuzzleLayoutBorderOutside;

  @NonNull
  public final LinearLayout llPuzzleFunction;

  @NonNull
  public final LinearLayout llPuzzleLayoutBorderCorner;

  @NonNull
  public final LinearLayout llPuzzleLayoutBorderInside;

  @NonNull
  public final LinearLayout llPuzzleLayoutBorderOutside;

  @NonNull
  public final SeekBarView sbvPuzzleBorderCorner;

  @NonNull
  public final SeekBarView sbvPuzzleBorderInside;

  @NonNull
  public final SeekBarView sbvPuzzleBorderOutside;

  @NonNull
  public final TextView tvPuzzleLayoutBorderCorner;

  @NonNull
  public final TextView tvPuzzleLayoutBorderInside;

  @NonNull
  public final TextView tvPuzzleLayoutBorderOutside;

  /**
   * Takes fourteen view parameters, root first, in field order. Neighbouring parameters share a
   * type, so swapping two of them here or in bind would still compile but bind the wrong views.
   */
  private FragmentPuzzleLayoutBorderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPuzzleLayoutBorderCorner,
      @NonNull ImageView ivPuzzleLayoutBorderInside,
      @NonNull ImageView ivPuzzleLayoutBorderOutside,
      @NonNull LinearLayout llPuzzleFunction,
      @NonNull LinearLayout llPuzzleLayoutBorderCorner,
      @NonNull LinearLayout llPuzzleLayoutBorderInside,
      @NonNull LinearLayout llPuzzleLayoutBorderOutside,
      @NonNull SeekBarView sbvPuzzleBorderCorner,
      @NonNull SeekBarView sbvPuzzleBorderInside,
      @NonNull SeekBarView sbvPuzzleBorderOutside,
      @NonNull TextView tvPuzzleLayoutBorderCorner,
      @NonNull TextView tvPuzzleLayoutBorderInside,
      @NonNull TextView tvPuzzleLayoutBorderOutside) {
    this.rootView = rootView;
    this.ivPuzzleLayoutBorderCorner = ivPuzzleLayoutBorderCorner;
    this.ivPuzzleLayoutBorderInside = ivPuzzleLayoutBorderInside;
    this.ivPuzzleLayoutBorderOutside = ivPuzzleLayoutBorderOutside;
    this.llPuzzleFunction = llPuzzleFunction;
    this.llPuzzleLayoutBorderCorner = llPuzzleLayoutBorderCorner;
    this.llPuzzleLayoutBorderInside = llPuzzleLayoutBorderInside;
    this.llPuzzleLayoutBorderOutside = llPuzzleLayoutBorderOutside;
    this.sbvPuzzleBorderCorner = sbvPuzzleBorderCorner;
    this.sbvPuzzleBorderInside = sbvPuzzleBorderInside;
    this.sbvPuzzleBorderOutside = sbvPuzzleBorderOutside;
    this.tvPuzzleLayoutBorderCorner = tvPuzzleLayoutBorderCorner;
    this.tvPuzzleLayoutBorderInside = tvPuzzleLayoutBorderInside;
    this.tvPuzzleLayoutBorderOutside = tvPuzzleLayoutBorderOutside;
  }

  /**
   * Returns the root passed to bind, the LinearLayout that contains all thirteen bound views.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPuzzleLayoutBorderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the root's layout parameters from the XML
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPuzzleLayoutBorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so that it returns the layout's root. If attachToParent
    // is true, the root is added to parent afterwards, and parent must then not be null.
    View root = inflater.inflate(R.layout.fragment_puzzle_layout_border, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPuzzleLayoutBorderBinding bind(@NonNull View rootView) {
    // Tracks which id is being looked up so the exception after the labelled block can name it.
    int id;
    missingId: {
      // Within each view type, lookups run corner, inside, outside, with the image views first;
      // when several views are missing, only the earliest in this order is reported.
      id = R.id.iv_puzzle_layout_border_corner;
      ImageView ivPuzzleLayoutBorderCorner = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPuzzleLayoutBorderCorner == null) {
        break missingId;
      }

      id = R.id.iv_puzzle_layout_border_inside;
      ImageView ivPuzzleLayoutBorderInside = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPuzzleLayoutBorderInside == null) {
        break missingId;
      }

      id = R.id.iv_puzzle_layout_border_outside;
      ImageView ivPuzzleLayoutBorderOutside = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPuzzleLayoutBorderOutside == null) {
        break missingId;
      }

      // llPuzzleFunction is checked after the three image views and before the three group
      // LinearLayouts. If it and sbv_puzzle_border_inside are both missing, the message names
      // ll_puzzle_function.
      id = R.id.ll_puzzle_function;
      LinearLayout llPuzzleFunction = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPuzzleFunction == null) {
        break missingId;
      }

      id = R.id.ll_puzzle_layout_border_corner;
      LinearLayout llPuzzleLayoutBorderCorner = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPuzzleLayoutBorderCorner == null) {
        break missingId;
      }

      id = R.id.ll_puzzle_layout_border_inside;
      LinearLayout llPuzzleLayoutBorderInside = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPuzzleLayoutBorderInside == null) {
        break missingId;
      }

      id = R.id.ll_puzzle_layout_border_outside;
      LinearLayout llPuzzleLayoutBorderOutside = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPuzzleLayoutBorderOutside == null) {
        break missingId;
      }

      id = R.id.sbv_puzzle_border_corner;
      SeekBarView sbvPuzzleBorderCorner = (SeekBarView) ViewBindings.findChildViewById(rootView, id);
      if (sbvPuzzleBorderCorner == null) {
        break missingId;
      }

      id = R.id.sbv_puzzle_border_inside;
      SeekBarView sbvPuzzleBorderInside = (SeekBarView) ViewBindings.findChildViewById(rootView, id);
      if (sbvPuzzleBorderInside == null) {
        break missingId;
      }

      id = R.id.sbv_puzzle_border_outside;
      SeekBarView sbvPuzzleBorderOutside = (SeekBarView) ViewBindings.findChildViewById(rootView, id);
      if (sbvPuzzleBorderOutside == null) {
        break missingId;
      }

      id = R.id.tv_puzzle_layout_border_corner;
      TextView tvPuzzleLayoutBorderCorner = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPuzzleLayoutBorderCorner == null) {
        break missingId;
      }

      id = R.id.tv_puzzle_layout_border_inside;
      TextView tvPuzzleLayoutBorderInside = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPuzzleLayoutBorderInside == null) {
        break missingId;
      }

      id = R.id.tv_puzzle_layout_border_outside;
      TextView tvPuzzleLayoutBorderOutside = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPuzzleLayoutBorderOutside == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the root is cast to LinearLayout here,
      // failing with ClassCastException if the layout's top view has another type.
      return new FragmentPuzzleLayoutBorderBinding((LinearLayout) rootView,
          ivPuzzleLayoutBorderCorner, ivPuzzleLayoutBorderInside, ivPuzzleLayoutBorderOutside,
          llPuzzleFunction, llPuzzleLayoutBorderCorner, llPuzzleLayoutBorderInside,
          llPuzzleLayoutBorderOutside, sbvPuzzleBorderCorner, sbvPuzzleBorderInside,
          sbvPuzzleBorderOutside, tvPuzzleLayoutBorderCorner, tvPuzzleLayoutBorderInside,
          tvPuzzleLayoutBorderOutside);
    }
    // For example, if tv_puzzle_layout_border_inside is the first missing view, id is
    // R.id.tv_puzzle_layout_border_inside and the resource name built here ends with that entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Signalled as a NullPointerException carrying the resource name, never as a null field left
    // in an instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
