/*
 * Search screen with two tag groups (saved history and a second list), a four-column grid of
 * matching entries, and a paged two-column list of community posts loaded from the server. init
 * wires the views and reads both tag lists from JSON stored in preferences, choosing the keys by
 * the communityTag intent extra. It also sets up both RecyclerViews, and mainSearchAdapter is
 * assigned only there, so init must run before any code that reads that field. loadTrends uses the
 * shared pageNum to replace or append adapter data, and showResults switches between the results
 * list and the title area.
 */
package com.milaren.asp.ui.index;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.milaren.asp.R;
import com.milaren.asp.bean.PagedResourceList;
import com.milaren.asp.databinding.ActivityMainSearchBinding;
import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.net.PhotoApi;
import com.milaren.asp.net.RequestParams;
import com.milaren.asp.utils.PreferencesUtil$getSpecificSearchList$type$1;
import com.milaren.asp.weight.flowlayout.TagAdapter;
import com.milaren.asp.weight.flowlayout.TagFlowLayout;

import java.util.ArrayList;

import adapters.AddressAdapter;
import adapters.TitleImageAdapter;
import adapters.OrderDetailAdapter;
import ui.base.BaseViewBindingActivity;
import app.click2.DispatchClickListener;
import app.listeners2.ActionDispatcher;
import app.listeners2.DelayedRunnable;
import app.listeners2.UiEventHandler;
import kotlin.jvm.internal.Intrinsics;
import app.ui.listeners.ClickDispatcher;
import app.ui.listeners.SearchItemClickListener;
import app.ui.listeners.SearchEditorActionListener;
import app.ui.listeners.SearchSubmitAction;
import prefs.PreferenceStore;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.toolbar.ToolBar;

public final class MainSearchActivity extends BaseViewBindingActivity<ActivityMainSearchBinding> {

    public static final int defaultPosition = 0;
    /**
     * Saved search terms shown as history tags. The field is replaced whenever it is reloaded from
     * preferences, so initHistoryTags has to run again to show the new list.
     */
    public ArrayList<String> historyList;
    /**
     * Terms for the second tag group, loaded once in init under a preference key chosen by
     * isCommunity.
     */
    public ArrayList<String> everyoneSearchList;

    /**
     * Adapter for the paged post list. It is final and built in the constructor, so it already
     * exists before init, and loadTrends, the load-more listener and the span lookup all share it.
     */
    public final AddressAdapter trendsAdapter;

    /**
     * Page number sent as pageCount, starting at 1. When a reply arrives, loadTrends replaces the
     * list if this is at most 1 and appends to it otherwise.
     */
    public int pageNum;
    /**
     * Current search text read by SearchFilterHandler. A null or blank value gives no matches
     * there.
     */
    public String keyword;
    /**
     * Assigned in init; reading it before then throws an uninitialized-property exception.
     */
    public TitleImageAdapter mainSearchAdapter;
    /**
     * Set from the communityTag extra in init; it picks which preference keys hold the tag lists.
     */
    public boolean isCommunity;

    public MainSearchActivity() {
        new OrderDetailAdapter();
        new MutableLiveData<>(Boolean.FALSE);
        AddressAdapter addressAdapter =
                new AddressAdapter();
        // Clicks on child views of result rows go to a dispatcher bound to this activity.
        addressAdapter.setOnItemChildClickListener(new ActionDispatcher(5, this));
        this.trendsAdapter = addressAdapter;
        this.historyList = new ArrayList<>();
        this.everyoneSearchList = new ArrayList<>();
        this.pageNum = 1;
    }

    @Override
    public final void applyPortraitLock() {
        // The page config fields are set after the base call, so these values are the ones in
        // effect if the base also sets them.
        super.applyPortraitLock();
        getPageConfig().windowMode = 2;
        getPageConfig().windowFlag = true;
        getPageConfig().builder.statusBarVisible = true;
    }


