/*
 * Binds the product-search screen layout, whose root is a CoordinatorLayout. inflate builds the
 * tree from R.layout.activity_product_search and passes its root to bind. bind takes the root
 * itself as the coordinator view, then finds six children by id, among them a custom
 * EditImageBorderView, a NestedScrollView and a RecyclerView. All of them go to the private
 * constructor, and the first id not found makes bind throw instead of return.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.milaren.asp.R;
import com.milaren.asp.view.EditImageBorderView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityProductSearchBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The same object that getRoot returns: it is the root cast to CoordinatorLayout, not a separate
   * child lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final EditImageBorderView editImg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivProductImg;

  @NonNull
  public final NestedScrollView nsvView;

  @NonNull
  public final RecyclerView rcList;

  @NonNull
  public final TextView tvFind;

  private ActivityProductSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinator, @NonNull EditImageBorderView editImg,
      @NonNull ImageView ivClose, @NonNull ImageView ivProductImg,
      @NonNull NestedScrollView nsvView, @NonNull RecyclerView rcList, @NonNull TextView tvFind) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.editImg = editImg;
    this.ivClose = ivClose;
    this.ivProductImg = ivProductImg;
    this.nsvView = nsvView;
    this.rcList = rcList;
    this.tvFind = tvFind;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout root; any attaching happens
    // through addView below.
    View root = inflater.inflate(R.layout.activity_product_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductSearchBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The root stands in for the coordinator view, so this cast runs before any lookup. A root
      // of another type throws ClassCastException here, ahead of any missing-id check.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      // Only the six children from here on can be reported as missing; the coordinator never can
      // be, since it is the root itself.
      id = R.id.edit_img;
      EditImageBorderView editImg = ViewBindings.findChildViewById(rootView, id);
      if (editImg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_product_img;
      ImageView ivProductImg = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImg == null) {
        break missingId;
      }

      id = R.id.nsv_view;
      NestedScrollView nsvView = ViewBindings.findChildViewById(rootView, id);
      if (nsvView == null) {
        break missingId;
      }

      id = R.id.rc_list;
      RecyclerView rcList = ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.tv_find;
      TextView tvFind = ViewBindings.findChildViewById(rootView, id);
      if (tvFind == null) {
        break missingId;
      }

      return new ActivityProductSearchBinding((CoordinatorLayout) rootView, coordinator, editImg,
          ivClose, ivProductImg, nsvView, rcList, tvFind);
    }
    // id is the last value assigned before the break. For example, it is R.id.nsv_view if
    // edit_img, iv_close and iv_product_img were found but nsv_view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
