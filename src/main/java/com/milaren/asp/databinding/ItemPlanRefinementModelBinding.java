/*
 * Binds the item_plan_refinement_model layout, whose LinearLayout root holds a select ImageView
 * and two TextViews for a model name and a description. bind checks the three children in the
 * order iv_select, tv_model_desc, tv_model_name and throws on the first one missing. llContent is
 * not looked up but is the root view itself, so llContent and getRoot() return the same
 * LinearLayout. Both inflate overloads route through bind, so any instance has all four fields
 * set.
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

public final class ItemPlanRefinementModelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvModelDesc;

  @NonNull
  public final TextView tvModelName;

  private ItemPlanRefinementModelBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSelect, @NonNull LinearLayout llContent,
      @NonNull TextView tvModelDesc, @NonNull TextView tvModelName) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.llContent = llContent;
    this.tvModelDesc = tvModelDesc;
    this.tvModelName = tvModelName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanRefinementModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanRefinementModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which bind needs because it casts that root to LinearLayout.
    View root = inflater.inflate(R.layout.item_plan_refinement_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanRefinementModelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      // No id lookup is done for llContent, so this step cannot break out of the block. It only
      // needs the root to be a LinearLayout, and the same cast is repeated for the first
      // constructor argument.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.tv_model_desc;
      TextView tvModelDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvModelDesc == null) {
        break missingId;
      }

      id = R.id.tv_model_name;
      TextView tvModelName = ViewBindings.findChildViewById(rootView, id);
      if (tvModelName == null) {
        break missingId;
      }

      return new ItemPlanRefinementModelBinding((LinearLayout) rootView, ivSelect, llContent,
          tvModelDesc, tvModelName);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
