/*
 * Binds the load-more-failure layout: a LinearLayout root, also exposed as llLoadFail, with an
 * image, a message text and a refresh text as required children. bind looks the children up in
 * field order, with the root cast placed between the image and the message. It stops at the first
 * absent view and puts that view's resource name into the thrown message. inflate creates the
 * tree, optionally attaches it, and delegates to bind.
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

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class LayoutLoadMoreFailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final LinearLayout llLoadFail;

  @NonNull
  public final TextView tvEmptyMessage;

  @NonNull
  public final TextView tvRefresh;

  private LayoutLoadMoreFailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEmpty,
      @NonNull LinearLayout llLoadFail, @NonNull TextView tvEmptyMessage,
      @NonNull TextView tvRefresh) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.llLoadFail = llLoadFail;
    this.tvEmptyMessage = tvEmptyMessage;
    this.tvRefresh = tvRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadMoreFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadMoreFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation; the addView below attaches once and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_load_more_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadMoreFailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      // The cast sets no id, so a ClassCastException here is not turned into the missing-view
      // message.
      LinearLayout llLoadFail = (LinearLayout) rootView;

      id = R.id.tv_empty_message;
      TextView tvEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyMessage == null) {
        break missingId;
      }

      // For example, if only tv_refresh is absent, the break leaves id at R.id.tv_refresh and the
      // message names it.
      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      return new LayoutLoadMoreFailBinding((LinearLayout) rootView, ivEmpty, llLoadFail,
          tvEmptyMessage, tvRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
