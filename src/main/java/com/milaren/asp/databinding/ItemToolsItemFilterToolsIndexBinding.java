/*
 * Exposes the five TextViews of the item_tools_item_filter_tools_index layout under a LinearLayout
 * root. inflate builds the tree and calls bind. bind checks tv_edt, tv_msg, tv_rome, tv_run and
 * tv_title one after another and stops at the first one that is absent. Only when all five resolve
 * does bind call the private constructor, so a returned binding holds no null fields.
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

public final class ItemToolsItemFilterToolsIndexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEdt;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvRome;

  @NonNull
  public final TextView tvRun;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, after every argument has been checked for null.
   */
  private ItemToolsItemFilterToolsIndexBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvEdt, @NonNull TextView tvMsg, @NonNull TextView tvRome,
      @NonNull TextView tvRun, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvEdt = tvEdt;
    this.tvMsg = tvMsg;
    this.tvRome = tvRome;
    this.tvRun = tvRun;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToolsItemFilterToolsIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate: null parent, no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToolsItemFilterToolsIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tools_item_filter_tools_index, parent, false);
    if (attachToParent) {
      // A non-null parent is needed when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToolsItemFilterToolsIndexBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.tv_edt;
      TextView tvEdt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEdt == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_rome;
      TextView tvRome = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRome == null) {
        break missingId;
      }

      // A view with this id that is not a TextView makes the cast throw ClassCastException instead
      // of reaching the null check.
      id = R.id.tv_run;
      TextView tvRun = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRun == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemToolsItemFilterToolsIndexBinding((LinearLayout) rootView, tvEdt, tvMsg, tvRome,
          tvRun, tvTitle);
    }
    // For example, if tv_msg is absent, id still holds tv_msg, so the error reads Missing required
    // view with ID: followed by a name ending in :id/tv_msg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
