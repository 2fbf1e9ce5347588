/*
 * Binds the item_local_around layout, a LinearLayout root with two required TextViews, to typed
 * fields. Inflation creates the tree and bind resolves locationDetail, then locationTitle,
 * throwing when either one is absent.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemLocalAroundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView locationDetail;

  @NonNull
  public final TextView locationTitle;

  private ItemLocalAroundBinding(@NonNull LinearLayout rootView,
      @NonNull TextView locationDetail, @NonNull TextView locationTitle) {
    this.rootView = rootView;
    this.locationDetail = locationDetail;
    this.locationTitle = locationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocalAroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocalAroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent the root gets no container layout params, and the branch below must not
    // run.
    View root = inflater.inflate(R.layout.item_local_around, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocalAroundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // location_detail is checked before location_title, so when both are missing only
      // location_detail is named.
      id = R.id.location_detail;
      TextView locationDetail = ViewBindings.findChildViewById(rootView, id);
      if (locationDetail == null) {
        break missingId;
      }

      id = R.id.location_title;
      TextView locationTitle = ViewBindings.findChildViewById(rootView, id);
      if (locationTitle == null) {
        break missingId;
      }

      // Fields are final and set once here, so a binding always refers to the views found at bind
      // time.
      return new ItemLocalAroundBinding((LinearLayout) rootView, locationDetail, locationTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
