/*
 * Binds the load-data-failure layout: a LinearLayout root, also exposed as llLoadDataFail, holding
 * a refresh container and an empty-message text. bind resolves the two children in a fixed order
 * and throws with the resource name of the first one missing. A caller therefore gets either a
 * binding whose fields are all non-null or an exception. Both inflate overloads end in bind.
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

public final class LayoutLoadDataFailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same view as rootView, exposed under its layout id.
   */
  @NonNull
  public final LinearLayout llLoadDataFail;

  @NonNull
  public final LinearLayout llLoadFailRefresh;

  @NonNull
  public final TextView tvEmptyMessage;

  private LayoutLoadDataFailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLoadDataFail, @NonNull LinearLayout llLoadFailRefresh,
      @NonNull TextView tvEmptyMessage) {
    this.rootView = rootView;
    this.llLoadDataFail = llLoadDataFail;
    this.llLoadFailRefresh = llLoadFailRefresh;
    this.tvEmptyMessage = tvEmptyMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadDataFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadDataFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens in the branch below and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_load_data_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadDataFailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root has this id, so it is cast rather than searched for.
      LinearLayout llLoadDataFail = (LinearLayout) rootView;

      id = R.id.ll_load_fail_refresh;
      LinearLayout llLoadFailRefresh = ViewBindings.findChildViewById(rootView, id);
      if (llLoadFailRefresh == null) {
        break missingId;
      }

      // Checked after ll_load_fail_refresh; if both views are missing, the message names only
      // ll_load_fail_refresh.
      id = R.id.tv_empty_message;
      TextView tvEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyMessage == null) {
        break missingId;
      }

      return new LayoutLoadDataFailBinding((LinearLayout) rootView, llLoadDataFail, llLoadFailRefresh,
          tvEmptyMessage);
    }
    // id holds the last value assigned before the break, which is the id of the first missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
