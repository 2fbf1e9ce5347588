package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

import app.geo.Callback;
import app.geo.LocationResult;

/**
 * Stand-in for the map vendor's location client (com.amap.api.location.AMapLocationClient), which is
 * not served. It answers from this machine's android.location.LocationManager: the newest
 * last-known fix of the enabled providers, else the next fix an enabled provider (on a test machine,
 * a test provider) reports. Fixes reach the listener as the project's app.geo.LocationResult through
 * app.geo.Callback, the names under which the project holds the vendor's location bean and listener.
 * Error codes follow the vendor's: 12 = no location permission, 13 = no usable provider.
 * The project's own fusion layer under this client (app.location6.FusedLocationManager: options,
 * mock and jump filters, fix cache; it posts each fix as message 23) does not compile yet; once it
 * does, this client is to drive it instead of reading LocationManager (see requests/loc3.md).
 */
public class AMapLocationClient {
    /** Minimum time between two fixes from a provider, ms. */
    private static final long UPDATE_INTERVAL_MS = 2000L;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private Callback listener;
    private LocationListener updates;

    public AMapLocationClient(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option != null ? option : new AMapLocationClientOption();
    }

    public void setLocationListener(Callback listener) {
        this.listener = listener;
    }

    public void startLocation() {
        stopLocation();
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            deliverError(12, "location permission missing");
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = manager == null ? null : manager.getProviders(true);
        if (providers == null || providers.isEmpty()) {
            deliverError(13, "no location provider is enabled");
            return;
        }
        try {
            Location best = null;
            for (String provider : providers) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (best == null || last.getTime() > best.getTime())) {
                    best = last;
                }
            }
            if (best != null) {
                deliver(best);
                if (option.isOnceLocation()) {
                    return;
                }
            }
            String provider = providers.contains(LocationManager.GPS_PROVIDER)
                    ? LocationManager.GPS_PROVIDER : providers.get(0);
            updates = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    deliver(location);
                    if (option.isOnceLocation()) {
                        stopLocation();
                    }
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            };
            manager.requestLocationUpdates(provider, UPDATE_INTERVAL_MS, 0f, updates, Looper.getMainLooper());
        } catch (SecurityException e) {
            updates = null;
            deliverError(12, "location permission missing: " + e.getMessage());
        }
    }

    public void stopLocation() {
        LocationListener current = updates;
        updates = null;
        if (current == null) {
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null) {
            manager.removeUpdates(current);
        }
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }

    private void deliver(Location location) {
        LocationResult result = new LocationResult(location);
        result.setAccuracy(location.getAccuracy());
        result.setTime(location.getTime());
        result.errorCode = 0;
        result.note = "success";
        post(result);
    }

    private void deliverError(int code, String info) {
        LocationResult result = new LocationResult("");
        result.setErrorType(code);
        result.note = info;
        post(result);
    }

    private void post(final LocationResult result) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Callback target = listener;
                if (target != null) {
                    target.onResult(result);
                }
            }
        });
    }
}
