/*
 * Binds the notice layout: a RelativeLayout root, also exposed as rlContent, holding two image
 * views and a message text. bind looks up ivNotice, casts the root, then looks up rlLoading and
 * tvMsg. The first id not found ends the search and is named in the thrown exception. Both inflate
 * overloads create the tree, optionally attach it, and finish in bind.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class LayoutNoticeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNotice;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final RelativeLayout rlContent;

  /**
   * Declared as an ImageView, so the view with this id must be an ImageView.
   */
  @NonNull
  public final ImageView rlLoading;

  @NonNull
  public final TextView tvMsg;

  private LayoutNoticeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivNotice,
      @NonNull RelativeLayout rlContent, @NonNull ImageView rlLoading, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.ivNotice = ivNotice;
    this.rlContent = rlContent;
    this.rlLoading = rlLoading;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself; the addView below does it and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoticeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_notice;
      ImageView ivNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivNotice == null) {
        break missingId;
      }

      // Done after iv_notice resolves, so a missing iv_notice is reported before any cast problem.
      RelativeLayout rlContent = (RelativeLayout) rootView;

      id = R.id.rl_loading;
      ImageView rlLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlLoading == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      return new LayoutNoticeBinding((RelativeLayout) rootView, ivNotice, rlContent, rlLoading,
          tvMsg);
    }
    // id is iv_notice, rl_loading or tv_msg, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
