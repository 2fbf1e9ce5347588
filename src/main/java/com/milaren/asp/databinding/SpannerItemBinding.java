/*
 * Inflates spanner_item and binds the single TextView inside its LinearLayout root. inflate
 * creates the tree and passes it to bind, which finds the view by id among the root's descendants.
 * If the view is absent, bind throws a NullPointerException naming the id; otherwise it returns a
 * binding holding the root and the view.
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

public final class SpannerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView TextView;

  private SpannerItemBinding(@NonNull LinearLayout rootView, @NonNull TextView TextView) {
    this.rootView = rootView;
    this.TextView = TextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the inflater return this layout's root, not the parent, so bind
    // searches the item's own tree.
    View root = inflater.inflate(R.layout.spanner_item, parent, false);
    // Attaching requires a non-null parent, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpannerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.TextView;
      TextView TextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (TextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new SpannerItemBinding((LinearLayout) rootView, TextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
