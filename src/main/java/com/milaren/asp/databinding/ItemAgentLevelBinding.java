/*
 * Plain view binding for the item_agent_level layout. inflate builds the views and passes the root
 * to bind, which looks up the selection image and the level name by id. If a view is missing, bind
 * throws a NullPointerException that names the first one not found.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;
import com.milaren.asp.R;

public final class ItemAgentLevelBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivSelect;

  public final TextView tvLevelName;

  private ItemAgentLevelBinding(LinearLayout rootView, ImageView ivSelect,
      TextView tvLevelName) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.tvLevelName = tvLevelName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemAgentLevelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemAgentLevelBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_agent_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemAgentLevelBinding bind(View rootView) {
    // id holds the view that is looked up, so a missing one can be named in the exception
    int id;
    // Lookups run in order, so when both views are missing only iv_select is reported.
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_level_name;
      TextView tvLevelName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLevelName == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, otherwise this cast throws.
      return new ItemAgentLevelBinding((LinearLayout) rootView, ivSelect, tvLevelName);
    }
    // getResourceName gives the full resource name of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
