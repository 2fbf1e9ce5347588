/*
 * Binds item_camerasdk_list_image: a FrameLayout root with a checkmark ImageView, an image
 * ImageView and a mask View, each required. bind looks them up in that order and throws on the
 * first absent one. The inflate overloads create the tree and reuse bind.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemCamerasdkListImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView checkmark;

  @NonNull
  public final ImageView image;

  @NonNull
  public final View mask;

  private ItemCamerasdkListImageBinding(@NonNull final FrameLayout rootView,
      @NonNull final ImageView checkmark, @NonNull final ImageView image,
      @NonNull final View mask) {
    this.rootView = rootView;
    this.checkmark = checkmark;
    this.image = image;
    this.mask = mask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCamerasdkListImageBinding bind(@NonNull final View rootView) {
    final ImageView checkmark = ViewBindings.findChildViewById(rootView, R.id.checkmark);
    if (checkmark == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.checkmark);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // This lookup takes its ID constant from com.umeng.cconfig.R instead of the app's own R. The
    // layout's image view must resolve to that same constant, or the lookup returns null and bind
    // throws.
    final ImageView image = ViewBindings.findChildViewById(rootView, com.umeng.cconfig.R.id.image);
    if (image == null) {
      final String missingId = rootView.getResources().getResourceName(com.umeng.cconfig.R.id.image);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // mask is held as a plain View, so any widget type under this ID is accepted.
    final View mask = ViewBindings.findChildViewById(rootView, R.id.mask);
    if (mask == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.mask);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Reached only when all three children exist; the root must also be a FrameLayout for the cast
    // to succeed.
    return new ItemCamerasdkListImageBinding((FrameLayout) rootView, checkmark, image, mask);
  }

  @NonNull
  public static ItemCamerasdkListImageBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCamerasdkListImageBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent, if any, supplies layout params only; attachment is the separate step that
    // follows.
    final View root = inflater.inflate(R.layout.item_camerasdk_list_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
