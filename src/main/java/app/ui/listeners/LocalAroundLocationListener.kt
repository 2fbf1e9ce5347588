/*
 * Turns a location fix into a nearby POI search. The fix's coordinates are written onto the
 * activity, then an asynchronous search for the activity's keyword is started around that point,
 * with the activity receiving the results as the search listener.
 */
package app.ui.listeners

import android.content.Context
import android.location.LocationManager
import android.util.Log
import com.milaren.asp.ui.index.LocalAroundActivity
import com.amap.api.services.core.LatLonPoint
import app.geo.Callback
import app.geo.LocationResult
import com.amap.api.maps2d.model.LatLng
import com.amap.api.services.poisearch.PoiSearch

class LocalAroundLocationListener(private val activity: LocalAroundActivity) : Callback {

    override fun onResult(result: LocationResult?) {
        val locationManager =
            activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // When the GPS provider is off, the result is dropped before any other check, so even
        // error results are not logged.
        val boolean = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        if (!boolean) return
        if (result == null) return
        if (result.errorCode != 0) {
            Log.e(
                "AmapError",
                "location Error, ErrCode:${result.errorCode}, errInfo:${result.errorInfo()}"
            )
        } else {
            activity.currentLatitude = result.latitude
            activity.currentLongitude = result.longitude

            LatLng(activity.currentLatitude, activity.currentLongitude)
            result.accuracy

            Log.i(
                "relocations",
                "currentLat : ${activity.currentLatitude} currentLon : ${activity.currentLongitude}"
            )
            // The query is kept on the activity and combines its keyword with the city code from
            // this fix; each new fix replaces it and resets it to page 1.
            activity.searchQuery = PoiSearch.Query(
                activity.keyword, "",
                result.cityCode
            ).apply {
                pageSize = 50 // 设置每页最多返回多少条poi item
            }
            activity.searchQuery?.pageNum = 1
            PoiSearch(activity, activity.searchQuery).apply {
                // The search is bounded to a radius of 1000 around the coordinates just stored, so
                // the results follow the latest fix.
                bound = PoiSearch.SearchBound(
                    LatLonPoint(
                        activity.currentLatitude,
                        activity.currentLongitude
                    ), 1000
                )
                setOnPoiSearchListener(activity)
            }.searchPOIAsyn()
        }
    }
}
