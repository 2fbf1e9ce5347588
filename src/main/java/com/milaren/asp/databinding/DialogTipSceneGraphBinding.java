/*
 * Binds the dialog_tip_scene_graph layout, whose root is a ConstraintLayout, to one ImageView, one
 * BLTextView and two TextViews. Inflating goes through bind, which fetches the four children once
 * in a fixed order and throws a NullPointerException naming the first id it cannot find. After
 * that, getRoot and the public fields give direct access to the tree.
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

import com.easy.core.background.view.BLTextView;
import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogTipSceneGraphBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final BLTextView tvCancel;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  private DialogTipSceneGraphBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLoading, @NonNull BLTextView tvCancel, @NonNull TextView tvTip,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.tvCancel = tvCancel;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipSceneGraphBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipSceneGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params from it. The root is added
    // below, and only on request.
    View root = inflater.inflate(R.layout.dialog_tip_scene_graph, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipSceneGraphBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go iv_loading, tv_cancel, tv_tip, tv_title, with id updated before each one. A null
    // result breaks with id left on the missing view.
    missingId: {
      id = R.id.iv_loading;
      ImageView ivLoading = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      // The cast requires tv_cancel to be a BLTextView in the layout; a plain TextView there would
      // throw ClassCastException.
      BLTextView tvCancel = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast succeeds only when the layout's top element is a ConstraintLayout.
      return new DialogTipSceneGraphBinding((ConstraintLayout) rootView, ivLoading, tvCancel, tvTip,
          tvTitle);
    }
    // The id is turned into its resource name for the message before the NullPointerException is
    // thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
