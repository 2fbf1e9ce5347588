/*
 * Receives reverse-geocoding results for one coordinate pair and passes them to the location
 * detail screen. Each result is logged; on success the screen stores the result and coordinates,
 * then runs a nearby search for them.
 */
package app.article;

import com.amap.api.services.geocoder.GeocodeSearch;

import com.milaren.asp.ui.article.LocationDetailActivity;

import com.amap.api.services.geocoder.RegeocodeResult;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger2;

public final class LocationSearchListener implements GeocodeSearch.OnGeocodeSearchListener {
    public final LocationDetailActivity activity;
    public final double latitude;
    public final double longitude;

    public LocationSearchListener(LocationDetailActivity activity, double latitude, double longitude) {
        this.activity = activity;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final void onRegeocodeSearched(RegeocodeResult result, int code) {
        // A null result throws here, before logging.
        Intrinsics.checkNotNullParameter(result, "p0");
        Logger2.debug(new RegeocodeLogger(result));
        // Any code other than 1000 is ignored, so the activity keeps its last result and
        // coordinates.
        if (code == 1000) {
            LocationDetailActivity locationDetailActivity = this.activity;
            locationDetailActivity.poiSearch = result;
            locationDetailActivity.lastLatitude = this.latitude;
            locationDetailActivity.lastLongitude = this.longitude;
            this.activity.searchNearby(result, this.latitude, this.longitude);
        }
    }
}
