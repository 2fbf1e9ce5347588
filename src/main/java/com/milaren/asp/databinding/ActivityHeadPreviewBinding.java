/*
 * Wraps the activity_head_preview layout: one image view and two text views under a LinearLayout
 * root. inflate builds the view tree and forwards its root to bind, which resolves iv_head,
 * tv_cancel and tv_modify in that order. The constructor is private, so every instance comes from
 * bind and carries three non-null children, or bind throws NullPointerException naming the missing
 * id.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * 图片预览模式
 */
public final class ActivityHeadPreviewBinding implements ViewBinding {
  /**
   * getRoot returns this LinearLayout; bind casts the supplied view to that type.
   */
  private final LinearLayout rootView;

  public final ImageView ivHead;

  public final TextView tvCancel;

  public final TextView tvModify;

  private ActivityHeadPreviewBinding(LinearLayout rootView, ImageView ivHead, TextView tvCancel,
      TextView tvModify) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvCancel = tvCancel;
    this.tvModify = tvModify;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityHeadPreviewBinding inflate(LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent layout params, nothing attached.
    return inflate(inflater, null, false);
  }

  public static ActivityHeadPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own top view, which bind
    // requires.
    View root = inflater.inflate(R.layout.activity_head_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order decides which id is reported when several are missing: with both tv_cancel and
   * tv_modify absent, the message names tv_cancel.
   */
  public static ActivityHeadPreviewBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_modify;
      TextView tvModify = ViewBindings.findChildViewById(rootView, id);
      if (tvModify == null) {
        break missingId;
      }

      // The root cast succeeds only if the layout's top element is a LinearLayout.
      return new ActivityHeadPreviewBinding((LinearLayout) rootView, ivHead, tvCancel, tvModify);
    }
    // Builds the message from the resource name of the last id assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
