/*
 * Advances paging when a list asks for more items, acting on whichever screen was passed at
 * construction. onLoadMore picks the branch from kind and casts the stored activity to that
 * screen's type, so a kind that disagrees with the activity's class throws ClassCastException on
 * the first load request. The history branch bumps the page counter and then requests that page.
 * The location branch searches again only once a search object and both last coordinates exist.
 */
package ixlalor;

import com.milaren.asp.ui.ixlalor.IxlaLorHistoryActivity;
import com.milaren.asp.ui.article.LocationDetailActivity;
import kotlin.jvm.internal.Intrinsics;
import ui.base.BaseViewBindingActivity;

/**
 * Refresh hook shared by two screens; kind 0 targets IxlaLorHistoryActivity and every other value
 * LocationDetailActivity.
 */
public final class ActivityCallback implements com.chad.library.adapter.base.listener.OnLoadMoreListener {
    public final int kind;
    public final BaseViewBindingActivity activity;

    public ActivityCallback(BaseViewBindingActivity baseViewBindingActivity, int kind) {
        this.kind = kind;
        this.activity = baseViewBindingActivity;
    }

    @Override
    public final void onLoadMore() {
        switch (this.kind) {
            case 0:
                IxlaLorHistoryActivity ixlaLorHistoryActivity = (IxlaLorHistoryActivity) this.activity;
                Intrinsics.checkNotNullParameter(ixlaLorHistoryActivity, "this$0");
                // The counter is stored before loadHistory runs, so the screen's field already
                // names the page being fetched; from page 1 it becomes 2 and loadHistory(2) runs.
                int nextPage = ixlaLorHistoryActivity.currentPage + 1;
                ixlaLorHistoryActivity.currentPage = nextPage;
                ixlaLorHistoryActivity.loadHistory(nextPage);
                return;
            default:
                LocationDetailActivity locationDetailActivity = (LocationDetailActivity) this.activity;
                Intrinsics.checkNotNullParameter(locationDetailActivity, "this$0");
                var poiSearch = locationDetailActivity.poiSearch;
                // With no search object, or below with a null latitude or longitude, the method
                // returns without touching searchType, so a skipped attempt does not advance it.
                if (poiSearch == null) {
                    return;
                }
                Number latitude = locationDetailActivity.lastLatitude;
                if (latitude != null) {
                    double lat = latitude.doubleValue();
                    Number longitude = locationDetailActivity.lastLongitude;
                    if (longitude != null) {
                        double lon = longitude.doubleValue();
                        // searchType only moves when a search is about to run with both
                        // coordinates present.
                        locationDetailActivity.searchType++;
                        locationDetailActivity.searchNearby(poiSearch, lat, lon);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