    /**
     * Requests one page of 10 posts for keyword, where null is sent as an empty string, and fills
     * trendsAdapter from the callback. The page number is read when the request is built, but the
     * callback checks pageNum again when the reply arrives.
     */
    public final void loadTrends(String keyword) {
        int page = this.pageNum;
        if (keyword == null) {
            keyword = "";
        }
        NetCallback<PagedResourceList> netCallback = new NetCallback<PagedResourceList>() {
            @Override
            public final void onSuccess(PagedResourceList pagedResourceList) {
                boolean isEmpty;
                int position = defaultPosition;
                MainSearchActivity mainSearchActivity = MainSearchActivity.this;
                mainSearchActivity.showResults(true);
                BaseQuickAdapter adapter = mainSearchActivity.trendsAdapter;
                if (pagedResourceList != null) {
                    if (mainSearchActivity.pageNum <= 1) {
                        adapter.setList(pagedResourceList.getList());
                    } else {
                        adapter.addData(pagedResourceList.getList());
                    }
                    // Load-more is switched on while the server total is larger than the number
                    // shown. For example, a total of 25 with 20 loaded enables it.
                    if (pagedResourceList.getTotal() > adapter.getData().size()) {
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                    }
                    // A page shorter than the page size of 10 counts as the last one. With 7 items
                    // the footer shows its end state; with 10 it completes and another load can
                    // follow.
                    if (pagedResourceList.getList().size() < 10) {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                    isEmpty = adapter.getData().isEmpty();
                    if (!isEmpty) {
                        return;
                    }
                }
                // This line runs either for a null response or when the list is still empty after
                // the update; both cases show the empty layout.
                adapter.setEmptyView(R.layout.layout_search_filter_handler_1c6);
            }

            @Override
            public final void onError(String code, String message, NetResponseBody netResponseBody) {
                showMessage(message);
                int position = defaultPosition;
                MainSearchActivity mainSearchActivity = MainSearchActivity.this;
                mainSearchActivity.showResults(true);
                mainSearchActivity.trendsAdapter.setEmptyView(R.layout.layout_search_filter_handler_1c6);
            }
        };
        PhotoApi photoApi = ApiClient.client;
        RequestParams requestParams = new RequestParams();
        // RequestParams.put takes the value first and the key second.
        requestParams.put(page, "pageCount");
        requestParams.put(keyword, "keyword");
        requestParams.put(10, "pageSize");
        // The parameters are wrapped by buildSignedParams. The call is queued asynchronously and
        // answers only through netCallback.
        photoApi.listHotCommunity(RequestParams.buildSignedParams(requestParams, false, null, 3)).enqueue(netCallback);
    }

    @Override
    public final void init() {
        // Created first because both the item-click listener and the RecyclerView setup further
        // down use it.
        this.mainSearchAdapter = new TitleImageAdapter(new ArrayList());
        ToolBar overlay = getOverlay();
        if (overlay != null) {
            overlay.setVisible(false);
        }
        // The extra defaults to false, so the plain history keys are used unless the caller sets
        // it.
        this.isCommunity = getIntent().getBooleanExtra("communityTag", false);
        getBinding().searchCancel.setOnClickListener(new ClickDispatcher(1, this));
        getBinding().searchInfo.setFocusable(true);
        getBinding().searchInfo.requestFocus();
        getBinding().searchInfo.setFocusableInTouchMode(true);
        // Runs 50 ms later on the main thread, after the focus request above has taken effect.
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedRunnable(10, this), 50L);
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public final void afterTextChanged(Editable editable) {
                // The cancel button shows while the field holds any text and hides once the field
                // is emptied.
                if (String.valueOf(editable).length() > 0) {
                    getBinding().searchCancel.setVisibility(View.VISIBLE);
                } else {
                    getBinding().searchCancel.setVisibility(View.GONE);
                }
            }

            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        };
        getBinding().searchInfo.addTextChangedListener(textWatcher);
        getBinding().searchInfo.setOnEditorActionListener(new SearchEditorActionListener(this));
        getBinding().searchButton.setOnClickListener(new app.dialog.ClickDispatcher(25, this));
        getBinding().back.setOnClickListener(new DispatchClickListener(27, this));
        getBinding().historicalSearchClean.setOnClickListener(new app.click2.ClickDispatcher(29, this));
        // Each stored value is a JSON array string. An empty string means nothing was saved and
        // keeps the fresh empty list; otherwise Gson parses it with the PreferencesUtil type token
        // and the result is cast to ArrayList.
        if (this.isCommunity) {
            this.historyList = new ArrayList();
            String json = String.valueOf(PreferenceStore.INSTANCE.get(this, "communityHistory", ""));
            if (!(json.length() == 0)) {
                Object fromJson = new Gson().fromJson(json, new PreferencesUtil$getSpecificSearchList$type$1().getType());
                Intrinsics.checkNotNullExpressionValue(fromJson, "fromJson(...)");
                this.historyList = (ArrayList) fromJson;
            }
        } else {
            this.historyList = new ArrayList();
            String json = String.valueOf(PreferenceStore.INSTANCE.get(this, "history", ""));
            if (!(json.length() == 0)) {
                Object fromJson = new Gson().fromJson(json, new PreferencesUtil$getSpecificSearchList$type$1().getType());
                Intrinsics.checkNotNullExpressionValue(fromJson, "fromJson(...)");
                this.historyList = (ArrayList) fromJson;
            }
        }
        // With no saved history the history section stays hidden and its tags are never built
        // here.
        if (this.historyList.size() > 0) {
            getBinding().historicalSearch1.setVisibility(View.VISIBLE);
            getBinding().historicalSearch.setVisibility(View.VISIBLE);
            initHistoryTags();
        }
        // The second tag group is loaded the same way, using the key pair chosen by isCommunity.
        if (this.isCommunity) {
            this.everyoneSearchList = new ArrayList();
            String json = String.valueOf(PreferenceStore.INSTANCE.get(this, "everyone_search", ""));
            if (!(json.length() == 0)) {
                Object fromJson = new Gson().fromJson(json, new PreferencesUtil$getSpecificSearchList$type$1().getType());
                Intrinsics.checkNotNullExpressionValue(fromJson, "fromJson(...)");
                this.everyoneSearchList = (ArrayList) fromJson;
            }
        } else {
            this.everyoneSearchList = new ArrayList();
            String json = String.valueOf(PreferenceStore.INSTANCE.get(this, "community_everyone_search", ""));
            if (!(json.length() == 0)) {
                Object fromJson = new Gson().fromJson(json, new PreferencesUtil$getSpecificSearchList$type$1().getType());
                Intrinsics.checkNotNullExpressionValue(fromJson, "fromJson(...)");
                this.everyoneSearchList = (ArrayList) fromJson;
            }
        }
        // Each tag is inflated with attachToRoot false, so the flow layout adds the view itself.
        getBinding().everyoneSearch.setAdapter(new TagAdapter<String>(this.everyoneSearchList) {
            @Override
            public final View getView(String tag) {
                MainSearchActivity mainSearchActivity = MainSearchActivity.this;
                LayoutInflater layoutInflater = mainSearchActivity.getLayoutInflater();
                TagFlowLayout tagFlowLayout = mainSearchActivity.getBinding().everyoneSearch;
                View tagView = layoutInflater.inflate(R.layout.layout_main_search_1d7, tagFlowLayout, false);
                ((TextView) tagView.findViewById(com.milaren.asp.R.id.title)).setText(tag);
                return tagView;
            }
        });
        RecyclerView searchMainView = getBinding().searchMain;
        TitleImageAdapter searchAdapter = this.mainSearchAdapter;
        // mainSearchAdapter was assigned at the top of init, so this guard does not fire on this
        // path.
        if (searchAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainSearchAdapter");
            throw null;
        }
        searchAdapter.setOnItemClickListener(new SearchItemClickListener(this));
        searchMainView.setAdapter(searchAdapter);
        getBinding().searchMain.setLayoutManager(new GridLayoutManager(this, 4));
        RecyclerView searchTrendsView = getBinding().searchTrends;
        BaseQuickAdapter adapter = this.trendsAdapter;
        // Reaching the end of the list fires the load-more listener, which is given this adapter
        // and this activity.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new SearchSubmitAction(adapter, this, 0));
        searchTrendsView.setAdapter(adapter);
        RecyclerView trendsView = getBinding().searchTrends;
        // Two columns. With 5 posts plus the full-width footer, the rows hold posts 1–2, posts
        // 3–4, post 5 alone, and then the footer on its own row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        // The load-more footer spans both columns
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public final int getSpanSize(int position) {
                return MainSearchActivity.this.trendsAdapter.getItemViewType(position) == 268436821 ? 2 : 1;
            }
        });
        trendsView.setLayoutManager(gridLayoutManager);
    }

    /**
     * Shows exactly one of the two areas: true shows the post list and hides the title area, and
     * false does the reverse.
     */
    public final void showResults(boolean showTrends) {
        getBinding().searchTrends.setVisibility(showTrends ? View.VISIBLE : View.GONE);
        getBinding().searchTitle.setVisibility(showTrends ? View.GONE : View.VISIBLE);
    }

    /** Reloads the search history of the current mode from the preferences and rebuilds its tags. */
    public final void refreshHistory() {
        String json = String.valueOf(PreferenceStore.INSTANCE.get(this, this.isCommunity ? "communityHistory" : "history", ""));
        // An empty stored string gives an empty list without calling Gson, and that empty list is
        // then handed to the tag view.
        this.historyList = json.length() == 0 ? new ArrayList()
                : (ArrayList) new Gson().fromJson(json, new PreferencesUtil$getSpecificSearchList$type$1().getType());
        initHistoryTags();
    }

    /**
     * Builds a new tag adapter over whatever historyList holds now, so it must be called again
     * after that field is reassigned. Tag taps go to a handler bound to this activity.
     */
    public final void initHistoryTags() {
        TagAdapter tagAdapter = new TagAdapter<String>(this.historyList) {
            @Override
            public final View getView(String tag) {
                MainSearchActivity mainSearchActivity = MainSearchActivity.this;
                LayoutInflater layoutInflater = mainSearchActivity.getLayoutInflater();
                TagFlowLayout tagFlowLayout = mainSearchActivity.getBinding().historicalSearch;
                View tagView = layoutInflater.inflate(R.layout.layout_main_search_1d7, tagFlowLayout, false);
                ((TextView) tagView.findViewById(com.milaren.asp.R.id.title)).setText(tag);
                return tagView;
            }
        };
        getBinding().historicalSearch.setAdapter(tagAdapter);
        getBinding().historicalSearch.setOnTagClickListener(new UiEventHandler(5, this));
        // The editor action listener is also installed in init, so it is present even when there
        // is no saved history.
        getBinding().searchInfo.setOnEditorActionListener(new SearchEditorActionListener(this));
    }
}
