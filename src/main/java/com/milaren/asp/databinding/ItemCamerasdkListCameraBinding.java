/*
 * Wraps the item_camerasdk_list_camera layout, whose FrameLayout root exposes no child views, so
 * the binding holds only the root. bind does no ID lookups: it rejects a null view and casts the
 * rest.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBinding;

public final class ItemCamerasdkListCameraBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemCamerasdkListCameraBinding(@NonNull final FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCamerasdkListCameraBinding bind(@NonNull final View rootView) {
    // With no child lookups that could fail, this check is the only guard against null. Without
    // it, a null root would pass the cast and be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A non-FrameLayout root fails here with a ClassCastException.
    return new ItemCamerasdkListCameraBinding((FrameLayout) rootView);
  }

  @NonNull
  public static ItemCamerasdkListCameraBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCamerasdkListCameraBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The root is created unattached and added to parent only when attachToParent is true, which
    // then requires a non-null parent.
    final View root = inflater.inflate(R.layout.item_camerasdk_list_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
