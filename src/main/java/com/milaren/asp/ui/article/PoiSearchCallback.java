package com.milaren.asp.ui.article;

import java.util.ArrayList;
import java.util.List;

import k6.LatLng;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import m6.LatLonPoint;
import app.mapdata.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import r6.PoiResult;
import r6.PoiSearch;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import app.screen.ToastUtil;

/**
 * Converts one page of POI results into rows and either replaces or appends them in the adapter.
 */
public final class PoiSearchCallback implements PoiSearch.OnPoiSearchListener {
    public final ObjectRef<PoiSearch.Query> query;
    public final LocationDetailActivity activity;

    public PoiSearchCallback(ObjectRef<PoiSearch.Query> objectRef, LocationDetailActivity locationDetailActivity) {
        this.query = objectRef;
        this.activity = locationDetailActivity;
    }

    @Override
    public final void onPoiSearched(PoiResult poiResult, int rCode) {
        Intrinsics.checkNotNullParameter(poiResult, "poiResult");
        // Any result code other than 1000 is ignored without feedback; the toast appears only on
        // success when the query does not match.
        if (rCode == 1000) {
            // Only results for the query object this callback was built with are used; a result
            // for any other query falls through to the "not found" toast.
            if (Intrinsics.areEqual(poiResult.b, this.query.a)) {
                ArrayList arrayList = new ArrayList();
                List<PoiItem> pois = poiResult.a;
                Intrinsics.checkNotNullExpressionValue(pois, "getPois(...)");

                List<PoiItem> list = pois;
                for (PoiItem poiItem : list) {
                    String str;
                    // The first photo URL is used, or an empty string when there are none.
                    if (poiItem.y.size() > 0) {
                        str = poiItem.y.get(0).b;
                        Intrinsics.checkNotNullExpressionValue(str, "getUrl(...)");
                    } else {
                        str = "";
                    }

                    int distance = poiItem.f;
                    // A negative distance is worked out from the last known position; both values
                    // must already be set, otherwise the null checks throw.
                    if (distance < 0) {
                        Double lastLatitude = activity.lastLatitude;
                        Intrinsics.checkNotNull(lastLatitude);
                        double latitude = lastLatitude;
                        Double lastLongitude = activity.lastLongitude;
                        Intrinsics.checkNotNull(lastLongitude);
                        double longitude = lastLongitude;
                        LatLng from = new LatLng(latitude, longitude);
                        LatLonPoint point = poiItem.g;
                        LatLng to = new LatLng(point.a, point.b);
                        // great-circle distance by the spherical law of cosines, in metres
                        double fromLng = from.b * 0.017453292519943295;
                        double toLng = to.b * 0.017453292519943295;
                        double fromLat = from.a * 0.017453292519943295;
                        double toLat = to.a * 0.017453292519943295;
                        double sinProduct = Math.sin(toLat) * Math.sin(fromLat);
                        double cosProduct = Math.cos(toLat) * Math.cos(fromLat);
                        // The result is truncated to whole metres; 1 degree of latitude on the
                        // same meridian gives about 111194 m.
                        distance = (int) (Math.acos(Math.cos(toLng - fromLng) * cosProduct + sinProduct) * 6371.0 * 1000);
                    }
                    String str2 = poiItem.h;
                    Intrinsics.checkNotNullExpressionValue(str2, "getTitle(...)");

                    String str3 = poiItem.r;
                    Intrinsics.checkNotNullExpressionValue(str3, "getAdName(...)");

                    String str4 = poiItem.i;
                    Intrinsics.checkNotNullExpressionValue(str4, "getSnippet(...)");

                    String str5 = poiItem.b;
                    Intrinsics.checkNotNullExpressionValue(str5, "getTel(...)");

                    arrayList.add(new LocationDetailActivity.LocationPoiItem(distance, str2, str3, str4, str5, str));
                }
                BaseQuickAdapter adapter = activity.adapter;
                // searchType 0 replaces the whole list; any other value appends the rows.
                if (activity.searchType == 0) {
                    adapter.f0(arrayList);
                } else {
                    adapter.F(arrayList);
                }
                // A list size is never below 0, so this branch never runs and load-more is always
                // marked complete.
                if (list.size() < 0) {
                    BaseLoadMoreModule.f(adapter.R());
                    return;
                }
                adapter.R().e();
                return;
            }
            ToastUtil.show("未搜索到相关地址,请重新填写并重试！");
        }
    }
}
