/*
 * Detail screen for one post. init clears the toolbar title and, when the "item" extra holds an
 * id, sends a signed detail request whose reply goes to a callback bound to this activity. The
 * back, delete, update and copy buttons each get a click dispatcher bound to this activity.
 * requestTrendDetail builds the same id request statically, with no activity bound.
 */
package com.milaren.asp.ui.index;

import com.milaren.asp.bean.PagedList;
import com.milaren.asp.bean.ProductInfo;
import com.milaren.asp.databinding.ActivityTrendsDetailBinding;
import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.net.PhotoApi;
import com.milaren.asp.net.RequestParams;

import ui.base.BaseViewBindingActivity;
import kotlin.jvm.internal.Intrinsics;
import app.ui.listeners.ClickDispatcher;
import app.ui.listeners.DispatchClickListener;
import app.ui.listeners.MultiActionClickListener;
import app.ui.listeners.TrendDetailCallback;
import app.toolbar.ToolBar;

public final class TrendsDetailActivity extends BaseViewBindingActivity<ActivityTrendsDetailBinding> {

    public static final int defaultValue = 0;
    public ProductInfo trend;


    /**
     * A null id fails the parameter check, so it throws before any request is built.
     */
    public static void requestTrendDetail(String id) {
        NetCallback<PagedList> netCallback = new NetCallback<PagedList>() {
            @Override
            public final void onSuccess(PagedList obj) {
                PagedList pagedList = obj;
            }

            @Override
            public final void onError(String code, String message, NetResponseBody netResponseBody) {
                showMessage(message);
            }
        };
        Intrinsics.checkNotNullParameter(id, "id");
        PhotoApi photoApi = ApiClient.client;
        RequestParams requestParams = new RequestParams();
        requestParams.put(id, "id");
        photoApi.getProductDetail(RequestParams.buildSignedParams(requestParams, false, null, 3)).enqueue(netCallback);
    }

    @Override
    public final void applyPortraitLock() {
        getPageConfig().windowMode = 2;
        getPageConfig().builder.statusBarVisible = true;
        getPageConfig().windowFlag = true;
    }

    @Override
    public final void init() {
        ToolBar overlay = getOverlay();
        if (overlay != null) {
            overlay.setTitle("");
        }
        getBinding().back.setOnClickListener(new ClickDispatcher(3, this));
        String stringExtra = getIntent().getStringExtra("item");
        // With no id in the intent no request is sent, but the buttons below are still wired.
        if (stringExtra != null) {
            TrendDetailCallback trendDetailCallback = new TrendDetailCallback(this);
            PhotoApi photoApi = ApiClient.client;
            RequestParams requestParams = new RequestParams();
            requestParams.put(stringExtra, "id");
            // The request is asynchronous, so the reply reaches the callback only after init has
            // returned.
            photoApi.getProductDetail(RequestParams.buildSignedParams(requestParams, false, null, 3)).enqueue(trendDetailCallback);
        }
        getBinding().delete.setOnClickListener(new MultiActionClickListener(1, this));
        getBinding().tvUpdate.setOnClickListener(new app.dialog.ClickDispatcher(28, this));
        getBinding().tvCopy.setOnClickListener(new DispatchClickListener(0, this));
    }
}
