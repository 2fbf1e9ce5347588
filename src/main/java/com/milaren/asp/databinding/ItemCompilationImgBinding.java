/*
 * Exposes the item_compilation_img layout as a ConstraintLayout root plus an ImageView, a
 * LinearLayout and a TextView, all required. bind finds them in that order and fails with a
 * NullPointerException naming the first missing ID. The inflate overloads create the tree and
 * delegate to bind.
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

public final class ItemCompilationImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout lyEndImg;

  @NonNull
  public final TextView tvImgNum;

  private ItemCompilationImgBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView ivImg, @NonNull final LinearLayout lyEndImg,
      @NonNull final TextView tvImgNum) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.lyEndImg = lyEndImg;
    this.tvImgNum = tvImgNum;
  }

  /**
   * Returns the concrete ConstraintLayout rather than View, so callers can use layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompilationImgBinding bind(@NonNull final View rootView) {
    // Order is ivImg, lyEndImg, tvImgNum. With several IDs missing, the message names the earliest
    // in this sequence.
    final ImageView ivImg = ViewBindings.findChildViewById(rootView, R.id.iv_img);
    if (ivImg == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.iv_img);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final LinearLayout lyEndImg = ViewBindings.findChildViewById(rootView, R.id.ly_end_img);
    if (lyEndImg == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.ly_end_img);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final TextView tvImgNum = ViewBindings.findChildViewById(rootView, R.id.tv_img_num);
    if (tvImgNum == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.tv_img_num);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The constructor runs only after every lookup succeeded, so each public field is non-null in
    // a returned binding.
    return new ItemCompilationImgBinding((ConstraintLayout) rootView, ivImg, lyEndImg, tvImgNum);
  }

  @NonNull
  public static ItemCompilationImgBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompilationImgBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The third argument is false even when attaching is requested, so this call returns the item
    // root rather than the parent.
    final View root = inflater.inflate(R.layout.item_compilation_img, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }
}
