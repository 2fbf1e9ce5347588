/*
 * Shows one place's details from intent extras, centres a map on its coordinates with a marker,
 * and lists nearby points of interest in a two-column grid that pages in more results. init reads
 * the extras, sets up the map once, then starts an asynchronous reverse geocode whose listener
 * gets this activity and the coordinates; searchNearby takes a reverse-geocode result and sends a
 * paged POI search, and PoiSearchCallback fills adapter from it. The searchType field is shared
 * with that callback: it sets the page number and decides whether results replace or extend the
 * list. LocationLauncher builds the extras init reads, and the create, resume, pause, destroy and
 * save-state calls are forwarded to the MapView, with failures only logged.
 */
package com.milaren.asp.ui.article;

import android.os.Bundle;
import android.os.RemoteException;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.amap.api.maps2d.MapView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.milaren.asp.R;
import com.milaren.asp.databinding.ActivityLocationDetailBinding;

import ui.base.BaseViewBindingActivity;
import ixlalor.ActivityCallback;
import app.click2.ClickDispatcher;
import android.util.Log;
import com.amap.api.maps2d.CameraUpdateFactory;
import app.image.ImageLoader;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import app.article.LocationSearchListener;
import app.article.NavigateClickListener;
import com.amap.api.services.core.LatLonPoint;
import navigation.ActivityNavigator;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.module.LoadMoreModule;
import app.geo.CanvasHelper;
import app.format2.ActivityUtil;

import java.util.ArrayList;
import java.util.concurrent.ThreadPoolExecutor;

public final class LocationDetailActivity extends BaseViewBindingActivity<ActivityLocationDetailBinding> {
    public static final int MODE_DEFAULT = 0;
    /**
     * Map taken from mvMap on the first init that has both coordinates; null until then, so every
     * map call below checks it first.
     */
    public AMap aMap;
    public RegeocodeResult poiSearch;
    /**
     * lastLatitude and lastLongitude are read by PoiSearchCallback as the origin when a POI has no
     * distance; nothing in this class assigns them, so they must be set before such a result
     * arrives or the callback's null check throws.
     */
    public Double lastLatitude;
    public Double lastLongitude;
    public LatLng center = new LatLng(39.761, 116.434);
    /**
     * Serves as the page number in searchNearby, where values below 1 become page 1, and as a mode
     * flag in PoiSearchCallback, where 0 replaces the list and any other value appends; it starts
     * at 1.
     */
    public int searchType = 1;
    /**
     * Final and created in the constructor, so it already exists when init attaches it to the
     * RecyclerView and when PoiSearchCallback reads activity.adapter.
     */
    public final LocationAdapter adapter;

    public LocationDetailActivity() {
        LocationAdapter loadMoreModule = new LocationAdapter();
        // The load-more listener goes onto the adapter's module before the field is assigned, so
        // the adapter is complete from the start.
        loadMoreModule.getLoadMoreModule().setOnLoadMoreListener(new ActivityCallback(this, 1));
        this.adapter = loadMoreModule;
    }

    /**
     * Starts one asynchronous page of POI search around the given point, limited to the city code
     * of the reverse-geocode result; result must be non-null and carry an address, because its
     * city code is read directly.
     */
    public final void searchNearby(RegeocodeResult result, double latitude, double longitude) {
        // The query lives in an ObjectRef shared with the callback, which only uses a result whose
        // query equals this one.
        ObjectRef<PoiSearch.Query> query = new ObjectRef<>();
        PoiSearch.Query poiQuery = new PoiSearch.Query("", "061202", result.getRegeocodeAddress().getCityCode());
        query.element = poiQuery;
        // Ten rows per page; the callback compares each page's POI count with this size to decide
        // whether load-more ends.
        poiQuery.setPageSize(10);
        // page number is at least 1
        int page = searchType;
        ((PoiSearch.Query) query.element).setPageNum(page <= 0 ? 1 : page);
        ((PoiSearch.Query) query.element).setExtensions("all");
        ((PoiSearch.Query) query.element).setCityLimit(true);
        ((PoiSearch.Query) query.element).setLocation(new LatLonPoint(latitude, longitude));
        PoiSearch search = new PoiSearch(requireActivity(), (PoiSearch.Query) query.element);
        PoiSearchCallback callback = new PoiSearchCallback(query, this);
        search.setOnPoiSearchListener(callback);
        // Returns at once; the POIs arrive later in PoiSearchCallback.onPoiSearched.
        search.searchPOIAsyn();
    }

