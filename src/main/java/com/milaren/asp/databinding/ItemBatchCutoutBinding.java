/*
 * Binds the item_batch_cutout layout, a ConstraintLayout root with five required children: one
 * ImageView, three LinearLayouts and a TextView. bind resolves them in field order and aborts on
 * the first absent ID, so it never returns a partly filled binding. inflate creates the tree,
 * optionally adds it to the parent, then delegates to bind. All fields are final and set once in
 * the private constructor, so the holder keeps the views found at bind time.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemBatchCutoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final LinearLayout llLoad;

  @NonNull
  public final LinearLayout llLoadFail;

  @NonNull
  public final LinearLayout llManual;

  @NonNull
  public final TextView tvManual;

  private ItemBatchCutoutBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView ivPhoto, @NonNull final LinearLayout llLoad,
      @NonNull final LinearLayout llLoadFail, @NonNull final LinearLayout llManual,
      @NonNull final TextView tvManual) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.llLoad = llLoad;
    this.llLoadFail = llLoadFail;
    this.llManual = llManual;
    this.tvManual = tvManual;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers get layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBatchCutoutBinding bind(@NonNull final View rootView) {
    // Lookups run in the order ivPhoto, llLoad, llLoadFail, llManual, tvManual. If several views
    // are missing, the exception names the earliest one in this sequence.
    final ImageView ivPhoto = ViewBindings.findChildViewById(rootView, R.id.iv_photo);
    if (ivPhoto == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.iv_photo);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final LinearLayout llLoad = ViewBindings.findChildViewById(rootView, R.id.ll_load);
    if (llLoad == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.ll_load);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // ll_load_fail is looked up separately from ll_load; both must exist, even though one name
    // extends the other.
    final LinearLayout llLoadFail = ViewBindings.findChildViewById(rootView, R.id.ll_load_fail);
    if (llLoadFail == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.ll_load_fail);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final LinearLayout llManual = ViewBindings.findChildViewById(rootView, R.id.ll_manual);
    if (llManual == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.ll_manual);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final TextView tvManual = ViewBindings.findChildViewById(rootView, R.id.tv_manual);
    if (tvManual == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.tv_manual);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root cast happens last, so a layout with a non-ConstraintLayout root still runs all five
    // lookups before failing.
    return new ItemBatchCutoutBinding((ConstraintLayout) rootView, ivPhoto, llLoad, llLoadFail,
        llManual, tvManual);
  }

  @NonNull
  public static ItemBatchCutoutBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBatchCutoutBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // A non-null parent supplies layout params for the root, and the false flag keeps the returned
    // view the item root.
    final View root = inflater.inflate(R.layout.item_batch_cutout, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent; with attachToParent true and parent null, addView
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
}
