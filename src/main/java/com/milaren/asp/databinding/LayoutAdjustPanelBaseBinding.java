/*
 * Binds the layout_adjust_panel_base layout, rooted in a LinearLayout, to two FrameLayout fields,
 * an inner LinearLayout and a TextView. Callers inflate through either overload or bind an
 * existing view. bind resolves fl_panel_close, fl_panel_ok, ll_panel_content and tv_panel_title in
 * that order and constructs the binding only after all four are found.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutAdjustPanelBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flPanelClose;

  @NonNull
  public final FrameLayout flPanelOk;

  /**
   * Found by searching the root's children for ll_panel_content, so it is a separate view from
   * rootView even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout llPanelContent;

  @NonNull
  public final TextView tvPanelTitle;

  private LayoutAdjustPanelBaseBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flPanelClose, @NonNull FrameLayout flPanelOk,
      @NonNull LinearLayout llPanelContent, @NonNull TextView tvPanelTitle) {
    this.rootView = rootView;
    this.flPanelClose = flPanelClose;
    this.flPanelOk = flPanelOk;
    this.llPanelContent = llPanelContent;
    this.tvPanelTitle = tvPanelTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdjustPanelBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdjustPanelBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_adjust_panel_base, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdjustPanelBaseBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource ID for the error below.
    int id;
    // The lookups differ in type: the first two are cast to FrameLayout and the third to
    // LinearLayout. A view of the wrong type under one of these IDs fails with ClassCastException,
    // not the missing-view error.
    missingId: {
      id = R.id.fl_panel_close;
      FrameLayout flPanelClose = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flPanelClose == null) {
        break missingId;
      }

      id = R.id.fl_panel_ok;
      FrameLayout flPanelOk = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flPanelOk == null) {
        break missingId;
      }

      id = R.id.ll_panel_content;
      LinearLayout llPanelContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPanelContent == null) {
        break missingId;
      }

      id = R.id.tv_panel_title;
      TextView tvPanelTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPanelTitle == null) {
        break missingId;
      }

      return new LayoutAdjustPanelBaseBinding((LinearLayout) rootView, flPanelClose, flPanelOk,
          llPanelContent, tvPanelTitle);
    }
    // id here is the first of the four IDs whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
