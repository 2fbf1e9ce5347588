/*
 * Holds typed references to the views of the activity_about_us layout. Either inflate overload
 * builds the layout and hands its root to bind. bind finds seven required children and passes
 * them, with the root, to the private constructor. A missing child ends the walk with a
 * NullPointerException naming its resource, so an instance exists only when every view was found.
 * All fields are final and set once, so the binding reflects the tree as it stood when bound.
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

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * 关于我们
 */
public final class ActivityAboutUsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llAbout1;

  @NonNull
  public final LinearLayout llAbout2;

  @NonNull
  public final LinearLayout llAbout3;

  @NonNull
  public final LinearLayout llAbout4;

  @NonNull
  public final TextView tvTest;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogo,
      @NonNull LinearLayout llAbout1, @NonNull LinearLayout llAbout2,
      @NonNull LinearLayout llAbout3, @NonNull LinearLayout llAbout4, @NonNull TextView tvTest,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.llAbout1 = llAbout1;
    this.llAbout2 = llAbout2;
    this.llAbout3 = llAbout3;
    this.llAbout4 = llAbout4;
    this.tvTest = tvTest;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout parameters, because
    // there is no container to build them from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToParent to false lets the inflater build layout
    // parameters from the parent without adding the view. Attaching happens on the next lines, so
    // the value returned here is the layout root itself, which bind needs.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // A walk that finds every view returns from inside this block. Any break skips that return and
    // falls through to the throw below, with id still holding the lookup that failed.
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_about_1;
      LinearLayout llAbout1 = ViewBindings.findChildViewById(rootView, id);
      if (llAbout1 == null) {
        break missingId;
      }

      id = R.id.ll_about_2;
      LinearLayout llAbout2 = ViewBindings.findChildViewById(rootView, id);
      if (llAbout2 == null) {
        break missingId;
      }

      id = R.id.ll_about_3;
      LinearLayout llAbout3 = ViewBindings.findChildViewById(rootView, id);
      if (llAbout3 == null) {
        break missingId;
      }

      id = R.id.ll_about_4;
      LinearLayout llAbout4 = ViewBindings.findChildViewById(rootView, id);
      if (llAbout4 == null) {
        break missingId;
      }

      id = R.id.tv_test;
      TextView tvTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTest == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; binding any other view type throws
      // ClassCastException here.
      return new ActivityAboutUsBinding((LinearLayout) rootView, ivLogo, llAbout1, llAbout2,
          llAbout3, llAbout4, tvTest, tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
