/*
 * Binds the activity_trends_my_likes layout to two typed fields: a PtrClassicFrameLayout and a
 * RecyclerView under a LinearLayout root. Inflation and binding share one path: each inflate
 * overload ends in bind, and bind creates the binding only after both lookups succeed.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.easy.core.widget.ptr.PtrClassicFrameLayout;
import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityTrendsMyLikesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PtrClassicFrameLayout ptrPullDown;

  @NonNull
  public final RecyclerView rcList;

  private ActivityTrendsMyLikesBinding(@NonNull LinearLayout rootView,
      @NonNull PtrClassicFrameLayout ptrPullDown, @NonNull RecyclerView rcList) {
    this.rootView = rootView;
    this.ptrPullDown = ptrPullDown;
    this.rcList = rcList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrendsMyLikesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, so bind receives the layout root. If attachToParent is true, the
   * root is then added to parent, which must not be null.
   */
  @NonNull
  public static ActivityTrendsMyLikesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_trends_my_likes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrendsMyLikesBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id.
    int id;
    missingId: {
      // Each lookup searches only the views under this rootView, so the same ids in another
      // inflated tree do not interfere.
      id = R.id.ptr_pull_down;
      PtrClassicFrameLayout ptrPullDown = ViewBindings.findChildViewById(rootView, id);
      if (ptrPullDown == null) {
        break missingId;
      }

      id = R.id.rc_list;
      RecyclerView rcList = ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      // Reached only when both views exist. The cast requires a LinearLayout root.
      return new ActivityTrendsMyLikesBinding((LinearLayout) rootView, ptrPullDown, rcList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
