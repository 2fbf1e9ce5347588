/*
 * Binds item_bluetooth_device: a LinearLayout root holding a ConstraintLayout, an ImageView and
 * four TextViews, all required. bind resolves cl_view, iv_status, tv_connect, tv_delete, tv_name
 * and tv_success in that order. It throws a NullPointerException naming the first missing ID. The
 * two inflate overloads differ only in whether a parent supplies layout params and receives the
 * view.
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

public final class ItemBluetoothDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The nested ConstraintLayout is exposed separately because getRoot() returns the outer
   * LinearLayout, not this inner container.
   */
  @NonNull
  public final ConstraintLayout clView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvConnect;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSuccess;

  private ItemBluetoothDeviceBinding(@NonNull final LinearLayout rootView,
      @NonNull final ConstraintLayout clView, @NonNull final ImageView ivStatus,
      @NonNull final TextView tvConnect, @NonNull final TextView tvDelete,
      @NonNull final TextView tvName, @NonNull final TextView tvSuccess) {
    this.rootView = rootView;
    this.clView = clView;
    this.ivStatus = ivStatus;
    this.tvConnect = tvConnect;
    this.tvDelete = tvDelete;
    this.tvName = tvName;
    this.tvSuccess = tvSuccess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBluetoothDeviceBinding bind(@NonNull final View rootView) {
    // findChildViewById searches the whole subtree below the root, so these views may sit inside
    // cl_view rather than directly under the root.
    final ConstraintLayout clView = ViewBindings.findChildViewById(rootView, R.id.cl_view);
    if (clView == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.cl_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final ImageView ivStatus = ViewBindings.findChildViewById(rootView, R.id.iv_status);
    if (ivStatus == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.iv_status);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The four TextView lookups share a type, so each ID must be checked against its own field
    // name.
    final TextView tvConnect = ViewBindings.findChildViewById(rootView, R.id.tv_connect);
    if (tvConnect == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.tv_connect);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final TextView tvDelete = ViewBindings.findChildViewById(rootView, R.id.tv_delete);
    if (tvDelete == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.tv_delete);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
    if (tvName == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.tv_name);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Last lookup: if this throws, every earlier view was already found.
    final TextView tvSuccess = ViewBindings.findChildViewById(rootView, R.id.tv_success);
    if (tvSuccess == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.tv_success);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // tvConnect, tvDelete, tvName and tvSuccess are all TextViews, so the compiler would not catch
    // a swap in this argument list. Their order must match the constructor's parameters.
    return new ItemBluetoothDeviceBinding((LinearLayout) rootView, clView, ivStatus, tvConnect,
        tvDelete, tvName, tvSuccess);
  }

  @NonNull
  public static ItemBluetoothDeviceBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent, the root's layout params come only from the layout file and the view is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBluetoothDeviceBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params
    // while returning the item root itself.
    final View root = inflater.inflate(R.layout.item_bluetooth_device, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent; otherwise this line throws.
      parent.addView(root);
    }
    return bind(root);
  }
}
