/*
 * Lists recharge records in one request with no paging. loadRechargeLogs always asks for
 * flowDirection "in" and resType "all" over the startTime to endTime range, and replaces the whole
 * list with the result. init wires the list and a click handler on the time view, then loads once
 * with the empty default range. RechargeLogAdapter shows each PointBill's date, points added and
 * amount paid.
 */
package com.milaren.asp.ui.idol;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.milaren.asp.R;
import com.milaren.asp.bean.ListPointBill;
import com.milaren.asp.bean.PointBill;
import com.milaren.asp.databinding.ActivityIdolRechargeLogBinding;
import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.net.PhotoApi;
import com.milaren.asp.net.RequestParams;

import ui.base.BaseViewBindingActivity;

import app.dialog.OnClickDispatcher;

import app.geo.Enums;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.screen.DateUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class IdolRechargeLogActivity extends BaseViewBindingActivity<ActivityIdolRechargeLogBinding> {
    /**
     * A plain adapter with no load-more module, because every response replaces the full list.
     */
    public final RechargeLogAdapter adapter = new RechargeLogAdapter();
    /**
     * Both times start empty and are sent unchanged in the request.
     */
    public String startTime = "";
    public String endTime = "";

    /**
     * No page number is sent, so each call fetches one result set and replaces what the list
     * showed.
     */
    public final void loadRechargeLogs() {
        getLoadingDialog().show();
        final NetCallback<ListPointBill> callback = new NetCallback<ListPointBill>(this) {
            @Override
            public final void onSuccess(ListPointBill listPointBill) {
                IdolRechargeLogActivity idolRechargeLogActivity = IdolRechargeLogActivity.this;
                idolRechargeLogActivity.getLoadingDialog().dismiss();
                RechargeLogAdapter rechargeLogAdapter = idolRechargeLogActivity.adapter;
                // A null body keeps the old rows. The empty view is used only if the adapter then
                // holds nothing.
                if (listPointBill != null) {
                    rechargeLogAdapter.setNewData(listPointBill.getList());
                }
                if (rechargeLogAdapter.getData().size() == 0) {
                    rechargeLogAdapter.setEmptyView(R.layout.empty_1);
                    View emptyLayout = rechargeLogAdapter.getEmptyLayout();
                    TextView textView = emptyLayout != null ? (TextView) emptyLayout.findViewById(R.id.appCompatTextView) : null;
                    // A missing text view in the empty layout only skips hiding it; the empty
                    // layout itself stays installed.
                    if (textView == null) {
                        return;
                    }
                    // Hides the text in the empty layout.
                    textView.setVisibility(View.GONE);
                }
            }

            @Override
            public final void onError(String code, String message, NetResponseBody<?> errorBody) {
                // Errors show the message and close the dialog, leaving the list as it was.
                showMessage(message);
                IdolRechargeLogActivity.this.getLoadingDialog().dismiss();
            }
        };
        String startTime = this.startTime;
        String endTime = this.endTime;
        Intrinsics.checkNotNullParameter(startTime, "startTime");
        Intrinsics.checkNotNullParameter(endTime, "endTime");
        PhotoApi photoClient = ApiClient.client;
        RequestParams addMainBodyInfo = Enums.buildParams(startTime, "startTime", endTime, "endTime");
        // Fixed filters: all resource types, inbound flow only.
        addMainBodyInfo.put("all", "resType");
        addMainBodyInfo.put("in", "flowDirection");
        photoClient.listPointBills(RequestParams.buildSignedParams(addMainBodyInfo, false, null, 3)).enqueue(callback);
    }

    @Override
    public final void init() {
        getBinding().rcList.setLayoutManager(new LinearLayoutManager(this));
        getBinding().rcList.setAdapter(this.adapter);
        // The same handler object receives code 23, as the activity is passed in alongside it.
        getBinding().tvTime.setOnClickListener(new OnClickDispatcher(23, this));
        loadRechargeLogs();
    }

    /**
     * Renders item_bill rows of type PointBill into item_idol_recharge_log, starting with no data.
     */
    public static final class RechargeLogAdapter extends BaseQuickAdapter {
        public RechargeLogAdapter() {
            super(R.layout.item_idol_recharge_log, null);
        }

        @Override
        public final void convert(BaseViewHolder baseViewHolder, Object obj) {
            try {
                PointBill item = (PointBill) obj;
                Intrinsics.checkNotNullParameter(item, "item");
                // Rows show the date only. The full "yyyy-MM-dd HH:mm:ss" time is parsed first and
                // then cut down to year-month-day.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                DateUtils dateUtils = DateUtils.instance;
                // One parser for "yyyy-MM-dd HH:mm:ss" per thread, created on first use
                ThreadLocal threadLocal = DateUtils.dateFormatHolder;
                DateFormat dateTimeFormat = (SimpleDateFormat) threadLocal.get();
                if (dateTimeFormat == null) {
                    dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                    threadLocal.set(dateTimeFormat);
                }
                // An addTime that does not match the pattern throws ParseException, which is
                // rethrown through sneakyThrow.
                baseViewHolder.setText(R.id.tvTime, simpleDateFormat.format(dateTimeFormat.parse(item.getAddTime())));
                baseViewHolder.setText(R.id.tvPoints, "+" + item.getModifiedPoints());
                baseViewHolder.setText(R.id.tvRemain, "实付金额¥" + item.getOrderPrice());
            } catch (Throwable throwable) {
                // sneakyThrow never returns; the throw keyword only lets the compiler see that
                // this path ends.
                throw sneakyThrow(throwable);
            }
        }

        // Rethrows checked exceptions (such as ParseException) without declaring them
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // Because of erasure, the cast to T is unchecked at run time, so any Throwable passes
            // through unchanged.
            throw (T) thrown;
        }
    }
}
