/*
 * Pages through the user's commission records in a list with load-more. BasePagedListView supplies
 * the page, pageSize and list model. initView sets the list model as the load-more listener and
 * then loads, and onPageLoaded loads again. Each load reads the current page and pageSize at call
 * time.
 */
package com.milaren.asp.ui.user.vip;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.milaren.asp.R;
import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.net.RequestParams;
import com.milaren.asp.response.FindCommission;
import com.milaren.asp.response.FindCommissionList;

import app.geo.Enums;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.module.LoadMoreModule;

import recycler.BasePagedListView;

import app.screen.ResourceUtils;

public final class WithdrawListActivity extends BasePagedListView {
   /**
    * Created along with the activity, so getAdapter and both callbacks always use this one adapter
    * instance.
    */
   public final WithdrawListActivity.InviteAdapter inviteAdapter = new WithdrawListActivity.InviteAdapter();

   /**
    * Sends page and pageSize as strings and passes the returned list to the list model. A failure
    * shows the message and marks the adapter's load-more as failed.
    */
   public final void loadInvites() {
      String pageCount = String.valueOf(this.page);
      String size = String.valueOf(this.pageSize);
      NetCallback<FindCommissionList> callback = new NetCallback<FindCommissionList>(this) {
         @Override
         public final void onError(String code, String message, NetResponseBody<?> body) {
            this.showMessage(message);
            WithdrawListActivity.this.inviteAdapter.getLoadMoreModule().loadMoreFail();
         }

         @Override
         public final void onSuccess(FindCommissionList data) {
            FindCommissionList result = data;
            // A null body leaves the list model untouched. An empty server list is passed on as a
            // new empty ArrayList.
            if (result != null) {
               if (!result.getList().isEmpty()) {
                  WithdrawListActivity.this.getListModel().setData(result.getList());
               } else {
                  WithdrawListActivity.this.getListModel().setData(new ArrayList<>());
               }
            }

         }
      };
      Intrinsics.checkNotNullParameter(pageCount, "pageCount");
      Intrinsics.checkNotNullParameter(size, "pageSize");
      RequestParams params = Enums.buildParams(pageCount, "pageCount", size, "pageSize");
      ApiClient.client.findCommissionList(RequestParams.buildSignedParams(params, false, null, 3)).enqueue(callback);
   }

   @Override
   public final int getLayoutRes() {
      return R.layout.activity_withdraw_list;
   }

   @Override
   public final BaseQuickAdapter getAdapter() {
      return this.inviteAdapter;
   }

   @Override
   public final void initView() {
      this.inviteAdapter.getLoadMoreModule().setOnLoadMoreListener(this.listModel);
      this.loadInvites();
   }

   @Override
   public final void onPageLoaded() {
      this.loadInvites();
   }

   public static final class InviteAdapter extends BaseQuickAdapter<FindCommission, BaseViewHolder> implements LoadMoreModule {
      public InviteAdapter() {
         super(R.layout.item_invited, null);
      }

      @Override
      public final void convert(BaseViewHolder holder, FindCommission invite) {
         Intrinsics.checkNotNullParameter(invite, "invite");
         holder.setText(R.id.tvInvitedPhone, invite.getPhone());
         holder.setText(R.id.tvWithdrawTime, invite.getTime());
         // Amounts get a ¥ prefix and are always green, so a commission of 12.5 shows as ¥12.5.
         holder.setText(R.id.tvWithdrawAmount, "¥" + invite.getCommission());
         holder.setTextColor(R.id.tvWithdrawAmount, ResourceUtils.getAppColor(R.color.green));
      }
   }
}