    @Override
    public final void init() {
        // Every extra is optional: a text view is filled only when its extra exists, so a missing
        // one keeps the layout's text.
        String name = getIntent().getStringExtra("name");
        if (name != null) {
            getBinding().tvName.setText(name);
        }

        String address = getIntent().getStringExtra("locationAddress");
        if (address != null) {
            getBinding().tvAddress.setText("地址: " + address);
        }

        String phone = getIntent().getStringExtra("tel");
        if (phone != null) {
            getBinding().tvPhone.setText("电话: " + phone);
        }

        // Two columns of POI cards, backed by the same adapter PoiSearchCallback fills.
        getBinding().rcList.setLayoutManager(new GridLayoutManager(this, 2));
        getBinding().rcList.setAdapter(adapter);

        // Held in ObjectRefs because NavigateClickListener receives the refs themselves rather
        // than the parsed values.
        ObjectRef<Double> latitude = new ObjectRef<>();
        String latitudeText = getIntent().getStringExtra("latitude");
        // A missing extra leaves the ref null; text that is not a number makes parseDouble throw
        // NumberFormatException, which stops init here.
        latitude.element = latitudeText != null ? Double.valueOf(Double.parseDouble(latitudeText)) : null;

        ObjectRef<Double> longitude = new ObjectRef<>();
        String longitudeText = getIntent().getStringExtra("longitude");
        Double longitudeValue = longitudeText != null ? Double.valueOf(Double.parseDouble(longitudeText)) : null;
        longitude.element = longitudeValue;

        // Map setup, marker and reverse geocode need both coordinates; with either one missing,
        // only the click listeners below are set.
        if (latitude.element != null && longitudeValue != null) {
            double latValue = latitude.element.doubleValue();
            double longValue = longitude.element.doubleValue();
            center = new LatLng(latValue, longValue);

            // The aMap null check puts the marker up only once even if init runs again, while the
            // camera move below runs every time.
            if (aMap == null) {
                aMap = getBinding().mvMap.getMap();

                MarkerOptions markerOptions = new MarkerOptions();
                BitmapDescriptor defaultMarker = null;
                // Example: 225 cast to int stays 225, and 225 / 30 is 7 in integer division, so
                // the snapped hue becomes 210.0.
                int hue = (int) 225.0F;
                try {
                    // snap the hue to a 30-degree step of the built-in marker colours
                    float snappedHue = hue / 30 * 30;
                    // Clamps the snapped hue into the range 0 to 330 before it is passed to
                    // defaultMarker.
                    if (snappedHue > 330.0F) {
                        snappedHue = 330.0F;
                    } else if (snappedHue < 0.0F) {
                        snappedHue = 0.0F;
                    }
                    String color = "";
                    if (snappedHue == 0.0F) {
                        color = "RED";
                    } else if (snappedHue == 30.0F) {
                        color = "ORANGE";
                    } else if (snappedHue == 60.0F) {
                        color = "YELLOW";
                    } else if (snappedHue == 120.0F) {
                        color = "GREEN";
                    } else if (snappedHue == 180.0F) {
                        color = "CYAN";
                    } else if (snappedHue == 210.0F) {
                        color = "AZURE";
                    } else if (snappedHue == 240.0F) {
                        color = "BLUE";
                    } else if (snappedHue == 270.0F) {
                        color = "VIOLET";
                    } else if (snappedHue == 300.0F) {
                        color = "MAGENTAV";
                    } else if (snappedHue == 330.0F) {
                        color = "ROSE";
                    }
                    // If this throws, the error is logged and defaultMarker stays null; any
                    // failure when setting the icon below is ignored.
                    defaultMarker = BitmapDescriptorFactory.defaultMarker(snappedHue);
                } catch (Throwable th) {
                    Log.e("BitmapDescriptorFactory", "defaultMarker", th);
                }
                try {
                    markerOptions.icon(defaultMarker);
                } catch (Throwable th6) {
                }

                markerOptions.position(center);
                markerOptions.draggable(true);

                if (aMap != null) {
                    try {
                        aMap.addMarker(markerOptions);
                    } catch (Throwable th8) {
                        Log.e("AMap", "addMarker", th8);
                    }
                }
            }

            if (aMap != null) {
                try {
                    // Zoom level 16 centred on the parsed point; failures are logged, not
                    // rethrown.
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(center, 16.0f));
                } catch (Throwable th) {
                    Log.e("AMap", "moveCamera", th);
                }
            }

            // Read again from the refs, which the branch check has already shown to be non-null.
            double lat2 = latitude.element.doubleValue();
            double long2 = longitude.element.doubleValue();

            GeocodeSearch engine = new GeocodeSearch(this);
            LocationSearchListener engineSearchListener = new LocationSearchListener(this, lat2, long2);

            engine.setOnGeocodeSearchListener(engineSearchListener);

            // Reverse geocode of the same point with radius 1000 in the AMap coordinate type; the
            // answer goes to LocationSearchListener together with the coordinates.
            RegeocodeQuery engineRequest = new RegeocodeQuery(new LatLonPoint(lat2, long2), 1000.0f, GeocodeSearch.AMAP);

            try {
                // Runs asynchronously; if it fails to start, the error is only logged and no
                // nearby list is loaded.
                engine.getFromLocationAsyn(engineRequest);
            } catch (Throwable th2) {
                Log.e("GeocodeSearch", "getFromLocationAsyn_threadcreate", th2);
            }
        }

