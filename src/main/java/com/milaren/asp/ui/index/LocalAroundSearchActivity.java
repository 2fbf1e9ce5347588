/*
 * Runs a nearby-place search and shows the found places as rows of a list. The activity is its own
 * POI search listener. onPoiSearched accepts a result only when its query equals searchKeyword,
 * maps each PoiItem to a LocationInfo and loads the list into the adapter. Row clicks, the search
 * button and the back button all go to dispatch objects built with this activity.
 */
package com.milaren.asp.ui.index;

import adapters.SimpleTextAdapter;

import androidx.recyclerview.widget.LinearLayoutManager;

import ui.base.BaseViewBindingActivity;

import app.agent.handlers.ViewCallback;

import com.milaren.asp.bean.LocationInfo;
import com.milaren.asp.databinding.ActivityLocalAroundSearchBinding;

import app.click2.DispatchClickListener;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import app.dialog.ClickDispatcher;

import kotlin.jvm.internal.Intrinsics;

import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.poisearch.PoiResult;

import app.screen.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public final class LocalAroundSearchActivity extends BaseViewBindingActivity<ActivityLocalAroundSearchBinding> implements PoiSearch.OnPoiSearchListener {
    public static final int DEFAULT_VALUE = 0;

    /**
     * The query that results must match. Results carrying any other query are ignored.
     */
    public PoiSearch.Query searchKeyword;

    /**
     * The last accepted result, stored before its items are read.
     */
    public PoiResult searchResult;
    public final SimpleTextAdapter adapter = new SimpleTextAdapter();

    public LocalAroundSearchActivity() {
        super();
        // The row click listener is set in the constructor, so it is already in place when init
        // attaches the adapter to the list.
        adapter.setOnItemClickListener(new ViewCallback(1, LocalAroundSearchActivity.this));
    }

    @Override
    public final void applyPortraitLock() {
        super.applyPortraitLock();
        // These are set after the base call, so they are the values left in the page config.
        getPageConfig().windowFlag = true;
        getPageConfig().windowMode = 1;
    }

    @Override
    public final void init() {
        getBinding().rcList.setAdapter(adapter);
        getBinding().rcList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        getBinding().searchButton.setOnClickListener(new ClickDispatcher(23, LocalAroundSearchActivity.this));
        getBinding().back.setOnClickListener(new DispatchClickListener(25, LocalAroundSearchActivity.this));
    }


    @Override
    public final void onPoiSearched(PoiResult result, int resultCode) {
        // Only code 1000 is treated as success. Any other code shows the toast and changes nothing
        // else.
        if (1000 == resultCode) {
            // A null result or a result without a query shows the toast variant ending in "！". A
            // result for another query returns silently.
            if (result != null) {
                PoiSearch.Query search = result.getQuery();
                if (search != null) {
                    // Ignore results that belong to an older query
                    if (Intrinsics.areEqual(search, searchKeyword)) {
                        searchResult = result;
                        ArrayList<LocationInfo> pios = new ArrayList<>();
                        PoiResult searchResult = this.searchResult;
                        Intrinsics.checkNotNull(searchResult);
                        // Both lists must be non-null, or the checks throw before any row is
                        // built.
                        List list = searchResult.getPois();
                        Intrinsics.checkNotNullExpressionValue(list, "getPois(...)");
                        PoiResult searchResult2 = this.searchResult;
                        Intrinsics.checkNotNull(searchResult2);
                        List list2 = searchResult2.getSearchSuggestionCitys();
                        Intrinsics.checkNotNullExpressionValue(list2, "getSearchSuggestionCitys(...)");
                        // Coordinates become decimal strings, so latitude 39.9 gives "39.9". The
                        // snippet fills the address and the ad name fills the area field. A null
                        // snippet, ad name or title throws NullPointerException, and the adapter
                        // is left unchanged.
                        for (Object o : list) {
                            PoiItem poiItem = (PoiItem) o;
                            LatLonPoint latLonPoint = poiItem.getLatLonPoint();
                            double d = latLonPoint.getLatitude();
                            String title = poiItem.getTitle();
                            String latitude = String.valueOf(d);
                            String longitude = String.valueOf(latLonPoint.getLongitude());
                            String address = poiItem.getSnippet();
                            Intrinsics.checkNotNull(address);
                            String adCode = poiItem.getAdName();
                            Intrinsics.checkNotNull(adCode);
                            Intrinsics.checkNotNull(title);
                            pios.add(new LocationInfo(latitude, longitude, address, adCode, title));
                        }
                        SimpleTextAdapter adapter = this.adapter;
                        adapter.getClass();
                        // The new list replaces the rows even when it is empty, so an empty search
                        // clears the old rows and also shows the toast.
                        adapter.setNewInstance(pios);
                        if (pios.size() == 0) {
                            ToastUtil.show("未搜索到相关地址,请重新填写并重试");
                        }
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    return;
                }
            }
            ToastUtil.show("未搜索到相关地址,请重新填写并重试！");
        } else {
            ToastUtil.show("未搜索到相关地址,请重新填写并重试");
        }
    }
}
