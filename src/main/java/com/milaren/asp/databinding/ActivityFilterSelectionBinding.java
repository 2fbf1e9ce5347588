/*
 * Holds direct references to the views of the activity_filter_selection layout, so callers avoid
 * repeated id lookups. Either inflate overload creates the layout and passes its root to bind.
 * bind can also be called on a view inflated elsewhere; it finds the checkbox, the frame and the
 * three image views by id and builds the binding. A binding is returned only when all five
 * children exist; otherwise bind throws NullPointerException carrying the failing id's resource
 * name.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.milaren.asp.R;
import com.milaren.asp.view.ZoomImageBgView;
import com.milaren.asp.view.ZoomImageView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * 添加特效
 */
public final class ActivityFilterSelectionBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot; bind casts the given view to
   * ConstraintLayout, so a root of another type fails with ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final CheckBox cbCutout;

  public final FrameLayout flLayout;

  public final ZoomImageView im1;

  public final ZoomImageBgView imBg;

  public final ImageView ivMenu;

  private ActivityFilterSelectionBinding(ConstraintLayout rootView, CheckBox cbCutout,
      FrameLayout flLayout, ZoomImageView im1, ZoomImageBgView imBg, ImageView ivMenu) {
    this.rootView = rootView;
    this.cbCutout = cbCutout;
    this.flLayout = flLayout;
    this.im1 = im1;
    this.imBg = imBg;
    this.ivMenu = ivMenu;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a parent and stays detached until
   * the caller adds it somewhere.
   */
  public static ActivityFilterSelectionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it receives addView.
   */
  public static ActivityFilterSelectionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // false is passed so the inflater uses parent only for layout params and returns the layout's
    // own root; with true it would return parent instead, and bind would then search the wrong
    // view.
    View root = inflater.inflate(R.layout.activity_filter_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityFilterSelectionBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.cb_Cutout;
      CheckBox cbCutout = ViewBindings.findChildViewById(rootView, id);
      if (cbCutout == null) {
        break missingId;
      }

      id = R.id.fl_layout;
      FrameLayout flLayout = ViewBindings.findChildViewById(rootView, id);
      if (flLayout == null) {
        break missingId;
      }

      id = R.id.im1;
      ZoomImageView im1 = ViewBindings.findChildViewById(rootView, id);
      if (im1 == null) {
        break missingId;
      }

      id = R.id.im_bg;
      ZoomImageBgView imBg = ViewBindings.findChildViewById(rootView, id);
      if (imBg == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; each field is then non-null for the binding's
      // lifetime.
      return new ActivityFilterSelectionBinding((ConstraintLayout) rootView, cbCutout, flLayout,
          im1, imBg, ivMenu);
    }
    // id still holds the id of the lookup that broke out, so the message names that view in
    // package:id/name form, for example the entry for im_bg when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
