/*
 * Binds R.layout.activity_statistics, whose LinearLayout root contains a TagFlowLayout, an inner
 * LinearLayout and several TextViews, to public final fields. Instances come from the two inflate
 * methods, which inflate and then call bind, or from bind on an existing view. bind looks up nine
 * ids in a fixed order. It either builds the object with every field set or throws a
 * NullPointerException naming the first id not found.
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
import com.milaren.asp.weight.flowlayout.TagFlowLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agentCount;

  /**
   * If the view with the flowLayout id is some other class, the assignment from the lookup throws
   * ClassCastException rather than yielding null.
   */
  @NonNull
  public final TagFlowLayout flowLayout;

  @NonNull
  public final LinearLayout llAgentCount;

  @NonNull
  public final TextView paidOrderAmount;

  @NonNull
  public final TextView tvPaidOrderCount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTotalCommission;

  @NonNull
  public final TextView tvTotalOrderAmount;

  @NonNull
  public final TextView tvTotalOrderCount;

  /**
   * Private; only bind calls it, after every argument has passed its null check.
   */
  private ActivityStatisticsBinding(@NonNull LinearLayout rootView, @NonNull TextView agentCount,
      @NonNull TagFlowLayout flowLayout, @NonNull LinearLayout llAgentCount,
      @NonNull TextView paidOrderAmount, @NonNull TextView tvPaidOrderCount,
      @NonNull TextView tvTime, @NonNull TextView tvTotalCommission,
      @NonNull TextView tvTotalOrderAmount, @NonNull TextView tvTotalOrderCount) {
    this.rootView = rootView;
    this.agentCount = agentCount;
    this.flowLayout = flowLayout;
    this.llAgentCount = llAgentCount;
    this.paidOrderAmount = paidOrderAmount;
    this.tvPaidOrderCount = tvPaidOrderCount;
    this.tvTime = tvTime;
    this.tvTotalCommission = tvTotalCommission;
    this.tvTotalOrderAmount = tvTotalOrderAmount;
    this.tvTotalOrderCount = tvTotalOrderCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so it can supply layout params; attaching is done
    // separately below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if it throws, the inflated root stays attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityStatisticsBinding bind(@NonNull View rootView) {
    // Stores the id of the current lookup so the code after the labeled block can name the missing
    // view.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null; with agentCount and flowLayout
      // present but ll_agentCount absent, the remaining six ids are never searched.
      id = R.id.agentCount;
      TextView agentCount = ViewBindings.findChildViewById(rootView, id);
      if (agentCount == null) {
        break missingId;
      }

      id = R.id.flowLayout;
      TagFlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.ll_agentCount;
      LinearLayout llAgentCount = ViewBindings.findChildViewById(rootView, id);
      if (llAgentCount == null) {
        break missingId;
      }

      id = R.id.paidOrderAmount;
      TextView paidOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (paidOrderAmount == null) {
        break missingId;
      }

      id = R.id.tv_paidOrderCount;
      TextView tvPaidOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPaidOrderCount == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_totalCommission;
      TextView tvTotalCommission = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCommission == null) {
        break missingId;
      }

      id = R.id.tv_totalOrderAmount;
      TextView tvTotalOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalOrderAmount == null) {
        break missingId;
      }

      id = R.id.tv_totalOrderCount;
      TextView tvTotalOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalOrderCount == null) {
        break missingId;
      }

      // The root is cast to LinearLayout last, so a missing child is reported before a wrong root
      // type.
      return new ActivityStatisticsBinding((LinearLayout) rootView, agentCount, flowLayout,
          llAgentCount, paidOrderAmount, tvPaidOrderCount, tvTime, tvTotalCommission,
          tvTotalOrderAmount, tvTotalOrderCount);
    }
    // Reached only by a break, because the block's normal path ends in a return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
