/*
 * Binds the activity_invite_log layout, which exposes a single RecyclerView inside a LinearLayout
 * root. inflate builds the tree and passes it to bind, which looks up rc_list and wraps it with
 * the root. If rc_list is absent, bind throws NullPointerException with its resource name.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * 我的邀请记录
 */
public final class ActivityInviteLogBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires the given view to be a LinearLayout.
   */
  private final LinearLayout rootView;

  public final RecyclerView rcList;

  private ActivityInviteLogBinding(LinearLayout rootView, RecyclerView rcList) {
    this.rootView = rootView;
    this.rcList = rcList;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityInviteLogBinding inflate(LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  public static ActivityInviteLogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false the returned view is the layout root, so bind searches the right
    // tree.
    View root = inflater.inflate(R.layout.activity_invite_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The tree needs only rc_list to produce a binding.
   */
  public static ActivityInviteLogBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.rc_list;
      RecyclerView rcList = ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException for a root of another type.
      return new ActivityInviteLogBinding((LinearLayout) rootView, rcList);
    }
    // Only rc_list can be reported here, since it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
