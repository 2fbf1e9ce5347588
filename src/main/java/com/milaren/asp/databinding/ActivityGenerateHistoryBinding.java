/*
 * Binds the activity_generate_history layout to a typed object exposing its single RecyclerView.
 * inflate creates the layout and delegates to bind, which looks up the list by id and wraps it
 * together with the root. If the list is absent, bind throws NullPointerException with the id's
 * resource name instead of returning a half-filled binding.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * 历史生成记录
 */
public final class ActivityGenerateHistoryBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the incoming view to ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final RecyclerView rcList;

  private ActivityGenerateHistoryBinding(ConstraintLayout rootView, RecyclerView rcList) {
    this.rootView = rootView;
    this.rcList = rcList;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityGenerateHistoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityGenerateHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not parent; attaching is done
    // by the addView call below.
    View root = inflater.inflate(R.layout.activity_generate_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree contains rc_list and whose own type is ConstraintLayout.
   */
  public static ActivityGenerateHistoryBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.rc_list;
      RecyclerView rcList = ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      return new ActivityGenerateHistoryBinding((ConstraintLayout) rootView, rcList);
    }
    // Only reached after the break, with id set to rc_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
