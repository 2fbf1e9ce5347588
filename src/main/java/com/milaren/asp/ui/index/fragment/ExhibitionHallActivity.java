/*
 * Shows a paged product list and two compilation lists, current-year and history-year, for the
 * stored user, or an empty-state panel when there is no access token. init wires the adapters and
 * listeners, then initLoggedInView loads the first page and the compilations. refreshAll, the hall
 * fragment's option listener, the refresh broadcast and an OK result carrying isFlash all reset
 * pageNo to 1 and reload both. pageNo is shared state: loadHallList appends when it is above 1 and
 * replaces otherwise. The receiver registered in init is unregistered in onDestroy.
 */
package com.milaren.asp.ui.index.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import adapters.ProductGroupAdapter;
import adapters.TagImageAdapter;
import ui.base.BaseViewBindingActivity;
import app.agent.handlers.ViewCallback;
import app.filter.ui.ItemActionListener;
import app.dialog.ViewCallbackAdapter;
import app.image.ImageLoader;
import app.ui.listeners.ClickDispatcher2;
import app.ui.listeners.DispatchClickListener;
import app.ui.listeners.ClickDispatcher3;
import app.ui.listeners.ClickDispatcher;
import livedata.VersionedLiveData;
import logging.Logger2;
import app.featureusage.AppPrefsKt;
import app.clicks.ExhibitionRefreshCallback;
import app.dialog.OnClickDispatcher;
import app.screen.FragmentStackManager;
import media.AppState;

