/*
 * Holds typed references to the views of the activity_agent_index layout, whose root is a
 * NestedScrollView, so screens can reach them without repeated id lookups. Callers either inflate
 * the layout through one of the two inflate overloads, which both end in bind, or pass an already
 * inflated root straight to bind. bind resolves sixteen child views by id in a fixed order and
 * hands them, with the root, to the private constructor. If any lookup fails it throws before any
 * binding object exists. All fields are final and set once, so one binding describes one inflated
 * view tree for its whole life.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding so code written against that interface can take any binding and call
 * getRoot to reach the top view.
 */
public final class ActivityAgentIndexBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clAgentType;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final RecyclerView rcList;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvAgentCount;

  @NonNull
  public final TextView tvAgentName;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvOpenWithdraw;

  @NonNull
  public final TextView tvTotalCommission;

  @NonNull
  public final TextView tvTotalOrderCount;

  @NonNull
  public final TextView tvUserNam;

  @NonNull
  public final TextView tvWithdrawal;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private ActivityAgentIndexBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clAgentType, @NonNull ImageView ivHead, @NonNull ImageView ivPhoto,
      @NonNull RecyclerView rcList, @NonNull TabLayout tabLayout, @NonNull TextView tvAgentCount,
      @NonNull TextView tvAgentName, @NonNull TextView tvMore, @NonNull TextView tvNickName,
      @NonNull TextView tvOpenWithdraw, @NonNull TextView tvTotalCommission,
      @NonNull TextView tvTotalOrderCount, @NonNull TextView tvUserNam,
      @NonNull TextView tvWithdrawal, @NonNull View viewLine, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.clAgentType = clAgentType;
    this.ivHead = ivHead;
    this.ivPhoto = ivPhoto;
    this.rcList = rcList;
    this.tabLayout = tabLayout;
    this.tvAgentCount = tvAgentCount;
    this.tvAgentName = tvAgentName;
    this.tvMore = tvMore;
    this.tvNickName = tvNickName;
    this.tvOpenWithdraw = tvOpenWithdraw;
    this.tvTotalCommission = tvTotalCommission;
    this.tvTotalOrderCount = tvTotalOrderCount;
    this.tvUserNam = tvUserNam;
    this.tvWithdrawal = tvWithdrawal;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no container LayoutParams and is not attached; the
   * caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ActivityAgentIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgentIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only uses parent to build matching
    // LayoutParams. Attaching happens separately below, so bind still receives the layout root
    // rather than the parent, which the inflater would return if attachToRoot were true.
    View root = inflater.inflate(R.layout.activity_agent_index, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere; it must be the root of activity_agent_index, or the lookups
   * or the cast below fail.
   */
  @NonNull
  public static ActivityAgentIndexBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to the single error path below. id is
    // assigned before each lookup, so after a break it still names the view that was not found.
    missingId: {
      id = R.id.cl_agentType;
      // findChildViewById searches beneath rootView and returns null when no view there has this
      // id.
      ConstraintLayout clAgentType = ViewBindings.findChildViewById(rootView, id);
      if (clAgentType == null) {
        break missingId;
      }

      // Lookups run in this order and stop at the first miss, so if both iv_head and tv_more are
      // absent, only iv_head is reported.
      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.rc_list;
      RecyclerView rcList = ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_agentCount;
      TextView tvAgentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentCount == null) {
        break missingId;
      }

      id = R.id.tv_agentName;
      TextView tvAgentName = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentName == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_nickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_open_withdraw;
      TextView tvOpenWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenWithdraw == null) {
        break missingId;
      }

      id = R.id.tv_totalCommission;
      TextView tvTotalCommission = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCommission == null) {
        break missingId;
      }

      id = R.id.tv_totalOrderCount;
      TextView tvTotalOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalOrderCount == null) {
        break missingId;
      }

      id = R.id.tv_userNam;
      TextView tvUserNam = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNam == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal;
      TextView tvWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawal == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // The cast requires rootView to be a NestedScrollView; any other root type throws
      // ClassCastException here, even though every child lookup succeeded.
      return new ActivityAgentIndexBinding((NestedScrollView) rootView, clAgentType, ivHead,
          ivPhoto, rcList, tabLayout, tvAgentCount, tvAgentName, tvMore, tvNickName,
          tvOpenWithdraw, tvTotalCommission, tvTotalOrderCount, tvUserNam, tvWithdrawal, viewLine,
          viewLine2);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // name, for example a string ending in id/tv_more when tv_more was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as a NullPointerException, in line with the @NonNull promise that no
    // field is ever null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
