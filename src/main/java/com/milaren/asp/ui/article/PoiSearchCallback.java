/*
 * Handles one page of POI search results started by LocationDetailActivity.searchNearby and turns
 * it into adapter rows. It uses a result only when rCode is 1000 and the result's query equals the
 * query in the shared ObjectRef; a different query shows a toast, and any other code is ignored.
 * Each POI becomes a LocationPoiItem with its first photo URL and a distance, which is computed
 * from the activity's last coordinates when the SDK gives none. The activity's searchType decides
 * whether rows replace or extend the list, and the page's size decides whether load-more ends.
 */
package com.milaren.asp.ui.article;

import java.util.ArrayList;
import java.util.List;

import com.amap.api.maps2d.model.LatLng;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import app.screen.ToastUtil;

public final class PoiSearchCallback implements PoiSearch.OnPoiSearchListener {
    /**
     * Same ObjectRef that searchNearby filled, so its element is the query this search was sent
     * with.
     */
    public final ObjectRef<PoiSearch.Query> query;
    public final LocationDetailActivity activity;

    public PoiSearchCallback(ObjectRef<PoiSearch.Query> query, LocationDetailActivity activity) {
        this.query = query;
        this.activity = activity;
    }

    @Override
    public final void onPoiSearched(PoiResult poiResult, int rCode) {
        Intrinsics.checkNotNullParameter(poiResult, "poiResult");
        if (rCode == 1000) {
            // Comparison with the sent query filters out results for any other query; those fall
            // through to the toast.
            if (Intrinsics.areEqual(poiResult.getQuery(), this.query.element)) {
                ArrayList rows = new ArrayList();
                List<PoiItem> pois = poiResult.getPois();
                Intrinsics.checkNotNullExpressionValue(pois, "getPois(...)");

                List<PoiItem> list = pois;
                for (PoiItem poiItem : list) {
                    String photoUrl;
                    // Only the first photo is used; a POI without photos gets an empty URL for the
                    // image loader.
                    if (poiItem.getPhotos().size() > 0) {
                        photoUrl = poiItem.getPhotos().get(0).getUrl();
                        Intrinsics.checkNotNullExpressionValue(photoUrl, "getUrl(...)");
                    } else {
                        photoUrl = "";
                    }

                    int distance = poiItem.getDistance();
                    // A negative distance counts as missing and is replaced by a distance from the
                    // activity's lastLatitude and lastLongitude, which must be set by then or
                    // checkNotNull throws.
                    if (distance < 0) {
                        Double lastLatitude = activity.lastLatitude;
                        Intrinsics.checkNotNull(lastLatitude);
                        double latitude = lastLatitude;
                        Double lastLongitude = activity.lastLongitude;
                        Intrinsics.checkNotNull(lastLongitude);
                        double longitude = lastLongitude;
                        LatLng from = new LatLng(latitude, longitude);
                        LatLonPoint point = poiItem.getLatLonPoint();
                        LatLng to = new LatLng(point.getLatitude(), point.getLongitude());
                        // great-circle distance by the spherical law of cosines, in metres
                        double fromLng = from.longitude * 0.017453292519943295;
                        // 0.017453292519943295 is pi divided by 180, which turns degrees into
                        // radians.
                        double toLng = to.longitude * 0.017453292519943295;
                        double fromLat = from.latitude * 0.017453292519943295;
                        double toLat = to.latitude * 0.017453292519943295;
                        double sinProduct = Math.sin(toLat) * Math.sin(fromLat);
                        double cosProduct = Math.cos(toLat) * Math.cos(fromLat);
                        // acos gives the central angle; multiplying by 6371 km and 1000 gives
                        // metres, truncated to int. Example: identical points give acos(1) = 0, so
                        // the distance is 0; an argument pushed past 1 by rounding gives NaN,
                        // which the int cast turns into 0.
                        distance = (int) (Math.acos(Math.cos(toLng - fromLng) * cosProduct + sinProduct) * 6371.0 * 1000);
                    }
                    String title = poiItem.getTitle();
                    // A null title, adName, snippet or tel from the SDK throws here instead of
                    // producing a row.
                    Intrinsics.checkNotNullExpressionValue(title, "getTitle(...)");

                    String adName = poiItem.getAdName();
                    Intrinsics.checkNotNullExpressionValue(adName, "getAdName(...)");

                    String snippet = poiItem.getSnippet();
                    Intrinsics.checkNotNullExpressionValue(snippet, "getSnippet(...)");

                    String tel = poiItem.getTel();
                    Intrinsics.checkNotNullExpressionValue(tel, "getTel(...)");

                    rows.add(new LocationDetailActivity.LocationPoiItem(distance, title, adName, snippet, tel, photoUrl));
                }
                BaseQuickAdapter adapter = activity.adapter;
                // searchType 0 replaces the list with this page; any other value appends it after
                // earlier pages.
                if (activity.searchType == 0) {
                    adapter.setList(rows);
                } else {
                    adapter.addData(rows);
                }
                // A page shorter than the query's page size ends load-more; otherwise it is
                // marked complete.
                if (list.size() < this.query.element.getPageSize()) {
                    // With page size 10, a page of 7 POIs ends load-more; a full page of 10 keeps
                    // it open, so a last page that happens to be full needs one more, shorter page
                    // to end.
                    adapter.getLoadMoreModule().loadMoreEnd(false);
                    return;
                }
                adapter.getLoadMoreModule().loadMoreComplete();
                return;
            }
            // Reached only when rCode was 1000 but the result's query differed from the one sent.
            ToastUtil.show("未搜索到相关地址,请重新填写并重试！");
        }
    }
}
