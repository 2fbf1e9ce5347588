/*
 * Binds the activity_one_key_beautify layout to typed final fields; the layout has a LinearLayout
 * root holding one FrameLayout, six ImageViews and one inner LinearLayout. Both inflate overloads
 * build the view tree from the layout resource and pass its root to bind, which looks up each
 * required child by ID in a fixed order. Only when all eight lookups succeed does bind call the
 * private constructor, so every field of an instance is non-null. The first absent ID instead ends
 * in a NullPointerException naming that resource.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityOneKeyBeautifyBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot. bind casts the view it is given to LinearLayout, so a
   * root of another type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flOneKeyImage;

  @NonNull
  public final ImageView ivOneKeyBack;

  @NonNull
  public final ImageView ivOneKeyBgTransparency;

  @NonNull
  public final ImageView ivOneKeyImage;

  @NonNull
  public final ImageView ivOneKeyLoadingCompound;

  @NonNull
  public final ImageView ivOneKeyLoadingHd;

  @NonNull
  public final ImageView ivOneKeyLoadingPickOut;

  @NonNull
  public final LinearLayout llOneKeyProcess;

  /**
   * Private, so instances come only from bind, after every view has been checked.
   */
  private ActivityOneKeyBeautifyBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flOneKeyImage, @NonNull ImageView ivOneKeyBack,
      @NonNull ImageView ivOneKeyBgTransparency, @NonNull ImageView ivOneKeyImage,
      @NonNull ImageView ivOneKeyLoadingCompound, @NonNull ImageView ivOneKeyLoadingHd,
      @NonNull ImageView ivOneKeyLoadingPickOut, @NonNull LinearLayout llOneKeyProcess) {
    this.rootView = rootView;
    this.flOneKeyImage = flOneKeyImage;
    this.ivOneKeyBack = ivOneKeyBack;
    this.ivOneKeyBgTransparency = ivOneKeyBgTransparency;
    this.ivOneKeyImage = ivOneKeyImage;
    this.ivOneKeyLoadingCompound = ivOneKeyLoadingCompound;
    this.ivOneKeyLoadingHd = ivOneKeyLoadingHd;
    this.ivOneKeyLoadingPickOut = ivOneKeyLoadingPickOut;
    this.llOneKeyProcess = llOneKeyProcess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneKeyBeautifyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated without parent layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneKeyBeautifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, because LayoutInflater
    // would then return the parent instead of the layout root. The view is added by hand below, so
    // bind always receives the root.
    View root = inflater.inflate(R.layout.activity_one_key_beautify, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneKeyBeautifyBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before searching, so breaking out leaves id on the first
    // missing view. For example, a layout lacking iv_one_key_loading_hd reports that ID even
    // though the five views before it were found.
    missingId: {
      id = R.id.fl_one_key_image;
      FrameLayout flOneKeyImage = ViewBindings.findChildViewById(rootView, id);
      if (flOneKeyImage == null) {
        break missingId;
      }

      id = R.id.iv_one_key_back;
      ImageView ivOneKeyBack = ViewBindings.findChildViewById(rootView, id);
      if (ivOneKeyBack == null) {
        break missingId;
      }

      id = R.id.iv_one_key_bg_transparency;
      ImageView ivOneKeyBgTransparency = ViewBindings.findChildViewById(rootView, id);
      if (ivOneKeyBgTransparency == null) {
        break missingId;
      }

      id = R.id.iv_one_key_image;
      ImageView ivOneKeyImage = ViewBindings.findChildViewById(rootView, id);
      if (ivOneKeyImage == null) {
        break missingId;
      }

      id = R.id.iv_one_key_loading_compound;
      ImageView ivOneKeyLoadingCompound = ViewBindings.findChildViewById(rootView, id);
      if (ivOneKeyLoadingCompound == null) {
        break missingId;
      }

      id = R.id.iv_one_key_loading_hd;
      ImageView ivOneKeyLoadingHd = ViewBindings.findChildViewById(rootView, id);
      if (ivOneKeyLoadingHd == null) {
        break missingId;
      }

      id = R.id.iv_one_key_loading_pick_out;
      ImageView ivOneKeyLoadingPickOut = ViewBindings.findChildViewById(rootView, id);
      if (ivOneKeyLoadingPickOut == null) {
        break missingId;
      }

      id = R.id.ll_one_key_process;
      LinearLayout llOneKeyProcess = ViewBindings.findChildViewById(rootView, id);
      if (llOneKeyProcess == null) {
        break missingId;
      }

      return new ActivityOneKeyBeautifyBinding((LinearLayout) rootView, flOneKeyImage,
          ivOneKeyBack, ivOneKeyBgTransparency, ivOneKeyImage, ivOneKeyLoadingCompound,
          ivOneKeyLoadingHd, ivOneKeyLoadingPickOut, llOneKeyProcess);
    }
    // getResourceName turns the int ID into its package:type/name form for the message, such as
    // "com.milaren.asp:id/iv_one_key_back".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
