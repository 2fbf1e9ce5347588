/*
 * Binds R.layout.item_background_tasks, a LinearLayout root, and exposes six ImageViews and one
 * TextView as public final fields. inflate builds the tree and passes the root to bind. bind
 * resolves all seven ids in a fixed order before the private constructor runs, so a binding is
 * either complete or not created at all. A missing id ends the lookups early and is reported
 * through a NullPointerException whose message carries that id's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.milaren.asp.R;

public final class ItemBackgroundTasksBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, the type bind casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAiTag;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivPrivate;

  @NonNull
  public final ImageView ivResultUrl;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvStatus;

  private ItemBackgroundTasksBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAiTag,
      @NonNull ImageView ivBg, @NonNull ImageView ivCheck, @NonNull ImageView ivPrivate,
      @NonNull ImageView ivResultUrl, @NonNull ImageView ivStatus, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivAiTag = ivAiTag;
    this.ivBg = ivBg;
    this.ivCheck = ivCheck;
    this.ivPrivate = ivPrivate;
    this.ivResultUrl = ivResultUrl;
    this.ivStatus = ivStatus;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBackgroundTasksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBackgroundTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from parent. inflate
    // still returns the root itself, which is what bind expects.
    View root = inflater.inflate(R.layout.item_background_tasks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBackgroundTasksBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The checks run in this order: iv_ai_tag, iv_bg, iv_check, iv_private, iv_resultUrl,
    // iv_status, tv_status. If iv_check and tv_status are both missing, the block breaks at
    // iv_check with id set to R.id.iv_check, and tv_status is never looked up.
    missingId: {
      id = R.id.iv_ai_tag;
      ImageView ivAiTag = ViewBindings.findChildViewById(rootView, id);
      if (ivAiTag == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_private;
      ImageView ivPrivate = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivate == null) {
        break missingId;
      }

      id = R.id.iv_resultUrl;
      ImageView ivResultUrl = ViewBindings.findChildViewById(rootView, id);
      if (ivResultUrl == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ItemBackgroundTasksBinding((LinearLayout) rootView, ivAiTag, ivBg, ivCheck,
          ivPrivate, ivResultUrl, ivStatus, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
