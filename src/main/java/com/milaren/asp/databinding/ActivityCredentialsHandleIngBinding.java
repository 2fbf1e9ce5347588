/*
 * Binds the activity_credentials_handle_ing layout, a ConstraintLayout holding three ImageView
 * fields. inflate builds the tree, and bind finds the three views by id. The holder is constructed
 * only when each view is present, so no field is ever null.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityCredentialsHandleIngBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivBack;

  public final ImageView ivCredentials;

  public final ImageView ivFinishShooting;

  private ActivityCredentialsHandleIngBinding(ConstraintLayout rootView,
      ImageView ivBack, ImageView ivCredentials,
      ImageView ivFinishShooting) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCredentials = ivCredentials;
    this.ivFinishShooting = ivFinishShooting;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityCredentialsHandleIngBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCredentialsHandleIngBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. When attachToParent is true the root is added to parent
    // here, which must then be non-null.
    View root = inflater.inflate(R.layout.activity_credentials_handle_ing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCredentialsHandleIngBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The first absent view among iv_back, iv_credentials and iv_finish_shooting, in that order,
      // is the one reported. For example, missing only iv_finish_shooting passes two lookups and
      // fails on the third.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_credentials;
      ImageView ivCredentials = ViewBindings.findChildViewById(rootView, id);
      if (ivCredentials == null) {
        break missingId;
      }

      id = R.id.iv_finish_shooting;
      ImageView ivFinishShooting = ViewBindings.findChildViewById(rootView, id);
      if (ivFinishShooting == null) {
        break missingId;
      }

      return new ActivityCredentialsHandleIngBinding((ConstraintLayout) rootView, ivBack,
          ivCredentials, ivFinishShooting);
    }
    // Converts the failing id to its full resource name so the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
