/*
 * Binds the layout_def_toolbar layout, whose root is an appcompat Toolbar holding a
 * FilterImageView, two ImageViews, a LinearLayout and a TextView. inflate ends in bind, and bind
 * throws a NullPointerException naming the first missing child id. The root is exposed twice,
 * through getRoot and through the public tbToolbar field, which refer to the same Toolbar object.
 */
package com.easy.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.easy.core.R;
import com.easy.core.album.customize.FilterImageView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class LayoutDefToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final FilterImageView ivBarBack;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ImageView ivToolBarBg;

  @NonNull
  public final LinearLayout llRight;

  /**
   * Same object as rootView; set from the root in bind, not from an id lookup.
   */
  @NonNull
  public final Toolbar tbToolbar;

  @NonNull
  public final TextView tvBarTitle;

  private LayoutDefToolbarBinding(@NonNull Toolbar rootView, @NonNull FilterImageView ivBarBack,
      @NonNull ImageView ivTitle, @NonNull ImageView ivToolBarBg, @NonNull LinearLayout llRight,
      @NonNull Toolbar tbToolbar, @NonNull TextView tvBarTitle) {
    this.rootView = rootView;
    this.ivBarBack = ivBarBack;
    this.ivTitle = ivTitle;
    this.ivToolBarBg = ivToolBarBg;
    this.llRight = llRight;
    this.tbToolbar = tbToolbar;
    this.tvBarTitle = tvBarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDefToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDefToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for LayoutParams only; the Toolbar root is added by addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_def_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDefToolbarBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported below.
    int id;
    missingId: {
      id = R.id.iv_bar_back;
      // iv_bar_back must hold a FilterImageView, not just any ImageView, or this cast throws
      // ClassCastException.
      FilterImageView ivBarBack = (FilterImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBarBack == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.iv_toolBar_Bg;
      ImageView ivToolBarBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivToolBarBg == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      // No lookup here: findChildViewById skips the root, so the Toolbar is taken from rootView
      // directly, and id is not changed because this step cannot fail.
      Toolbar tbToolbar = (Toolbar) rootView;

      id = R.id.tv_bar_title;
      TextView tvBarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBarTitle == null) {
        break missingId;
      }

      return new LayoutDefToolbarBinding((Toolbar) rootView, ivBarBack, ivTitle, ivToolBarBg,
          llRight, tbToolbar, tvBarTitle);
    }
    // id is the lookup that failed; for example a layout missing only ll_right reports ll_right,
    // since the Toolbar step leaves id untouched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
