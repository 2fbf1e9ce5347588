/*
 * Binds the product-privacy screen layout, whose LinearLayout root holds three ImageViews, a
 * TextView and two RelativeLayouts. inflate builds the tree from
 * R.layout.activity_product_privacy, adds it to a parent only on request, and passes the root to
 * bind. bind finds the six views by id in a fixed order and builds the binding through the private
 * constructor, or throws naming the first id it could not find.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityProductPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView open;

  @NonNull
  public final ImageView privacy;

  @NonNull
  public final TextView privateSuccess;

  @NonNull
  public final RelativeLayout productOpen;

  @NonNull
  public final RelativeLayout productPrivate;

  private ActivityProductPrivacyBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull ImageView open, @NonNull ImageView privacy, @NonNull TextView privateSuccess,
      @NonNull RelativeLayout productOpen, @NonNull RelativeLayout productPrivate) {
    this.rootView = rootView;
    this.back = back;
    this.open = open;
    this.privacy = privacy;
    this.privateSuccess = privateSuccess;
    this.productOpen = productOpen;
    this.productPrivate = productPrivate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by addView below, only when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_product_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductPrivacyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run in the order back, open, privacy, private_success, product_open,
    // product_private. If both open and privacy were absent, the break happens at open and only
    // that id is reported.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.open;
      ImageView open = ViewBindings.findChildViewById(rootView, id);
      if (open == null) {
        break missingId;
      }

      id = R.id.privacy;
      ImageView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.private_success;
      TextView privateSuccess = ViewBindings.findChildViewById(rootView, id);
      if (privateSuccess == null) {
        break missingId;
      }

      id = R.id.product_open;
      RelativeLayout productOpen = ViewBindings.findChildViewById(rootView, id);
      if (productOpen == null) {
        break missingId;
      }

      id = R.id.product_private;
      RelativeLayout productPrivate = ViewBindings.findChildViewById(rootView, id);
      if (productPrivate == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; a root that is not a LinearLayout fails the
      // cast here.
      return new ActivityProductPrivacyBinding((LinearLayout) rootView, back, open, privacy,
          privateSuccess, productOpen, productPrivate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
