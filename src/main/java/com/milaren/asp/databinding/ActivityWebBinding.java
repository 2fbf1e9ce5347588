/*
 * Gives typed access to four views in the activity_web layout, whose root is a LinearLayout.
 * inflate builds the tree and hands its root to bind. bind checks the ids fl_layout, ll_error,
 * tv_empty_message and tv_refresh in that order and throws on the first one missing. Otherwise it
 * wraps the root and the four views in a new instance.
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

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flLayout;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final TextView tvEmptyMessage;

  @NonNull
  public final TextView tvRefresh;

  /**
   * Private, so only bind, after its null checks, can create an instance.
   */
  private ActivityWebBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flLayout,
      @NonNull LinearLayout llError, @NonNull TextView tvEmptyMessage,
      @NonNull TextView tvRefresh) {
    this.rootView = rootView;
    this.flLayout = flLayout;
    this.llError = llError;
    this.tvEmptyMessage = tvEmptyMessage;
    this.tvRefresh = tvRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams; attaching happens separately so that bind
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order decides which id the exception names when several are missing: fl_layout
      // is checked first.
      id = R.id.fl_layout;
      FrameLayout flLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flLayout == null) {
        break missingId;
      }

      id = R.id.ll_error;
      LinearLayout llError = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.tv_empty_message;
      TextView tvEmptyMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyMessage == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with ClassCastException if bind is given a view of another
      // type.
      return new ActivityWebBinding((LinearLayout) rootView, flLayout, llError, tvEmptyMessage,
          tvRefresh);
    }
    // Reached only through a break, with id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
