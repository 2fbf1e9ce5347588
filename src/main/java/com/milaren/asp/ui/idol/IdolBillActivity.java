/*
 * Shows a paged list of point bills for a time range and flow direction, plus totals of points
 * spent and recharged. init wires the list and its load-more listener, then fires the first bills
 * request and the summary request. Each load-more raises pageNumber and calls loadBills, which
 * sends that page in a signed request. The async callback then either replaces the list (page 1)
 * or appends to it, and updates the adapter's load-more state. On a failed load-more, the callback
 * lowers pageNumber again. BillListAdapter turns each PointBill into one row.
 */
package com.milaren.asp.ui.idol;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.milaren.asp.R;
import com.milaren.asp.bean.ListPointBill;
import com.milaren.asp.bean.PointBill;
import com.milaren.asp.bean.PointBillsSummary;
import com.milaren.asp.databinding.ActivityIdolBillBinding;
import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.net.PhotoApi;
import com.milaren.asp.net.RequestParams;

import ui.base.BaseViewBindingActivity;

import app.geo.Enums;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.screen.DateUtils;
import app.screen.ResourceUtils;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import app.ui.click.ClickDispatcher;
import app.ui.click.ClickDispatcher2;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.Locale;

public final class IdolBillActivity extends BaseViewBindingActivity<ActivityIdolBillBinding> {
    /**
     * Both times start empty and are sent unchanged as the request's startTime and endTime; init
     * also passes them to loadPointsSummary.
     */
    public String endTime = "";
    public String startTime = "";
    /**
     * One-based page index, sent as pageCount. The load-more listener raises it before each
     * request, and onError lowers it again when that page fails.
     */
    public int pageNumber = 1;
    /**
     * Sent as the request's flowDirection; the adapter only styles rows whose own direction is
     * "in" or "out".
     */
    public String flowDirection = "all";
    public final BillListAdapter adapter = new BillListAdapter();

