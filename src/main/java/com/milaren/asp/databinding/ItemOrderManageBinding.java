/*
 * Gives typed access to the item_order_manage layout, a LinearLayout root with five TextViews and
 * one MUITextView. inflate builds the view tree and passes it to bind. bind resolves the six child
 * ids in order and returns a filled binding only when every one is found; otherwise it throws,
 * naming the first id that came back null.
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
import com.milaren.asp.view.MUITextView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemOrderManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAgentNickName;

  /**
   * Declared as MUITextView rather than TextView, so callers get that type without a cast.
   */
  @NonNull
  public final MUITextView tvGetPrice;

  @NonNull
  public final TextView tvOrderName;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvOrderPrice;

  @NonNull
  public final TextView tvOrderRate;

  private ItemOrderManageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAgentNickName, @NonNull MUITextView tvGetPrice,
      @NonNull TextView tvOrderName, @NonNull TextView tvOrderNum, @NonNull TextView tvOrderPrice,
      @NonNull TextView tvOrderRate) {
    this.rootView = rootView;
    this.tvAgentNickName = tvAgentNickName;
    this.tvGetPrice = tvGetPrice;
    this.tvOrderName = tvOrderName;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderPrice = tvOrderPrice;
    this.tvOrderRate = tvOrderRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. When attachToParent is true, the root is added below, and the
    // root is returned either way rather than the parent.
    View root = inflater.inflate(R.layout.item_order_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderManageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // With six checks in sequence, the first null decides the message. If tv_order_num is missing,
    // id is R.id.tv_order_num when the break happens, even if later views are missing too.
    missingId: {
      id = R.id.tv_agentNickName;
      TextView tvAgentNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentNickName == null) {
        break missingId;
      }

      id = R.id.tv_get_price;
      // findChildViewById is generic, so its result is taken as a MUITextView at this assignment;
      // a view with this id of a different type fails here with ClassCastException.
      MUITextView tvGetPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGetPrice == null) {
        break missingId;
      }

      id = R.id.tv_order_name;
      TextView tvOrderName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderName == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_order_price;
      TextView tvOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPrice == null) {
        break missingId;
      }

      id = R.id.tv_order_rate;
      TextView tvOrderRate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderRate == null) {
        break missingId;
      }

      return new ItemOrderManageBinding((LinearLayout) rootView, tvAgentNickName, tvGetPrice,
          tvOrderName, tvOrderNum, tvOrderPrice, tvOrderRate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
