/*
 * Gives typed access to fourteen views in the activity_vip_join layout, whose root is a
 * ConstraintLayout, so callers need no lookups of their own. The inflate overloads build the view
 * tree from the layout and pass its root to bind. bind looks up each required child by id in a
 * fixed order and builds an instance only if every lookup succeeds. Otherwise it throws, naming
 * the first missing id. All view fields are final, so one binding belongs to one inflated tree,
 * and getRoot returns that tree's root.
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

import com.easy.core.recycle.indicator.HollowCircleIndicatorView;
import com.milaren.asp.R;
import com.milaren.asp.view.VipIconView;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityVipJoinBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot, which the ViewBinding interface
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HollowCircleIndicatorView ciView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final RecyclerView rcList;

  /**
   * Typed as the imported DiscreteScrollView rather than a plain RecyclerView, so callers can use
   * that library's API on it directly.
   */
  @NonNull
  public final DiscreteScrollView rcMember;

  @NonNull
  public final RecyclerView rcPrivilege;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvMembershipAgreement;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrivilegeMessage;

  @NonNull
  public final TextView tvUpVip;

  @NonNull
  public final TextView tvVipName;

  @NonNull
  public final TextView tvVipTime;

  @NonNull
  public final TextView tvVipTip;

  @NonNull
  public final VipIconView vipIcon;

  private ActivityVipJoinBinding(@NonNull ConstraintLayout rootView,
      @NonNull HollowCircleIndicatorView ciView, @NonNull ImageView ivHead,
      @NonNull RecyclerView rcList, @NonNull DiscreteScrollView rcMember,
      @NonNull RecyclerView rcPrivilege, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvMembershipAgreement, @NonNull TextView tvName,
      @NonNull TextView tvPrivilegeMessage, @NonNull TextView tvUpVip, @NonNull TextView tvVipName,
      @NonNull TextView tvVipTime, @NonNull TextView tvVipTip, @NonNull VipIconView vipIcon) {
    this.rootView = rootView;
    this.ciView = ciView;
    this.ivHead = ivHead;
    this.rcList = rcList;
    this.rcMember = rcMember;
    this.rcPrivilege = rcPrivilege;
    this.scrollView = scrollView;
    this.tvMembershipAgreement = tvMembershipAgreement;
    this.tvName = tvName;
    this.tvPrivilegeMessage = tvPrivilegeMessage;
    this.tvUpVip = tvUpVip;
    this.tvVipName = tvVipName;
    this.tvVipTime = tvVipTime;
    this.tvVipTip = tvVipTip;
    this.vipIcon = vipIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipJoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout attributes of the root that depend on a parent's
    // LayoutParams are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and attaches afterwards, because inflating with attach
    // true would return the parent instead of the layout root that bind needs; the parent is still
    // passed so the root gets matching LayoutParams.
    View root = inflater.inflate(R.layout.activity_vip_join, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipJoinBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup being tried, so after a break it names the first view
    // that was not found.
    int id;
    // Labelled block used as a jump target: a failed lookup breaks out to the error path below and
    // skips the constructor call.
    missingId: {
      id = R.id.ci_view;
      // findChildViewById searches under rootView; a null result means no view there has this id.
      HollowCircleIndicatorView ciView = (HollowCircleIndicatorView) ViewBindings.findChildViewById(rootView, id);
      if (ciView == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.rc_list;
      RecyclerView rcList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.rc_member;
      // If a view with this id exists but has another type, the cast throws ClassCastException
      // instead of taking the missing-id path.
      DiscreteScrollView rcMember = (DiscreteScrollView) ViewBindings.findChildViewById(rootView, id);
      if (rcMember == null) {
        break missingId;
      }

      id = R.id.rc_privilege;
      RecyclerView rcPrivilege = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcPrivilege == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_membership_agreement;
      TextView tvMembershipAgreement = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMembershipAgreement == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_privilege_message;
      TextView tvPrivilegeMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrivilegeMessage == null) {
        break missingId;
      }

      id = R.id.tv_up_vip;
      TextView tvUpVip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUpVip == null) {
        break missingId;
      }

      id = R.id.tv_vip_name;
      TextView tvVipName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVipName == null) {
        break missingId;
      }

      id = R.id.tv_vip_time;
      TextView tvVipTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVipTime == null) {
        break missingId;
      }

      id = R.id.tv_vip_tip;
      TextView tvVipTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVipTip == null) {
        break missingId;
      }

      id = R.id.vip_icon;
      VipIconView vipIcon = (VipIconView) ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the cast of rootView to ConstraintLayout
      // throws if bind is given a root of another type.
      return new ActivityVipJoinBinding((ConstraintLayout) rootView, ciView, ivHead, rcList,
          rcMember, rcPrivilege, scrollView, tvMembershipAgreement, tvName, tvPrivilegeMessage,
          tvUpVip, tvVipName, tvVipTime, tvVipTip, vipIcon);
    }
    // Example: if ci_view and iv_head are found but rc_list is not, id still holds R.id.rc_list at
    // the break, so the message names rc_list and the later lookups are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than returning null, so callers never receive
    // a binding with empty fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