import com.milaren.asp.App;
import com.milaren.asp.R;
import com.milaren.asp.bean.ExhibitionProductList;
import com.milaren.asp.bean.ProductCompilation;
import com.milaren.asp.bean.ProductTimesCompilation;
import com.milaren.asp.databinding.FragmentExhibitionHallBinding;
import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.net.PhotoApi;
import com.milaren.asp.net.RequestParams;
import com.milaren.asp.response.LoginResult.UserInfo;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public final class ExhibitionHallActivity extends BaseViewBindingActivity<FragmentExhibitionHallBinding> {
    public static final int DEFAULT_RESULT = 0;

    /**
     * Hosted in fl_hall by init; its option listener reloads the list and compilations.
     */
    public final OptionsDialogFragment hallFragment = new OptionsDialogFragment();

    /**
     * Assigned and registered on the host activity in init, and unregistered in onDestroy.
     */
    public BroadcastReceiver refreshReceiver;

    /**
     * Always true, so init always shows ivReturn and gives it a click listener.
     */
    public final boolean showBackButton = true;

    /**
     * One-based page index, sent to the server as "pageCount"; any value above 1 makes a
     * successful load append instead of replace.
     */
    public int pageNo = 1;
    /**
     * Items requested per page.
     */
    public final int pageSize = 10;

    public final TagImageAdapter hallAdapter;
    public final ProductGroupAdapter compilationAdapter;
    public final ProductGroupAdapter historyAdapter;

    /**
     * The adapters are built here so that they exist before init attaches them; each click
     * listener gets this activity and, where shown, the adapter itself.
     */
    public ExhibitionHallActivity() {
        TagImageAdapter tagAdapter = new TagImageAdapter();
        tagAdapter.setOnItemChildClickListener(new ItemActionListener(this, 4, tagAdapter));
        hallAdapter = tagAdapter;
        ProductGroupAdapter groupAdapter = new ProductGroupAdapter();
        groupAdapter.setOnItemClickListener(new ViewCallbackAdapter(2, this));
        compilationAdapter = groupAdapter;
        ProductGroupAdapter historyGroupAdapter = new ProductGroupAdapter();
        historyGroupAdapter.setOnItemClickListener(new ViewCallback(2, this));
        historyAdapter = historyGroupAdapter;
    }

    /**
     * Only ever turns the empty state on, when the token is null or empty; callers that want the
     * content shown must hide it themselves before this call.
     */
    public final void resetPageAndCheckLogin() {
        this.pageNo = 1;
        String token = App.accessToken;
        if (token == null || token.length() == 0) {
            setEmptyState(true);
        }
    }

    @Override
    public final void applyPortraitLock() {
        super.applyPortraitLock();

        // The base page adds neither the status-bar strip nor the toolbar row. Paging is done
        // through the tvLoadMore button, and refresh through ptrPullDown's own handler.
        getPageConfig().builder.statusBarVisible = false;
        getPageConfig().builder.toolbarVisible = false;
    }

    /**
     * Requests the user's timeline compilations. A successful response replaces both lists, and a
     * missing body or missing list becomes an empty list so old items are cleared; an error is
     * only logged and leaves both lists as they were.
     */
    public final void loadCompilations() {
        NetCallback<ProductTimesCompilation> callback = new NetCallback<ProductTimesCompilation>() {
            @Override
            public void onSuccess(ProductTimesCompilation body) {
                ArrayList<ProductCompilation> currList = body != null ? body.getCurrYearNodes() : null;
                ArrayList<ProductCompilation> historyList = body != null ? body.getHistoryYearNodes() : null;

                if (currList != null) {
                    compilationAdapter.setList(currList);
                } else {
                    compilationAdapter.setList(new ArrayList<>());
                }

                if (historyList != null) {
                    historyAdapter.setList(historyList);
                } else {
                    historyAdapter.setList(new ArrayList<>());
                }

                compilationAdapter.notifyDataSetChanged();
                historyAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String code, String message, NetResponseBody<?> orig) {
                Logger2.log(() -> message);
            }
        };

        PhotoApi api = ApiClient.client;

        RequestParams params = new RequestParams();

        UserInfo user = AppPrefsKt.getUser();

        // put takes the value first and the key second; the id is null when no user is stored.
        params.put(user != null ? user.getUid() : null, "id");

        api.getTimelineHome(params.buildSignedParams())
                .enqueue(callback);
    }

    /**
     * Requests one page of products using pageNo and pageSize. Page 1 replaces the list and later
     * pages are appended. An empty page shows the empty panel, a null body hides it without
     * touching the list, and an error shows it.
     */
    public final void loadHallList() {
        NetCallback<ExhibitionProductList> callback = new NetCallback<ExhibitionProductList>() {
            @Override
            public void onSuccess(ExhibitionProductList productList) {
                if (productList != null) {
                    // An empty page switches to the empty panel even when earlier pages are
                    // already displayed.
                    if (productList.getList().size() == 0) {
                        setEmptyState(true);
                    } else {
                        if (pageNo > 1) {
                            hallAdapter.addData(productList.getList());
                        } else {
                            hallAdapter.setList(productList.getList());
                            hallAdapter.notifyDataSetChanged();
                        }

                        // The load-more button stays visible while pages remain: current 2 of 3
                        // shows it, current 3 of 3 hides it.
                        if (productList.getCurrent() < productList.getPages()) {
                            getBinding().tvLoadMore.setVisibility(View.VISIBLE);
                        } else {
                            getBinding().tvLoadMore.setVisibility(View.GONE);
                        }

                        setEmptyState(false);
                    }
                } else {
                    setEmptyState(false);
                }

                // Called on every success path and on error, so the pull-down header always stops
                // its refresh animation.
                getBinding().ptrPullDown.refreshComplete();
            }

            @Override
            public void onError(String code, String message, NetResponseBody<?> orig) {
                setEmptyState(true);
                getBinding().ptrPullDown.refreshComplete();
            }
        };

        PhotoApi api = ApiClient.client;

        RequestParams params = new RequestParams();

        // The page index is sent under the key "pageCount".
        params.put(this.pageNo, "pageCount");

        UserInfo user = AppPrefsKt.getUser();

        params.put(user != null ? user.getUid() : null, "id");
        params.put(this.pageSize, "pageSize");

        api.queryProducts(params.buildSignedParams())
                .enqueue(callback);
    }

    /**
     * Sets up the content before any request is made: the hall fragment is added, each recycler
     * view gets its adapter and a vertical layout manager, and only then does the token decide
     * between the empty state and initLoggedInView.
     */
    @Override
    public final void init() {
        FragmentStackManager manager = new FragmentStackManager(getSupportFragmentManager());
        manager.showOrAddFragment(R.id.fl_hall, hallFragment);

        getBinding().rcList.setLayoutManager(new LinearLayoutManager(requireActivity()));
        getBinding().rcList.setAdapter(hallAdapter);

        getBinding().rcCompilationList.setAdapter(compilationAdapter);
        getBinding().rcCompilationList.setLayoutManager(new LinearLayoutManager(requireActivity()));

        getBinding().rcCompilationHistoryList.setAdapter(historyAdapter);
        getBinding().rcCompilationHistoryList.setLayoutManager(new LinearLayoutManager(requireActivity()));

        String token = App.accessToken;
        if (token == null || token.length() == 0) {
            setEmptyState(true);
        } else {
            initLoggedInView();
        }

        if (this.showBackButton) {
            getBinding().ivReturn.setVisibility(View.VISIBLE);
            getBinding().ivReturn.setOnClickListener(new OnClickDispatcher(28, this));
        }

        // The emitted value is ignored: any event shows the empty state
        AppState.isMuted.observe(this, (value) -> setEmptyState(true));

        // Each emission runs initLoggedInView again, which reassigns its listeners, rebinds the
        // user and reloads page data using the current pageNo.
        AppState.isExpanded.observe(this, (logged) -> initLoggedInView());

        // Create publishes an exhibit (app.clicks.ClickDispatcher 1; OnClickDispatcher 1 is the
        // save-size dialog's and threw ClassCastException here).
        getBinding().fbCreate.setOnClickListener(new app.clicks.ClickDispatcher(1, this));

        // The load-more click is handled by DispatchClickListener with this activity.
        getBinding().tvLoadMore.setOnClickListener(new DispatchClickListener(3, this));

        getBinding().ivShare.setOnClickListener(new ClickDispatcher2(6, this));

        // setEmptyState(false) runs before resetPageAndCheckLogin, so a missing token still ends
        // on the empty state; in the reverse order the panel would always be hidden.
        this.hallFragment.listener = new OptionsDialogFragment.OnOptionSelectedListener() {
            @Override
            public void onOptionSelected(OptionsDialogFragment thisFragment) {
                setEmptyState(false);
                resetPageAndCheckLogin();
                loadHallList();
                loadCompilations();
            }
        };

        IntentFilter filter = new IntentFilter();
        // Any broadcast with this action triggers refreshAll.
        filter.addAction("com.example.action.REFRESH_EXHIBITION_LIST");
        this.refreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                refreshAll();
            }
        };

        // Registered on the host activity rather than on this object; onDestroy removes it from
        // the same activity.
        requireActivity().registerReceiver(this.refreshReceiver, filter);
    }

    /**
     * Prepares the logged-in view: it records an analytics event, shows the content, binds the
     * profile, sets up the profile and settings clicks and the pull-to-refresh handler, then
     * starts both loads.
     */
    public final void initLoggedInView() {
        MobclickAgent.onEvent(requireActivity(), "E_Bar_Product");

        setEmptyState(false);
        bindUserInfo();

        getBinding().ivUserSet.setOnClickListener(new ClickDispatcher3(2, this));

        getBinding().ivUserImage.setOnClickListener(new ClickDispatcher(6, this));

        // The pull-down layout keeps its header while refreshing and hands refresh events to
        // ExhibitionRefreshCallback, which is given this activity.
        getBinding().ptrPullDown.setPullToRefresh(false);
        getBinding().ptrPullDown.setKeepHeaderWhenRefresh(true);
        getBinding().ptrPullDown.setLastUpdateTimeRelateObject(this);
        getBinding().ptrPullDown.setPtrHandler(new ExhibitionRefreshCallback(this));

        loadHallList();
        loadCompilations();
    }

    /**
     * Refreshes only for RESULT_OK with data whose isFlash extra is true; a missing extra reads as
     * false.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && data != null && data.getBooleanExtra("isFlash", false)) {
            refreshAll();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Pairs with the registration in init on the same activity.
        requireActivity().unregisterReceiver(this.refreshReceiver);
    }

    /**
     * Rebinds the profile each time the screen returns to the front, so changes made on other
     * screens appear.
     */
    @Override
    public final void onResume() {
        super.onResume();

        bindUserInfo();
    }

    /**
     * The page is reset first, so the following loadHallList asks for page 1 and replaces the list
     * instead of appending.
     */
    public final void refreshAll() {
        resetPageAndCheckLogin();
        loadHallList();
        loadCompilations();
    }

    /**
     * The two panels are exclusive: true shows flHallEmpty and hides clHall, false does the
     * reverse.
     */
    public final void setEmptyState(boolean isEmptyList) {
        if (isEmptyList) {
            getBinding().flHallEmpty.setVisibility(View.VISIBLE);
            getBinding().clHall.setVisibility(View.GONE);
        } else {
            getBinding().flHallEmpty.setVisibility(View.GONE);
            getBinding().clHall.setVisibility(View.VISIBLE);
        }
    }

    /**
     * With no stored user, the name and slogan are set to null and the avatar loader is given a
     * null photo.
     */
    public final void bindUserInfo() {
        UserInfo user = AppPrefsKt.getUser();

        getBinding().ivUserName.setText(user != null ? user.getNickName() : null);
        getBinding().ivUserSignature.setText(user != null ? user.getSlogan() : null);

        String avatar = user != null ? user.getPhoto() : null;
        ImageLoader.loadUserAvatar(getBinding().ivUserImage, avatar);
    }
}
