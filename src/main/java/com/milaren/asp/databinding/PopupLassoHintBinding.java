/*
 * Inflates the popup_lasso_hint layout and keeps typed references to four of its child views, so
 * callers never look them up again. Both inflate overloads end in bind, which finds each required
 * child by id among the root's descendants. It then either builds the binding or throws a
 * NullPointerException naming the first id it could not find. The root is cast to
 * ConstraintLayout, so the layout's top-level view must be one, and getRoot returns that same
 * object. Every field is final and set once in the private constructor, so a binding always points
 * into the one tree it was built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class PopupLassoHintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivLassoHintClose;

  @NonNull
  public final LinearLayout llLassoHint;

  @NonNull
  public final TextView tvShareHint;

  private PopupLassoHintBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDown,
      @NonNull ImageView ivLassoHintClose, @NonNull LinearLayout llLassoHint,
      @NonNull TextView tvShareHint) {
    this.rootView = rootView;
    this.ivDown = ivDown;
    this.ivLassoHintClose = ivLassoHintClose;
    this.llLassoHint = llLassoHint;
    this.tvShareHint = tvShareHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLassoHintBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to create layout params from, so the root's
    // own layout_ attributes are not applied until something attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLassoHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so it can build layout params, and attachToRoot
    // stays false. As a result the returned view is the layout's own root rather than the parent,
    // and bind searches the right tree.
    View root = inflater.inflate(R.layout.popup_lasso_hint, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLassoHintBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so when a break leaves the block, id still holds
    // the lookup that came back null. The error then names the first missing view in lookup order:
    // iv_down, then iv_lasso_hint_close, ll_lasso_hint and tv_share_hint.
    missingId: {
      id = R.id.iv_down;
      // findChildViewById returns null when no descendant has this id. The cast throws
      // ClassCastException if the view it finds is not an ImageView.
      ImageView ivDown = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.iv_lasso_hint_close;
      ImageView ivLassoHintClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLassoHintClose == null) {
        break missingId;
      }

      id = R.id.ll_lasso_hint;
      LinearLayout llLassoHint = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLassoHint == null) {
        break missingId;
      }

      id = R.id.tv_share_hint;
      TextView tvShareHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShareHint == null) {
        break missingId;
      }

      return new PopupLassoHintBinding((ConstraintLayout) rootView, ivDown, ivLassoHintClose,
          llLassoHint, tvShareHint);
    }
    // Reached only by a break, so at least one required view was absent; getResourceName turns the
    // numeric id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
