/*
 * Turns the fragment_adjust_filter layout into an object holding a FilterLinearLayout, an error
 * layout and a refresh text view. The root LinearLayout doubles as the llFilter field. inflate
 * creates the hierarchy and passes it to bind. bind resolves the three child ids in order and
 * throws a NullPointerException naming the first one it cannot find.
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
import com.milaren.asp.ui.photo.view.FilterLinearLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FragmentAdjustFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FilterLinearLayout fllFilter;

  @NonNull
  public final LinearLayout llError;

  /**
   * The root itself, assigned in bind without an id lookup, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final TextView tvRefresh;

  private FragmentAdjustFilterBinding(@NonNull LinearLayout rootView,
      @NonNull FilterLinearLayout fllFilter, @NonNull LinearLayout llError,
      @NonNull LinearLayout llFilter, @NonNull TextView tvRefresh) {
    this.rootView = rootView;
    this.fllFilter = fllFilter;
    this.llError = llError;
    this.llFilter = llFilter;
    this.tvRefresh = tvRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdjustFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdjustFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so a true attachToParent means the root is added below, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.fragment_adjust_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdjustFilterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order is fll_filter, ll_error, then tv_refresh. A root lacking ll_error is reported as
    // ll_error even if tv_refresh is also absent.
    missingId: {
      id = R.id.fll_filter;
      FilterLinearLayout fllFilter = ViewBindings.findChildViewById(rootView, id);
      if (fllFilter == null) {
        break missingId;
      }

      id = R.id.ll_error;
      LinearLayout llError = ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }

      // This cast throws ClassCastException for a root that is not a LinearLayout, before
      // tv_refresh is checked.
      LinearLayout llFilter = (LinearLayout) rootView;

      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      return new FragmentAdjustFilterBinding((LinearLayout) rootView, fllFilter, llError, llFilter,
          tvRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
