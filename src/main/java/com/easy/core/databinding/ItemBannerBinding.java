/*
 * Binds the item_banner layout: a RelativeLayout root with an ImageView under iv_banner and a
 * TextView under tv_code_banner. Callers obtain an instance from either inflate overload or from
 * bind on an existing view, and in every case bind has confirmed both children exist.
 */
package com.easy.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.easy.core.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final TextView tvCodeBanner;

  private ItemBannerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBanner,
      @NonNull TextView tvCodeBanner) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.tvCodeBanner = tvCodeBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported below.
    int id;
    missingId: {
      // iv_banner is checked before tv_code_banner; when both are absent, the exception names
      // iv_banner.
      id = R.id.iv_banner;
      ImageView ivBanner = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.tv_code_banner;
      TextView tvCodeBanner = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCodeBanner == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, matching the type that getRoot returns.
      return new ItemBannerBinding((RelativeLayout) rootView, ivBanner, tvCodeBanner);
    }
    // Resources.getResourceName resolves the id left by the failed lookup; its result, not the
    // integer, appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
