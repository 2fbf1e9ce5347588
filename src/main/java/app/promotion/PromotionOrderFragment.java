/*
 * Loads a paged list of agent customers. On initData and on each load start it builds a signed
 * parameter set from the current page, the page size and four filter strings, then enqueues it on
 * the shared API client. It posts the returned list on success and shows the error message on
 * failure.
 */
package app.promotion;

import android.os.Bundle;

import com.milaren.asp.bean.CustomerPage;
import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.net.PhotoApi;
import com.milaren.asp.net.RequestParams;

import recycler.PagedListViewModel;

public final class PromotionOrderFragment extends PagedListViewModel {
    /**
     * The filters are mutable and are read when each request is built, so changing them before the
     * next load start changes the query. Empty strings are sent as they are.
     */
    public String phone = "", paidType = "", startTime = "", endTime = "";

    @Override
    public final void initData(Bundle bundle) {
        super.initData(bundle);
        this.loadOrders();
    }

    @Override
    public final void onLoadStart() {
        this.loadOrders();
    }

    public final void loadOrders() {
        NetCallback<CustomerPage> callback = new NetCallback<CustomerPage>() {
            @Override
            public final void onSuccess(CustomerPage o) {
                CustomerPage datas = o;
                // A null page posts nothing, which leaves the list unchanged.
                if (datas != null) {
                    postData(datas.getList());
                }

            }

            @Override
            public final void onError(String code, String message, NetResponseBody<?> error) {
                showMessage(message);
            }
        };
        PhotoApi api = ApiClient.client;
        RequestParams params = new RequestParams();
        // Each put pairs a value with its parameter name. Note that the current page is sent under
        // pageCount.
        params.put(String.valueOf(page), "pageCount");
        params.put(String.valueOf(pageSize), "pageSize");
        params.put(phone, "phone");
        params.put(paidType, "paidType");
        params.put(startTime, "startTime");
        params.put(endTime, "endTime");
        api.findAgentCustomers(RequestParams.buildSignedParams(params, false, null, 3)).enqueue(callback);
    }
}
