/*
 * Loads the agent's member goods page by page and posts each page to the paged list. It also sends
 * price changes for single goods. initData triggers the first load and onLoadStart triggers later
 * loads. Both paths go through loadList, which reads the current pageSize and page fields.
 */
package com.milaren.asp.ui.custom;

import android.os.Bundle;

import com.milaren.asp.bean.MemberGoodsBody;
import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.net.PhotoApi;
import com.milaren.asp.net.RequestParams;

import recycler.PagedListViewModel;

public final class MyCustomListActivity extends PagedListViewModel {
    public final void loadList() {
        // The paging fields are copied before the request, so the request uses the values current
        // at call time.
        int pageSize = this.pageSize;
        int page = this.page;
        NetCallback<MemberGoodsBody> callback = new NetCallback<MemberGoodsBody>() {
            @Override
            public final void onSuccess(MemberGoodsBody data) {
                MemberGoodsBody result = data;
                // A null body is ignored, so no page is posted and the list keeps its current
                // items.
                if (result != null) {
                    MyCustomListActivity.this.postData(result.getList());
                }
            }

            @Override
            public final void onError(String code, String msg, NetResponseBody<?> body) {
                // Here this is the anonymous callback, so its own showMessage reports the server's
                // message.
                this.showMessage(msg);
            }
        };
        PhotoApi api = ApiClient.client;
        RequestParams params = new RequestParams();
        params.put(String.valueOf(pageSize), "pageSize");
        // The current page number is sent under the key pageCount.
        params.put(String.valueOf(page), "pageCount");
        api.findAgentMemberGoods(RequestParams.buildSignedParams(params, false, null, 3)).enqueue(callback);
    }

    /**
     * The caller supplies the reply handler, which is usually a SetPriceCallback bound to the
     * edited row.
     */
    public final void setAgentMemberGoodsPrice(String memberTypeItemId, String price, SetPriceCallback callback) {
        RequestParams params = new RequestParams();
        params.put(memberTypeItemId, "memberTypeItemId");
        params.put(price, "price");
        ApiClient.client.setAgentMemberGoodsPrice(RequestParams.buildSignedParams(params, false, null, 3)).enqueue(callback);
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        // The base setup runs first, then the first page is requested.
        super.initData(savedInstanceState);
        this.loadList();
    }

    @Override
    public final void onLoadStart() {
        // Load-more requests reuse loadList, so the next page depends on the base class having
        // advanced page.
        this.loadList();
    }
}
