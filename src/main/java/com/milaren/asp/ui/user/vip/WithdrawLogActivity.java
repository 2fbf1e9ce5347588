/*
 * Lists the user's withdrawal records page by page, grouped under date headers, with a running
 * total above the list. Each response is flattened into one list in which every FindPresentRecord
 * becomes a header row, followed by its FindPresentRecordItem rows. LogAdapter maps view types 1
 * and 2 to separate layouts and casts each entity by that type. initView and onPageLoaded both
 * call loadLogs, which uses the current page and pageSize.
 */
package com.milaren.asp.ui.user.vip;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;

import android.util.SparseIntArray;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.milaren.asp.R;
import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.net.RequestParams;
import com.milaren.asp.response.FindPresentRecord;
import com.milaren.asp.response.FindPresentRecordItem;
import com.milaren.asp.response.FindPresentRecordListBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import app.geo.Enums;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import app.ui.listeners.ItemClickHandler;

import com.chad.library.adapter.base.module.LoadMoreModule;

import recycler.BasePagedListView;

public final class WithdrawLogActivity extends BasePagedListView {
   public static final int REQUEST_CODE = 0;
   public final WithdrawLogActivity.LogAdapter logAdapter;

   /**
    * The adapter is built in the constructor so its item click handler can hold both the adapter
    * and this activity. It starts with an empty list and is filled through the list model.
    */
   public WithdrawLogActivity() {
      WithdrawLogActivity.LogAdapter logAdapter = new WithdrawLogActivity.LogAdapter(new ArrayList<>());
      logAdapter.setOnItemClickListener(new ItemClickHandler(logAdapter, 5, this));
      this.logAdapter = logAdapter;
   }

   public final void loadLogs() {
      String pageCount = String.valueOf(this.page);
      String size = String.valueOf(this.pageSize);
      NetCallback<FindPresentRecordListBean> callback = new NetCallback<FindPresentRecordListBean>(this) {
         @Override
         public final void onError(String code, String message, NetResponseBody<?> body) {
            this.showMessage(message);
            WithdrawLogActivity.this.logAdapter.getLoadMoreModule().loadMoreFail();
         }

         @Override
         public final void onSuccess(FindPresentRecordListBean result) {
            FindPresentRecordListBean data = result;
            WithdrawLogActivity activity = WithdrawLogActivity.this;
            TextView totalView = (TextView)activity.findViewById(R.id.tvLogTotal);
            if (data != null) {
               // The total is the server's total followed by a unit character, for example 300
               // plus that suffix. It is set only when the body is not null.
               totalView.setText(data.getList().getTotal() + "\u5143");
            }

            ArrayList<MultiItemEntity> items = new ArrayList<>();
            if (data != null) {
               for (FindPresentRecord record : data.getList().getList()) {
                  // Each record's item type is reset before the record is used as a header, and
                  // each item gets the second type, so convert chooses the matching layout and
                  // cast.
                  record.resetItemType();
                  // a date header is added only if the list does not show it yet
                  boolean equalsDate = true;

                  // Only rows already in the adapter, from earlier pages, are scanned. A header
                  // added earlier in this same batch is not compared. Item rows are added in every
                  // case, so a date that continues from the previous page just appends its rows
                  // without another header.
                  for (MultiItemEntity item : activity.logAdapter.getData()) {
                     if (item instanceof FindPresentRecord && Intrinsics.areEqual(((FindPresentRecord)item).getTime(), record.getTime())) {
                        equalsDate = false;
                     }
                  }

                  if (equalsDate) {
                     items.add(record);
                  }

                  for (FindPresentRecordItem recordItem : record.getItems()) {
                     recordItem.setSecondItemType();
                     items.add(recordItem);
                  }
               }
            }

            // With null data, an empty list is still passed to the list model.
            activity.getListModel().setData(items);
         }
      };
      Intrinsics.checkNotNullParameter(pageCount, "pageCount");
      Intrinsics.checkNotNullParameter(size, "pageSize");
      RequestParams params = Enums.buildParams(pageCount, "pageCount", size, "pageSize");
      ApiClient.client.findPresentRecords(RequestParams.buildSignedParams(params, false, null, 3)).enqueue(callback);
   }

   @Override
   public final int getLayoutRes() {
      return R.layout.activity_withdraw_log;
   }

   @Override
   public final BaseQuickAdapter getAdapter() {
      return this.logAdapter;
   }

   @Override
   public final void initView() {
      this.logAdapter.getLoadMoreModule().setOnLoadMoreListener(this.listModel);
      this.loadLogs();
   }

   @Override
   public final void onPageLoaded() {
      this.loadLogs();
   }

   public static final class LogAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> implements LoadMoreModule {
      public LogAdapter(ArrayList<MultiItemEntity> list) {
         super(list);
         addItemType(1, R.layout.item_withdraw_row);
         addItemType(2, R.layout.item_withdraw_row_detail);
      }

      @Override
      public final void convert(BaseViewHolder holder, MultiItemEntity item) {
         Intrinsics.checkNotNullParameter(item, "item");
         // The view type alone chooses the cast, so an entity that reports the wrong type would
         // throw ClassCastException.
         switch (holder.getItemViewType()) {
            case 1:
               FindPresentRecord record = (FindPresentRecord)item;
               holder.setText(R.id.tvWithdrawTime, record.getTime());
               // Header line, for example a total of 80 shows as 总结算 ¥80.
               holder.setText(R.id.tvLogTotal, "总结算 ¥" + record.getTotal());
               break;
            case 2:
               FindPresentRecordItem recordItem = (FindPresentRecordItem)item;
               // tvWithdrawAmount shows the item's status text, and tvMoney gets the value of
               // getMonery.
               holder.setText(R.id.tvWithdrawAmount, recordItem.getStatus());
               holder.setText(R.id.tvWithdrawContent, recordItem.getBankName());
               holder.setText(R.id.tvMoney, recordItem.getMonery());
               holder.setText(R.id.tvWithdrawTime, recordItem.getTime());
               break;
            default:
         }
      }
   }
}