    public final void loadBills() {
        getLoadingDialog().show();
        // The page is captured when the request is sent. onError can then tell whether a later
        // load-more has already moved pageNumber on, and roll back only when it has not.
        final int requestedPage = this.pageNumber;
        final NetCallback<ListPointBill> callback = new NetCallback<ListPointBill>(this) {
            @Override
            public final void onSuccess(ListPointBill listPointBill) {
                IdolBillActivity idolBillActivity = IdolBillActivity.this;
                idolBillActivity.getLoadingDialog().dismiss();
                // The choice reads pageNumber when the response arrives, not the captured page.
                // Page 1 or below replaces the list; later pages are appended item by item.
                int currentPage = idolBillActivity.pageNumber;
                BillListAdapter billListAdapter = idolBillActivity.adapter;
                if (currentPage <= 1) {
                    if (listPointBill != null) {
                        billListAdapter.setNewData(listPointBill.getList());
                    }
                } else if (listPointBill != null) {
                    Iterator<PointBill> it = listPointBill.getList().iterator();
                    while (it.hasNext()) {
                        billListAdapter.addData(it.next());
                    }
                }
                // Load-more is switched on only while fewer items are held than the server's
                // total. For example, with total 25 and 10 items held, it is enabled.
                if (listPointBill != null && billListAdapter.getData().size() < listPointBill.getTotal()) {
                    billListAdapter.getLoadMoreModule().setEnableLoadMore(true);
                }
                if (listPointBill != null) {
                    // A page with fewer than 10 items counts as the last one and ends load-more.
                    // Otherwise loadMoreComplete lets the next scroll request another page. With
                    // 25 bills, pages of 10, 10 and 5 come back, and only the third ends the list.
                    if (listPointBill.getList().size() < 10) {
                        billListAdapter.getLoadMoreModule().loadMoreEnd(false);
                    } else {
                        billListAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                }
                // The empty_1 layout is installed only when the adapter holds no items after this
                // response, including when the response was null.
                if (billListAdapter.getData().size() == 0) {
                    billListAdapter.setEmptyView(R.layout.empty_1);
                    View emptyLayout = billListAdapter.getEmptyLayout();
                    TextView textView = emptyLayout != null ? (TextView) emptyLayout.findViewById(R.id.appCompatTextView) : null;
                    if (textView != null) {
                        // Hides the text in the empty layout.
                        textView.setVisibility(View.GONE);
                        textView.toString();
                    }
                }
            }

            @Override
            public final void onError(String code, String message, NetResponseBody<?> errorBody) {
                // On error a failed load-more page is rolled back, so the next load-more asks for
                // the same page again.
                showMessage(message);
                IdolBillActivity.this.getLoadingDialog().dismiss();
                // Only load-more pages (above 1) touch the page counter and load-more state.
                // Example: page 3 fails while pageNumber is still 3, so it drops to 2, and the
                // next load-more asks for 3 again.
                if (requestedPage > 1) {
                    if (IdolBillActivity.this.pageNumber == requestedPage) {
                        IdolBillActivity.this.pageNumber = requestedPage - 1;
                    }
                    IdolBillActivity.this.adapter.getLoadMoreModule().loadMoreFail();
                }
            }
        };
        String startTime = this.startTime;
        String endTime = this.endTime;
        final String flowDirection = this.flowDirection;
        // The three values are checked non-null before any request is built, so a null field fails
        // here rather than inside the request.
        Intrinsics.checkNotNullParameter(startTime, "startTime");
        Intrinsics.checkNotNullParameter(endTime, "endTime");
        Intrinsics.checkNotNullParameter(flowDirection, "flowDirection");
        PhotoApi photoClient = ApiClient.client;
        // The page number goes under pageCount, and resType is always "all" whatever the screen
        // shows.
        RequestParams addMainBodyInfo = Enums.buildParams(startTime, "startTime", endTime, "endTime");
        addMainBodyInfo.put(Integer.valueOf(requestedPage), "pageCount");
        addMainBodyInfo.put("all", "resType");
        addMainBodyInfo.put(flowDirection, "flowDirection");
        // enqueue returns at once; the callback runs when the response or error arrives.
        photoClient.listPointBills(RequestParams.buildSignedParams(addMainBodyInfo, false, null, 3)).enqueue(callback);
    }

    /**
     * Fetches the points spent and recharged for the given range. On success it writes them with a
     * "-" and a "+" prefix; a null body leaves both texts unchanged.
     */
    public final void loadPointsSummary(String startTime, String endTime) {
        NetCallback<PointBillsSummary> callback = new NetCallback<PointBillsSummary>(this) {
            @Override
            public final void onSuccess(PointBillsSummary pointBillsSummary) {
                if (pointBillsSummary != null) {
                    IdolBillActivity idolBillActivity = IdolBillActivity.this;
                    ((ActivityIdolBillBinding) idolBillActivity.getBinding()).tvPointsOut.setText("使用爱豆：-" + pointBillsSummary.getPointsOut());
                    ((ActivityIdolBillBinding) idolBillActivity.getBinding()).tvPointsIn.setText("充值爱豆：+" + pointBillsSummary.getPointsIn());
                }
            }

            // Errors are ignored: no message is shown and the previous totals stay on screen.
            @Override
            public final void onError(String code, String errorMessage, NetResponseBody<?> errorBody) {
            }
        };
        Intrinsics.checkNotNullParameter(startTime, "startTime");
        Intrinsics.checkNotNullParameter(endTime, "endTime");
        PhotoApi photoClient = ApiClient.client;
        RequestParams addMainBodyInfo = Enums.buildParams(startTime, "startTime", endTime, "endTime");
        photoClient.getPointBillsSummary(RequestParams.buildSignedParams(addMainBodyInfo, false, null, 3)).enqueue(callback);
    }

    @Override
    public final void init() {
        getBinding().rcList.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView recyclerView = getBinding().rcList;
        BillListAdapter billListAdapter = this.adapter;
        // The listener raises the page before loadBills, because loadBills reads pageNumber when
        // it builds the request.
        billListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public final void onLoadMore() {
                IdolBillActivity idolBillActivity = IdolBillActivity.this;
                idolBillActivity.pageNumber++;
                idolBillActivity.loadBills();
            }
        });
        recyclerView.setAdapter(billListAdapter);
        getBinding().tvTime.setOnClickListener(new ClickDispatcher(26, this));
        getBinding().tvType.setOnClickListener(new ClickDispatcher2(25, this));
        // Both first requests use the empty default time range.
        loadBills();
        loadPointsSummary(this.startTime, this.endTime);
    }

    /**
     * Renders PointBill rows from item_bill_1. Implementing LoadMoreModule is what supplies the
     * getLoadMoreModule used by the activity.
     */
    public static final class BillListAdapter extends BaseQuickAdapter implements LoadMoreModule {
        public BillListAdapter() {
            super(R.layout.item_bill_1, null);
        }

        @Override
        public final void convert(BaseViewHolder baseViewHolder, Object obj) {
            try {
                // A non-PointBill item fails this cast.
                PointBill item = (PointBill) obj;
                Intrinsics.checkNotNullParameter(item, "item");
                // A timestamp stored as "yyyy-MM-dd HH:mm:ss" is parsed and then shown as
                // month-day hour:minute, without the year or seconds.
                final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm");
                DateUtils dateUtils = DateUtils.instance;
                // One parser for "yyyy-MM-dd HH:mm:ss" per thread, created on first use
                ThreadLocal threadLocal = DateUtils.dateFormatHolder;
                DateFormat dateTimeFormat = (SimpleDateFormat) threadLocal.get();
                if (dateTimeFormat == null) {
                    dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                    threadLocal.set(dateTimeFormat);
                }
                // If addTime does not match the pattern, parse throws ParseException, which is
                // rethrown through sneakyThrow.
                baseViewHolder.setText(R.id.tvTime, simpleDateFormat.format(dateTimeFormat.parse(item.getAddTime())));
                final String resType = item.getResType();
                // Only "tmp_pts" selects the first label; any other resType gets the second. A
                // null resType throws here.
                boolean equals = resType.equals("tmp_pts");
                String pointsLabel = equals ? "临时爱豆" : "永久爱豆";
                String flowDirection = item.getFlowDirection();
                // Only "in" and "out" are styled: "in" gets a plus sign and amber, "out" a minus
                // sign and grey. Both show the new balance and a title suffix.
                if (Intrinsics.areEqual(flowDirection, "in")) {
                    baseViewHolder.setText(R.id.tv_points, "+" + item.getModifiedPoints());
                    baseViewHolder.setText(R.id.tvRemain, pointsLabel + ": " + item.getNewPoints());
                    ((TextView) baseViewHolder.getView(R.id.tvRemain)).setCompoundDrawablesWithIntrinsicBounds(R.mipmap.generator, 0, 0, 0);
                    baseViewHolder.setTextColor(R.id.tv_points, ResourceUtils.getAppColor(R.color.amber));
                    baseViewHolder.setText(R.id.tvTitle, item.getGoodsAlias() + "-充值");
                    return;
                }
                if (Intrinsics.areEqual(flowDirection, "out")) {
                    baseViewHolder.setText(R.id.tv_points, "-" + item.getModifiedPoints());
                    baseViewHolder.setTextColor(R.id.tv_points, ResourceUtils.getAppColor(R.color.grey));
                    baseViewHolder.setText(R.id.tvRemain, pointsLabel + ": " + item.getNewPoints());
                    ((TextView) baseViewHolder.getView(R.id.tvRemain)).setCompoundDrawablesWithIntrinsicBounds(R.mipmap.generator, 0, 0, 0);
                    baseViewHolder.setText(R.id.tvTitle, item.getGoodsAlias() + "-支出");
                }
            } catch (Throwable throwable) {
                // sneakyThrow never returns; the throw keyword only lets the compiler see that
                // this path ends.
                throw sneakyThrow(throwable);
            }
        }

        // Rethrows checked exceptions (such as ParseException) without declaring them
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // Because of erasure, the cast to T is unchecked at run time, so any Throwable is
            // thrown as is.
            throw (T) thrown;
        }
    }
}
