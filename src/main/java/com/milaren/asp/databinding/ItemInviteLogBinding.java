/*
 * Wraps the item_invite_log layout, a LinearLayout root with three required TextViews, in typed
 * fields. Both inflate methods hand the tree to bind. bind finds tvPhone, tvStatus and tvTime in
 * order and fails on the first one missing.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemInviteLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  private ItemInviteLogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPhone,
      @NonNull TextView tvStatus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvPhone = tvPhone;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind works on the same object whether or not the branch
    // below adds it to parent.
    View root = inflater.inflate(R.layout.item_invite_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteLogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order phone, status, time decides which view is reported: if tv_status and tv_time are
      // both absent, only tv_status appears in the message.
      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Casting to LinearLayout fixes the root type; a layout with any other root throws
      // ClassCastException here.
      return new ItemInviteLogBinding((LinearLayout) rootView, tvPhone, tvStatus, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown even though no reference was dereferenced; it only signals a
    // missing required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
