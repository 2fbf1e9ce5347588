/*
 * Binds the activity_trend_notice layout to two typed fields: a PtrClassicFrameLayout and a
 * RecyclerView under a LinearLayout root. Both inflate overloads end in bind, which builds the
 * binding only after finding both views.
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

public final class ActivityTrendNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PtrClassicFrameLayout ptrPullDown;

  @NonNull
  public final RecyclerView rcList;

  private ActivityTrendNoticeBinding(@NonNull LinearLayout rootView,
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
  public static ActivityTrendNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation itself never attaches, so bind receives the layout root and not parent. When
   * attachToParent is true, the root is added to parent afterwards, so parent must then be
   * non-null.
   */
  @NonNull
  public static ActivityTrendNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_trend_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrendNoticeBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id.
    int id;
    // ptr_pull_down is looked up first, so if both views are missing the exception names
    // ptr_pull_down.
    missingId: {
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

      // Reached only when both views exist. The cast requires the layout's root to be a
      // LinearLayout.
      return new ActivityTrendNoticeBinding((LinearLayout) rootView, ptrPullDown, rcList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
