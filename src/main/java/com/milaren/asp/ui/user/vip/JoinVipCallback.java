/*
 * Handles the member-card list response for JoinVipActivity. On success it fills the privilege
 * list and the snapping member-card list, sizes the page indicator and picks the card that is
 * first selected and bound to the screen. Errors only show the server message. The chosen index is
 * kept in the activity's selectedMemberIndex, which sets the scroll position, the bound member
 * data and the indicator's current item, so those three stay in step.
 */
package com.milaren.asp.ui.user.vip;

import android.view.View;
import com.chad.library.adapter.base.BaseQuickAdapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.milaren.asp.databinding.ActivityVipJoinBinding;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.response.ListMemberCards;
import com.milaren.asp.response.MemberInfo;
import com.milaren.asp.response.Privileges;

import kotlin.jvm.internal.Intrinsics;

public final class JoinVipCallback extends NetCallback<ListMemberCards> {
   public final JoinVipActivity activity;

   public JoinVipCallback(JoinVipActivity activity) {
      super(activity);
      this.activity = activity;
   }

   @Override
   public final void onError(String code, String message, NetResponseBody<?> body) {
      this.showMessage(message);
   }

   @Override
   public final void onSuccess(ListMemberCards data) {
      ListMemberCards cards = data;
      RecyclerView rcPrivilege = ((ActivityVipJoinBinding)this.activity.getBinding()).rcPrivilege;
      // When data is null, both adapters are still installed but stay empty, and no card is
      // selected or bound.
      BaseQuickAdapter<Privileges, BaseViewHolder> privilegeAdapter = new JoinVipActivity.PrivilegeAdapter();
      if (cards != null) {
         privilegeAdapter.setList(cards.getPrivileges());
      }

      rcPrivilege.setAdapter(privilegeAdapter);
      // PagerSnapHelper.attachToRecyclerView throws IllegalStateException if the RecyclerView
      // already has an OnFlingListener. A helper is therefore attached only while none is set, and
      // later responses keep the first one.
      if (((ActivityVipJoinBinding)this.activity.getBinding()).rcMember.getOnFlingListener() == null) {
         (new PagerSnapHelper()).attachToRecyclerView(((ActivityVipJoinBinding)this.activity.getBinding()).rcMember);
      }

      // The indicator gets one column per member card, for example 3 columns for 3 cards.
      if (cards != null) {
         ((ActivityVipJoinBinding)this.activity.getBinding()).ciView.setPageColumn(cards.getMembers().size());
      }

      if (cards != null) {
         // With one card or none, rcList gets a LinearLayoutManager, which is vertical by default,
         // and the indicator keeps its layout visibility. With two or more cards, the indicator is
         // made visible.
         if (cards.getMembers().size() <= 1) {
            RecyclerView rcList = ((ActivityVipJoinBinding)this.activity.getBinding()).rcList;
            rcList.setLayoutManager(new LinearLayoutManager(this.activity.requireActivity()));
         } else {
            ((ActivityVipJoinBinding)this.activity.getBinding()).ciView.setVisibility(View.VISIBLE);
         }
      }

      RecyclerView rcMember = ((ActivityVipJoinBinding)this.activity.getBinding()).rcMember;
      BaseQuickAdapter<MemberInfo, BaseViewHolder> memberAdapter = new JoinVipActivity.MemberAdapter();
      if (cards != null) {
         memberAdapter.setList(cards.getMembers());
      }

      rcMember.setAdapter(memberAdapter);
      if (cards != null) {
         if (cards.getMembers().size() > 1) {
            // without a requested member type the last card is selected
            String memberType = this.activity.memberType;
            int size;
            // A numeric memberType is read as a 1-based position, so "2" selects index 1; an empty
            // type selects the last card, e.g. 3 cards give index 2. A non-numeric or out-of-range
            // type also selects the last card.
            if (memberType == null || memberType.length() == 0) {
               size = cards.getMembers().size();
            } else {
               String type = this.activity.memberType;
               Intrinsics.checkNotNull(type);
               try {
                  // For example, memberType "5" with 3 cards parses to 5, fails the range check
                  // and becomes 3, so index 2 is selected.
                  size = Integer.parseInt(type);
               } catch (NumberFormatException e) {
                  size = cards.getMembers().size();
               }
               if (size < 1 || size > cards.getMembers().size()) {
                  size = cards.getMembers().size();
               }
            }

            // This turns the 1-based position into a list index. The value is at least 1 here, so
            // the index is never negative.
            this.activity.selectedMemberIndex = size - 1;
            ((ActivityVipJoinBinding)this.activity.getBinding()).rcMember.scrollToPosition(this.activity.selectedMemberIndex);
            // The selected member is bound after the list scrolls to it, and then the indicator
            // moves to the same index.
            MemberInfo member = (MemberInfo)cards.getMembers().get(this.activity.selectedMemberIndex);
            Intrinsics.checkNotNullExpressionValue(member, "get(...)");
            this.activity.bindVipData(member);
            ((ActivityVipJoinBinding)this.activity.getBinding()).ciView.setCurrentItem(this.activity.selectedMemberIndex);
         } else if (cards.getMembers().size() != 0) {
            MemberInfo member = (MemberInfo)cards.getMembers().get(0);
            Intrinsics.checkNotNullExpressionValue(member, "get(...)");
            this.activity.bindVipData(member);
         }
      }

   }
}