        // Set even when parsing found no coordinates, so the refs this listener holds may contain
        // null.
        getBinding().llGuide.setOnClickListener(new NavigateClickListener(latitude, longitude, this));
        getBinding().llReturn.setOnClickListener(new ClickDispatcher(19, this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MapView mapView = (MapView) findViewById(com.milaren.asp.R.id.mv_map);

        // getClass() throws NullPointerException outside the try if mv_map is missing, so that
        // case stops creation instead of being logged.
        mapView.getClass();
        try {
            mapView.onCreate(savedInstanceState);
        } catch (Throwable th) {
            Log.e("MapView", "onCreate", th);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Like the other lifecycle overrides, this calls super first and then forwards to the map
        // view inside a try, so map errors are only logged.
        MapView mapView = getBinding().mvMap;
        mapView.getClass();
        try {
            mapView.onDestroy();
        } catch (Throwable e) {
            Log.e("MapView", "onDestroy", e);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        MapView mapView = getBinding().mvMap;
        mapView.getClass();
        try {
            mapView.onPause();
        } catch (Throwable e) {
            Log.e("MapView", "onPause", e);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        MapView mapView = getBinding().mvMap;
        mapView.getClass();
        try {
            mapView.onResume();
        } catch (Throwable e) {
            Log.e("MapView", "onResume", e);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // outState must be non-null; the map saves into the same bundle that onCreate later hands
        // back to mapView.onCreate.
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        MapView mapView = getBinding().mvMap;
        mapView.getClass();
        try {
            mapView.onSaveInstanceState(outState);
        } catch (Throwable e) {
            Log.e("MapView", "onSaveInstanceState", e);
        }
    }

    @Override
    public final void applyPortraitLock() {
        super.applyPortraitLock();
        // After the base behaviour, turns off the toolbar, divider and status bar in the page
        // config builder.
        getPageConfig().builder.toolbarVisible = false;
        getPageConfig().builder.dividerVisible = false;
        getPageConfig().builder.statusBarVisible = false;
    }

    /**
     * Binds LocationPoiItem rows to the card layout; LoadMoreModule supplies the load-more module
     * that the constructor and PoiSearchCallback use.
     */
    public final class LocationAdapter extends BaseQuickAdapter implements LoadMoreModule {
        public LocationAdapter() {
            super(R.layout.layout_location_detail_173, null);
        }

        @Override
        public final void convert(BaseViewHolder holder, Object o) {
            // The cast has no check, so only LocationPoiItem objects may be added to this adapter.
            LocationPoiItem item = (LocationPoiItem) o;
            Intrinsics.checkNotNullParameter(item, "item");
            holder.setText(com.milaren.asp.R.id.tv_name, item.title);
            // Distances above 1000 m are shown in km through ActivityUtil.formatNumber; for
            // example 2500 becomes formatNumber(2.5) plus km, while exactly 1000 stays 1000m, and
            // two spaces separate the distance from adName.
            StringBuilder distanceText = new StringBuilder("距您").append(item.distance > 1000 ? ActivityUtil.formatNumber(item.distance / 1000.0d) + "km" : item.distance + "m").append("  ");
            distanceText.append(item.adName);
            holder.setText(com.milaren.asp.R.id.tv_locationDetail, distanceText.toString());
            ImageView imageView = (ImageView) holder.getView(com.milaren.asp.R.id.iv_photo);
            // item.photo is the first photo URL, or empty text when the POI had none.
            ImageLoader.loadImage(item.photo, imageView);
        }
    }

    public static final class LocationLauncher {
        /**
         * Packs the arguments into the extras init reads and starts the activity; tel may be null
         * and is then left out, while null for any of the other four checked strings throws, and
         * longitude comes before latitude in the parameters.
         */
        public static void start(BaseViewBindingActivity<?> activity, String longitude, String latitude, String locationTitle, String tel, String locationDetail) {
            Intrinsics.checkNotNullParameter(longitude, "longitude");
            Intrinsics.checkNotNullParameter(latitude, "latitude");
            Intrinsics.checkNotNullParameter(locationTitle, "locationTitle");
            Intrinsics.checkNotNullParameter(locationDetail, "locationDetail");

            Bundle bundle = new Bundle();
            bundle.putString("latitude", latitude);
            bundle.putString("longitude", longitude);
            bundle.putString("name", locationTitle);

            if (tel != null) {
                bundle.putString("tel", tel);
            }

            bundle.putString("locationAddress", locationDetail);
            ActivityNavigator.startActivity(activity, LocationDetailActivity.class, bundle, ActionHandler.INSTANCE);
        }
    }

    /**
     * Value object for one POI row; equals compares all six fields and hashCode combines the same
     * fields with multiplier 31, so equal items hash alike, and hashCode needs every string field
     * to be non-null.
     */
    public static final class LocationPoiItem {
        public final String title;
        public final String adName;
        public final String snippet;
        public final String tel;
        /**
         * Metres, either from the search SDK or as computed in PoiSearchCallback.
         */
        public final int distance;
        public final String photo;

        public LocationPoiItem(int distance, String title, String adName, String snippet, String tel, String photo) {
            this.title = title;
            this.adName = adName;
            this.snippet = snippet;
            this.tel = tel;
            this.distance = distance;
            this.photo = photo;
        }

        @Override
        public final boolean equals(Object other) {

            if (this == other) {

                return true;
            }

            if (!(other instanceof LocationPoiItem)) {

                return false;
            }

            LocationPoiItem locationPoiItem = (LocationPoiItem) other;
            return Intrinsics.areEqual(this.title, locationPoiItem.title) && Intrinsics.areEqual(this.adName, locationPoiItem.adName) && Intrinsics.areEqual(this.snippet, locationPoiItem.snippet) && Intrinsics.areEqual(this.tel, locationPoiItem.tel) && this.distance == locationPoiItem.distance && Intrinsics.areEqual(this.photo, locationPoiItem.photo);
        }

        @Override
        public final int hashCode() {
            return (((((((((this.title.hashCode() * 31) + this.adName.hashCode()) * 31) + this.snippet.hashCode()) * 31) + this.tel.hashCode()) * 31) + this.distance) * 31) + this.photo.hashCode();
        }

        @Override
        public final String toString() {
            // The output begins with LocationPoiItems(title= and then lists the fields in
            // declaration order.
            StringBuilder sb = new StringBuilder("LocationPoiItems(title=");
            sb.append(this.title);
            sb.append(", adName=");
            sb.append(this.adName);
            sb.append(", snippet=");
            sb.append(this.snippet);
            sb.append(", tel=");
            sb.append(this.tel);
            sb.append(", distance=");
            sb.append(this.distance);
            sb.append(", photo=");
            return CanvasHelper.appendChar(sb, this.photo, ')');
        }
    }
}
