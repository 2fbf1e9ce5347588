/*
 * Binds the activity_order_log layout, a LinearLayout root, to a RecyclerView and six TextViews.
 * inflate creates the views from the resource and forwards the root to bind. bind resolves all
 * seven children by ID and builds the instance only when none is missing; otherwise it throws a
 * NullPointerException naming the first absent ID.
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

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityOrderLogBinding implements ViewBinding {
  /**
   * getRoot returns this field; bind casts the root it receives to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcList;

  @NonNull
  public final TextView tvTotalAlreadyWithdrawal;

  @NonNull
  public final TextView tvTotalCommission;

  @NonNull
  public final TextView tvTotalOrder;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvTotalWithdrawal;

  @NonNull
  public final TextView tvWithdrawableAmount;

  /**
   * Private, so every instance passes through the null checks in bind.
   */
  private ActivityOrderLogBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rcList,
      @NonNull TextView tvTotalAlreadyWithdrawal, @NonNull TextView tvTotalCommission,
      @NonNull TextView tvTotalOrder, @NonNull TextView tvTotalPrice,
      @NonNull TextView tvTotalWithdrawal, @NonNull TextView tvWithdrawableAmount) {
    this.rootView = rootView;
    this.rcList = rcList;
    this.tvTotalAlreadyWithdrawal = tvTotalAlreadyWithdrawal;
    this.tvTotalCommission = tvTotalCommission;
    this.tvTotalOrder = tvTotalOrder;
    this.tvTotalPrice = tvTotalPrice;
    this.tvTotalWithdrawal = tvTotalWithdrawal;
    this.tvWithdrawableAmount = tvWithdrawableAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, which keeps the returned view the layout root
    // for bind.
    View root = inflater.inflate(R.layout.activity_order_log, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderLogBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID being looked up at each step, so after a break it identifies the missing
    // view. For example, a layout without tv_totalOrder fails at the third TextView lookup and
    // reports tv_totalOrder.
    missingId: {
      id = R.id.rc_list;
      // The lookup searches only below the root. It returns null for a root that is not a
      // ViewGroup, which would make this first check fail.
      RecyclerView rcList = ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.tv_totalAlreadyWithdrawal;
      TextView tvTotalAlreadyWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAlreadyWithdrawal == null) {
        break missingId;
      }

      id = R.id.tv_totalCommission;
      TextView tvTotalCommission = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCommission == null) {
        break missingId;
      }

      id = R.id.tv_totalOrder;
      TextView tvTotalOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalOrder == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_totalWithdrawal;
      TextView tvTotalWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalWithdrawal == null) {
        break missingId;
      }

      id = R.id.tv_withdrawableAmount;
      TextView tvWithdrawableAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawableAmount == null) {
        break missingId;
      }

      // All seven references are non-null at this point.
      return new ActivityOrderLogBinding((LinearLayout) rootView, rcList, tvTotalAlreadyWithdrawal,
          tvTotalCommission, tvTotalOrder, tvTotalPrice, tvTotalWithdrawal, tvWithdrawableAmount);
    }
    // Builds a readable message from the numeric ID, such as "com.milaren.asp:id/rc_list".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
