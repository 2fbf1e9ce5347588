/*
 * Inflates rc_effect_image_list and exposes the RecyclerView inside its LinearLayout root. inflate
 * produces the tree and passes it to bind. bind finds the list by id among the root's descendants.
 * If the list is absent, bind throws a NullPointerException carrying the id's resource name;
 * otherwise it returns a binding that holds the root and the list.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class RcEffectImageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcEffectImageList;

  private RcEffectImageListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcEffectImageList) {
    this.rootView = rootView;
    this.rcEffectImageList = rcEffectImageList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcEffectImageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcEffectImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root; attaching, when asked,
    // happens through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.rc_effect_image_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcEffectImageListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rc_effect_image_list;
      RecyclerView rcEffectImageList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcEffectImageList == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so inflating a layout whose top-level view is another
      // class throws ClassCastException here rather than returning a binding.
      return new RcEffectImageListBinding((LinearLayout) rootView, rcEffectImageList);
    }
    // Only reachable after the lookup failed, so id is the list's id and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
