package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the map vendor's geocoder (com.amap.api.services.geocoder.GeocodeSearch), which is not
 * served. A reverse geocode is answered from this machine's platform Geocoder (the first address at
 * the point; the platform gives no city code, so that stays empty); without a geocoder, or when it
 * finds nothing, the address is empty. The listener gets
 * the answer on the main thread with code 1000 (success), or 1900 when the lookup failed.
 */
public class GeocodeSearch {
    /** The vendor's coordinate type names. */
    public static final String AMAP = "autonavi";
    public static final String GPS = "gps";

    private static final int CODE_SUCCESS = 1000;
    private static final int CODE_UNKNOWN_ERROR = 1900;

    private final Context context;
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /** Runs the reverse geocode on a worker thread; the listener gets the answer on the main thread. */
    public void getFromLocationAsyn(final RegeocodeQuery query) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                RegeocodeResult result = null;
                int code;
                try {
                    result = new RegeocodeResult(query, lookUp(query));
                    code = CODE_SUCCESS;
                } catch (IOException e) {
                    code = CODE_UNKNOWN_ERROR;
                }
                final RegeocodeResult answer = result;
                final int rCode = code;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        OnGeocodeSearchListener target = listener;
                        if (target != null) {
                            target.onRegeocodeSearched(answer, rCode);
                        }
                    }
                });
            }
        }, "GeocodeSearch").start();
    }

    private RegeocodeAddress lookUp(RegeocodeQuery query) throws IOException {
        if (query == null || query.getPoint() == null || !Geocoder.isPresent()) {
            return new RegeocodeAddress("", "", "", "", "", "");
        }
        List<Address> found = new Geocoder(context, Locale.getDefault())
                .getFromLocation(query.getPoint().getLatitude(), query.getPoint().getLongitude(), 1);
        if (found == null || found.isEmpty()) {
            return new RegeocodeAddress("", "", "", "", "", "");
        }
        Address a = found.get(0);
        String line = a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : null;
        String city = a.getLocality() != null ? a.getLocality() : a.getSubAdminArea();
        return new RegeocodeAddress(orEmpty(line), orEmpty(a.getAdminArea()), orEmpty(city), "",
                orEmpty(a.getSubLocality()), orEmpty(a.getPostalCode()));
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    /** Receives the answers of getFromLocationAsyn. */
    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);
    }
}
