/*
 * Plain view binding for the item_agent_index layout. inflate builds the views and hands the root
 * to bind, which looks up the image and title views by id. If a view is missing, bind throws a
 * NullPointerException that names the first id not found.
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

public final class ItemAgentIndexBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView imageView;

  public final TextView tvTitle;

  private ItemAgentIndexBinding(LinearLayout rootView, ImageView imageView,
      TextView tvTitle) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemAgentIndexBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemAgentIndexBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false and added by hand below, so the parent still supplies layout
    // parameters in both cases; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_agent_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemAgentIndexBinding bind(View rootView) {
    // id holds the view that is looked up, so a missing one can be named in the exception
    int id;
    // The labelled block lets any failed lookup jump straight to the error path, with id still
    // holding that view's id.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, otherwise this cast throws.
      return new ItemAgentIndexBinding((LinearLayout) rootView, imageView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
