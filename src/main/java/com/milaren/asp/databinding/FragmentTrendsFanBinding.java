/*
 * Binds the fan-trends fragment layout to typed fields: a list, a pull-down container, an
 * empty-state block and three text views. inflate builds the tree from
 * R.layout.fragment_trends_fan, and bind looks up the six children in order, returning a binding
 * only when all of them exist. Otherwise it throws a NullPointerException naming the first absent
 * id.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.easy.core.widget.ptr.PtrClassicFrameLayout;
import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FragmentTrendsFanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearNoInfo;

  @NonNull
  public final PtrClassicFrameLayout ptrPullDown;

  @NonNull
  public final RecyclerView rcList;

  @NonNull
  public final TextView tvNoBackgroundCare;

  @NonNull
  public final TextView tvNoBackgroundFan;

  @NonNull
  public final TextView tvNoOtherBackgroundCare;

  /**
   * Only bind calls this, after every lookup has succeeded, so each field is non-null and fixed
   * for the binding's lifetime.
   */
  private FragmentTrendsFanBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearNoInfo, @NonNull PtrClassicFrameLayout ptrPullDown,
      @NonNull RecyclerView rcList, @NonNull TextView tvNoBackgroundCare,
      @NonNull TextView tvNoBackgroundFan, @NonNull TextView tvNoOtherBackgroundCare) {
    this.rootView = rootView;
    this.linearNoInfo = linearNoInfo;
    this.ptrPullDown = ptrPullDown;
    this.rcList = rcList;
    this.tvNoBackgroundCare = tvNoBackgroundCare;
    this.tvNoBackgroundFan = tvNoBackgroundFan;
    this.tvNoOtherBackgroundCare = tvNoOtherBackgroundCare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrendsFanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrendsFanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root that bind casts,
    // while parent still supplies its layout params.
    View root = inflater.inflate(R.layout.fragment_trends_fan, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrendsFanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A null lookup breaks out with id left at that view, skipping the rest; if linear_no_info is
    // found but ptr_pull_down is not, the message names ptr_pull_down.
    missingId: {
      id = R.id.linear_no_info;
      LinearLayout linearNoInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearNoInfo == null) {
        break missingId;
      }

      id = R.id.ptr_pull_down;
      // The cast requires the XML element with this id to be a PtrClassicFrameLayout or a subclass
      // of it; otherwise it throws ClassCastException.
      PtrClassicFrameLayout ptrPullDown = (PtrClassicFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (ptrPullDown == null) {
        break missingId;
      }

      id = R.id.rc_list;
      RecyclerView rcList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.tv_no_background_care;
      TextView tvNoBackgroundCare = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoBackgroundCare == null) {
        break missingId;
      }

      id = R.id.tv_no_background_fan;
      TextView tvNoBackgroundFan = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoBackgroundFan == null) {
        break missingId;
      }

      id = R.id.tv_no_other_background_care;
      TextView tvNoOtherBackgroundCare = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoOtherBackgroundCare == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout.
      return new FragmentTrendsFanBinding((LinearLayout) rootView, linearNoInfo, ptrPullDown,
          rcList, tvNoBackgroundCare, tvNoBackgroundFan, tvNoOtherBackgroundCare);
    }
    // Reached only through a break; getResourceName gives the full package:type/entry form of the
    // failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
