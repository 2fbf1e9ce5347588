/*
 * Holds typed references to the RecyclerView and the add TextView of the
 * activity_picture_classification layout, whose root is a LinearLayout. inflate builds the tree
 * and bind looks up both children, throwing a NullPointerException that names the first missing
 * ID.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityPictureClassificationBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView rcList;

  public final TextView tvAdd;

  private ActivityPictureClassificationBinding(LinearLayout rootView, RecyclerView rcList,
      TextView tvAdd) {
    this.rootView = rootView;
    this.rcList = rcList;
    this.tvAdd = tvAdd;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityPictureClassificationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPictureClassificationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only supplies layout params; addView then needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_picture_classification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPictureClassificationBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this block, and id still holds the ID that was not found,
    // so the error message names it.
    missingId: {
      id = R.id.rc_list;
      RecyclerView rcList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so a root of another type throws ClassCastException.
      return new ActivityPictureClassificationBinding((LinearLayout) rootView, rcList, tvAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
