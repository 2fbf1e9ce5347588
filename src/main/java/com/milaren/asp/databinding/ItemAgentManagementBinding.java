/*
 * Wraps a view tree inflated from R.layout.item_agent_management, whose root is a
 * ConstraintLayout, and exposes eleven of its child views as public final fields. Callers get an
 * instance in one of two ways: inflate, which inflates the layout and hands the root to bind, or
 * bind directly on a root that is already inflated. bind resolves every id before it calls the
 * private constructor, so a returned binding never holds a null field. If any id is absent, no
 * binding is made and a NullPointerException names the first missing id.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.milaren.asp.R;

public final class ItemAgentManagementBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the given view to ConstraintLayout, so
   * a root of another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final LinearLayout llAgent;

  @NonNull
  public final TextView tvAddTime;

  @NonNull
  public final TextView tvAgentName;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvEdtLevel;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvRefuse;

  @NonNull
  public final TextView tvSetLevel;

  @NonNull
  public final TextView tvTotalOrderPrice;

  /**
   * Only bind calls this, and only after every view has been found, so each field is set once and
   * is non-null from then on.
   */
  private ItemAgentManagementBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPhoto,
      @NonNull LinearLayout llAgent, @NonNull TextView tvAddTime, @NonNull TextView tvAgentName,
      @NonNull TextView tvCancel, @NonNull TextView tvEdtLevel, @NonNull TextView tvNickName,
      @NonNull TextView tvOrder, @NonNull TextView tvRefuse, @NonNull TextView tvSetLevel,
      @NonNull TextView tvTotalOrderPrice) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.llAgent = llAgent;
    this.tvAddTime = tvAddTime;
    this.tvAgentName = tvAgentName;
    this.tvCancel = tvCancel;
    this.tvEdtLevel = tvEdtLevel;
    this.tvNickName = tvNickName;
    this.tvOrder = tvOrder;
    this.tvRefuse = tvRefuse;
    this.tvSetLevel = tvSetLevel;
    this.tvTotalOrderPrice = tvTotalOrderPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAgentManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the root gets no layout params from
    // a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAgentManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params for the
    // root without adding it. Attaching is done separately below, so bind always receives the
    // layout's root rather than the parent. Callers that pass attachToParent true must also supply
    // a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.item_agent_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgentManagementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup assigns id before searching, so a break leaves id holding the first id not
    // found. The order below decides which id is reported when several are missing. For example,
    // if iv_photo is present but ll_agent is not, the block exits at the second check with id
    // equal to R.id.ll_agent.
    missingId: {
      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ll_agent;
      LinearLayout llAgent = ViewBindings.findChildViewById(rootView, id);
      if (llAgent == null) {
        break missingId;
      }

      id = R.id.tv_add_time;
      TextView tvAddTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTime == null) {
        break missingId;
      }

      id = R.id.tv_agentName;
      TextView tvAgentName = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentName == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_edtLevel;
      TextView tvEdtLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvEdtLevel == null) {
        break missingId;
      }

      id = R.id.tv_nickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_refuse;
      TextView tvRefuse = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuse == null) {
        break missingId;
      }

      id = R.id.tv_setLevel;
      TextView tvSetLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvSetLevel == null) {
        break missingId;
      }

      id = R.id.tv_totalOrderPrice;
      TextView tvTotalOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalOrderPrice == null) {
        break missingId;
      }

      return new ItemAgentManagementBinding((ConstraintLayout) rootView, ivPhoto, llAgent,
          tvAddTime, tvAgentName, tvCancel, tvEdtLevel, tvNickName, tvOrder, tvRefuse, tvSetLevel,
          tvTotalOrderPrice);
    }
    // getResourceName turns the numeric id into its full "package:type/entry" name. In the example
    // above the message ends with ":id/ll_agent".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
