/*
 * Inflates search_img_loading_layout and binds two ImageViews and a TextView inside a
 * ConstraintLayout root. Both inflate overloads pass the new tree to bind. bind looks up
 * iv_loading, rl_loading and tv_cancel in that order and stops at the first one missing, throwing
 * a NullPointerException that names it. When all three are found, the binding holds them as final
 * fields, and getRoot returns the cast root.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class SearchImgLoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView rlLoading;

  @NonNull
  public final TextView tvCancel;

  private SearchImgLoadingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLoading, @NonNull ImageView rlLoading, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.rlLoading = rlLoading;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchImgLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchImgLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; with attachToRoot false the inflater returns the
    // layout's root, which bind needs.
    View root = inflater.inflate(R.layout.search_img_loading_layout, parent, false);
    // attachToParent true with a null parent fails on this call, so callers pass a parent whenever
    // they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchImgLoadingLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_loading;
      ImageView ivLoading = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.rl_loading;
      // The view is cast to ImageView, so the view with this id in the layout must be an
      // ImageView, or a ClassCastException is thrown instead of the missing-view error.
      ImageView rlLoading = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rlLoading == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new SearchImgLoadingLayoutBinding((ConstraintLayout) rootView, ivLoading, rlLoading,
          tvCancel);
    }
    // id still holds the lookup that returned null, because every step assigns it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
