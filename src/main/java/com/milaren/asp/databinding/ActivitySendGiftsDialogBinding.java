/*
 * Holds typed references to the seven child views of R.layout.activity_send_gifts_dialog under a
 * ConstraintLayout root. Both inflate methods feed into bind. bind looks up each id in turn and
 * either builds the instance with every field non-null or throws, naming the first id it could not
 * find.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivitySendGiftsDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvNowSend;

  @NonNull
  public final TextView tvSent1;

  @NonNull
  public final TextView tvSent2;

  @NonNull
  public final TextView tvSent3;

  /**
   * Reachable only from bind, which passes views that have each been checked against null.
   */
  private ActivitySendGiftsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvList, @NonNull TextView tvMsg,
      @NonNull TextView tvNowSend, @NonNull TextView tvSent1, @NonNull TextView tvSent2,
      @NonNull TextView tvSent3) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvList = rvList;
    this.tvMsg = tvMsg;
    this.tvNowSend = tvNowSend;
    this.tvSent1 = tvSent1;
    this.tvSent2 = tvSent2;
    this.tvSent3 = tvSent3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendGiftsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendGiftsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false but with a parent still lets the parent shape the root's layout
    // params; attachToParent true needs a non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.activity_send_gifts_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendGiftsDialogBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the exception after the block can name it; iv_close is
    // checked first and tv_sent_3 last, and missing views are reported in that order.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_now_send;
      TextView tvNowSend = ViewBindings.findChildViewById(rootView, id);
      if (tvNowSend == null) {
        break missingId;
      }

      id = R.id.tv_sent_1;
      TextView tvSent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSent1 == null) {
        break missingId;
      }

      id = R.id.tv_sent_2;
      TextView tvSent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSent2 == null) {
        break missingId;
      }

      id = R.id.tv_sent_3;
      TextView tvSent3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSent3 == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout happens only here, after all seven lookups
      // succeed, and throws ClassCastException for any other root type.
      return new ActivitySendGiftsDialogBinding((ConstraintLayout) rootView, ivClose, rvList, tvMsg,
          tvNowSend, tvSent1, tvSent2, tvSent3);
    }
    // Reached only through a break, with id still holding the failed lookup; for example, a layout
    // lacking tv_sent_2 gets a message ending in that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
