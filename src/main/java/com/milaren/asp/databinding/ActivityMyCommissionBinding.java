/*
 * Binds activity_my_commission, a LinearLayout root with three LinearLayouts and three TextViews
 * that must all be present. inflate inflates the layout without attaching it, adds the root to the
 * parent only when asked, and then calls bind. bind resolves each id in a fixed order, from
 * ll_account to tv_totalCommission. If one is missing, it throws NullPointerException with that
 * id's resource name, so callers never receive a binding with null fields.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.milaren.asp.R;

public final class ActivityMyCommissionBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout llAccount;

  public final LinearLayout llList;

  public final LinearLayout llLog;

  public final TextView tvInvite;

  public final TextView tvTotalCanCommission;

  public final TextView tvTotalCommission;

  /**
   * Private; all arguments come from bind and are non-null.
   */
  private ActivityMyCommissionBinding(LinearLayout rootView, LinearLayout llAccount,
      LinearLayout llList, LinearLayout llLog, TextView tvInvite, TextView tvTotalCanCommission,
      TextView tvTotalCommission) {
    this.rootView = rootView;
    this.llAccount = llAccount;
    this.llList = llList;
    this.llLog = llLog;
    this.tvInvite = tvInvite;
    this.tvTotalCanCommission = tvTotalCanCommission;
    this.tvTotalCommission = tvTotalCommission;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityMyCommissionBinding inflate(LayoutInflater inflater) {
    // Equivalent to calling the overload below with a null parent and false; the view gets no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  public static ActivityMyCommissionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated with false in every case, so bind sees the layout root itself; attachToParent true
    // with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_my_commission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMyCommissionBinding bind(View rootView) {
    // Set before each lookup, so the throw after the block reports exactly the id whose lookup
    // failed.
    int id;
    missingId: {
      id = R.id.ll_account;
      LinearLayout llAccount = ViewBindings.findChildViewById(rootView, id);
      if (llAccount == null) {
        break missingId;
      }

      id = R.id.ll_list;
      LinearLayout llList = ViewBindings.findChildViewById(rootView, id);
      if (llList == null) {
        break missingId;
      }

      id = R.id.ll_log;
      LinearLayout llLog = ViewBindings.findChildViewById(rootView, id);
      if (llLog == null) {
        break missingId;
      }

      id = R.id.tv_invite;
      TextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      // The id uses camel case after the underscore, so the resource name is
      // tv_totalCanCommission, not an all-lowercase form.
      id = R.id.tv_totalCanCommission;
      TextView tvTotalCanCommission = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCanCommission == null) {
        break missingId;
      }

      id = R.id.tv_totalCommission;
      TextView tvTotalCommission = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCommission == null) {
        break missingId;
      }

      // Built only when all six lookups succeed; the root is cast to LinearLayout, and any other
      // type throws ClassCastException.
      return new ActivityMyCommissionBinding((LinearLayout) rootView, llAccount, llList, llLog,
          tvInvite, tvTotalCanCommission, tvTotalCommission);
    }
    // Runs only after a break. For example, a layout lacking ll_log but having ll_account and
    // ll_list reports ll_log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
