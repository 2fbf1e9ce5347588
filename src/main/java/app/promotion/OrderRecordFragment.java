/*
 * Pages through order records. The first page is requested when data is initialised, and it is
 * requested again each time the list signals a load start. Successful results go to the paged
 * list, and failures are shown as a message.
 */
package app.promotion;

import android.os.Bundle;

import com.milaren.asp.bean.OrderListBody;
import com.milaren.asp.net.ApiRequests;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;

import recycler.PagedListViewModel;

/**
 * 订单记录
 */
public final class OrderRecordFragment extends PagedListViewModel {
    /**
     * These filters are final empty strings, so every request sends the same blank phone, payment
     * type and time range.
     */
    public final String phone = "";
    public final String paidType = "";
    public final String startTime = "";
    public final String endTime = "";
    public int pageIndex;

    @Override
    public final void initData(Bundle bundle) {
        super.initData(bundle);
        this.loadRecords();
    }

    @Override
    public final void onLoadStart() {
        this.loadRecords();
    }

    public final void loadRecords() {
        NetCallback<OrderListBody> callback = new NetCallback<OrderListBody>() {
            @Override
            public final void onSuccess(OrderListBody o) {
                OrderListBody data = o;
                // A null body posts nothing, which leaves the list as it was.
                if (data != null) {
                    postData(data.getList());
                }

            }

            @Override
            public final void onError(String code, String message, NetResponseBody<?> error) {
                showMessage(message);
            }
        };
        // page and pageSize come from the parent paged list. Nothing here assigns pageIndex, so it
        // is sent as 0 unless it is set from outside.
        ApiRequests.queryOrders(pageSize, page, phone, pageIndex, paidType, startTime, endTime, callback);
    }
}
