/*
 * Binds the loading layout: a ConstraintLayout root holding two ImageViews and a message TextView.
 * inflate builds the tree and hands it to bind. bind looks up each child by ID in a fixed order
 * and only constructs the binding once all are found. Callers take the root from getRoot and reach
 * children through the public final fields, which never change after construction.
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

import androidx.viewbinding.ViewBinding;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

public final class LoadingLayoutBeautifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLoading;

  /**
   * Not a child: bind assigns the cast root itself to this field, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout rlContent;

  @NonNull
  public final ImageView rlLoading;

  @NonNull
  public final TextView tvMsg;

  private LoadingLayoutBeautifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLoading, @NonNull ConstraintLayout rlContent,
      @NonNull ImageView rlLoading, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.rlContent = rlContent;
    this.rlLoading = rlLoading;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingLayoutBeautifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingLayoutBeautifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater derive layout params, while attaching stays manual. A
    // true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.loading_layout_beautify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingLayoutBeautifyBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id holding the missing view's ID.
    int id;
    // Lookups run iv_loading, rl_loading, tv_msg, and the first null stops the block. If both
    // iv_loading and tv_msg are absent, the error names iv_loading, because id still holds that ID
    // when the break happens.
    missingId: {
      id = R.id.iv_loading;
      ImageView ivLoading = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      // Needs no lookup and cannot trigger the break, but throws ClassCastException if the root is
      // not a ConstraintLayout.
      ConstraintLayout rlContent = (ConstraintLayout) rootView;

      id = R.id.rl_loading;
      ImageView rlLoading = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rlLoading == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      return new LoadingLayoutBeautifyBinding((ConstraintLayout) rootView, ivLoading, rlContent,
          rlLoading, tvMsg);
    }
    // Turns the numeric ID into its full resource name, so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
