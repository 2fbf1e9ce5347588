/*
 * Turns fixes from a LocationService into messages posted to a Handler. requestLocationUpdates
 * registers a LocationRequest, and its FusedLocationListener takes each fix in onReport. There the
 * fix is flagged or blanked when mocked, its zero fields are filled from SensorHub, its
 * coordinates are converted, its time is corrected and it is smoothed by LocationFilter. A fix
 * that Logger2.evaluateCondition rejects is parked in the SnapshotHolder instead of being sent,
 * and processCachedLocation may release it later. Static fields share the last valid fix (under
 * lastLocationLock) and a restored geo location (under geoLock) across instances, so a new request
 * can replay a fix younger than 5000 ms.
 */
package app.location6;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import com.amap.location.support.bean.location.AmapLocation;

import java.util.concurrent.CopyOnWriteArrayList;

import location.filter2.LocationFilter;
import b2.StringUtils;
import bc.WrappedLocation;
import logging.Logger2;
import gc.Constants;
import gc.CoordinateConverter;
import gc.DebugLog;
import gc.GzipUtils;
import gc.LocationFlags;
import gc.PreferenceStore;
import app.geo.GeoPoint;
import app.geo.LocationConfig;
import app.geo.LocationResult;
import app.location2.CachedLocation;
import app.listeners2.PathJoiner;

public final class FusedLocationManager {
    /**
     * Built once by requestLocationUpdates and then reused; reset removes it from the service's
     * request list and sets it to null.
     */
    public LocationRequest locationRequest;
    public LocationConfig config = null;
    public final Context context;
    /**
     * Counts fixes that passed GzipUtils.isValid in onReport; smoothing starts only once this
     * reaches 3.
     */
    public int validFixCount = 0;
    public LocationFilter filter = null;
    public final Handler handler;
    /**
     * Below this distance updateStationaryFlag sets isLast; minGeoDistance is the distance a fix
     * must exceed from cachedGeoLocation for sendCachedLocation to post it. restoreLastLocation
     * can override both from a Bundle.
     */
    public int maxGeoDistance = 240;
    public int minGeoDistance = 80;
    public LocationResult lastFixedLocation = null;
    public final Object geoLock = new Object();
    /**
     * Holds a fix that failed the deliverability check, so processCachedLocation can send it
     * later; a fix that passes clears it.
     */
    public final SnapshotHolder locationCache = new SnapshotHolder();
    public final Object lastFixLock = new Object();
    public final LocationService locationService;
    /**
     * Set to PendingQueue's count on each fix and mapped to result.cacheType; the provider
     * callbacks set it back to 0.
     */
    public int locationSource = 0;
    public int sequence = 1;
    /**
     * elapsedRealtime of the last message-23 post (skipped in one accuracy/minDistance case);
     * sendCachedLocation throttles against it.
     */
    public long lastUpdateTime = 0;
    /**
     * Consecutive mocked fixes while mocks are disallowed; any non-mocked fix sets it back to 0.
     */
    public int mockCount = 0;
    public FusedLocationListener listener = null;
    public static final Object lastLocationLock = new Object();
    /**
     * Static together with lastLocation, so any manager instance can replay this fix through
     * tryUseCachedLocation while it is at most 5000 ms old.
     */
    public static long lastLocationTime;
    public static LocationResult lastLocation;
    /**
     * Geo location handed in through restoreLastLocation; new fixes are measured against it in
     * sendCachedLocation and updateStationaryFlag.
     */
    public static volatile LocationResult cachedGeoLocation;
    /**
     * Reloaded from preference key "lagt" on each request, with the current value as the fallback.
     */
    public static long lagTimestamp;

    /**
     * Converts to GCJ02 only when DebugLog.isOutOfChina returns false and conversion is enabled.
     * Otherwise, or if anything throws, the result is marked WGS84 and not offset.
     */
    public final void convertCoordinates(LocationResult result) {
        try {
            boolean eligible = !DebugLog.isOutOfChina(result.latitude, result.longitude);
            if (eligible && this.config.convertEnabled) {
                // The converter gets a new GeoPoint; only its latitude and longitude are copied
                // back, so the other fields of result stay as they were.
                GeoPoint converted = CoordinateConverter.convert(this.context, new GeoPoint(result.latitude, result.longitude));
                result.latitude = converted.latitude;
                result.longitude = converted.longitude;
                // convertEnabled is always true inside this branch, so isOffset becomes true here.
                result.isOffset = this.config.convertEnabled;
                result.coordType = "GCJ02";
            } else {
                result.isOffset = false;
                result.coordType = "WGS84";
            }
        } catch (Throwable th) {
            result.isOffset = false;
            result.coordType = "WGS84";
        }
    }

    /**
     * With the parked fix as last and result as the reference point, sets the parked fix's isLast
     * when it lies within maxGeoDistance of result. It then sends the fix only if the
     * deliverability check passes and locationCache.tryConsume(snapshot) returns true.
     */
    public final void processCachedLocation(LocationResult result) {
        SnapshotHolder.Snapshot snapshot = this.locationCache.snapshot();
        if (snapshot == null) {
            return;
        }
        LocationResult locationResult = snapshot.data;
        // geoLock serialises isLast updates with writes to cachedGeoLocation.
        synchronized (this.geoLock) {
            updateStationaryFlag(locationResult, result);
        }
        boolean deliverable = Logger2.evaluateCondition(locationResult.source, locationResult.provider, this.config.checkCache, this.config.filterEnabled);
        if (deliverable && this.locationCache.tryConsume(snapshot)) {
            sendLocationMessage(locationResult);
        }
    }

    /**
     * The request is removed before the emptiness check, so stopUpdates runs only when no other
     * request remains. Clearing listener.manager makes callbacks that arrive later return early.
     */
    public final void reset() {
        this.locationCache.clear();
        try {
            if (this.listener != null && this.locationRequest != null) {
                CopyOnWriteArrayList<LocationRequest> requests = this.locationService.requests;
                requests.remove(this.locationRequest);
                if (requests.isEmpty()) {
                    this.locationService.stopUpdates();
                }
                this.listener.manager = null;
                this.listener = null;
                this.locationRequest = null;
            }
        } catch (Throwable e) {
        }
        try {
            if (this.handler != null) {
                // Drops any pending message 26, which onReport also cancels on every report.
                this.handler.removeMessages(26);
            }
        } catch (Throwable e2) {
        }
        this.locationSource = 0;
        this.lastUpdateTime = 0L;
        this.validFixCount = 0;
        this.mockCount = 0;
        this.filter.reset();
        this.lastFixedLocation = null;
    }

    /**
     * Reads optional thresholds under I_MAX_GEO_DIS and I_MIN_GEO_DIS, and a missing key keeps the
     * current value. It then reads the parcelable "loc", whose fix is kept only when its provider
     * is non-empty; with z true, that fix is used at once to release any parked location.
     */
    public final void restoreLastLocation(Bundle bundle, boolean z) {
        if (bundle != null) {
            try {
                // The class loader must be set before getParcelable so that LocationResult can be
                // unparcelled.
                bundle.setClassLoader(LocationResult.class.getClassLoader());
                this.maxGeoDistance = bundle.getInt("I_MAX_GEO_DIS", this.maxGeoDistance);
                this.minGeoDistance = bundle.getInt("I_MIN_GEO_DIS", this.minGeoDistance);
                LocationResult geoLocation = (LocationResult) bundle.getParcelable("loc");
                if (!TextUtils.isEmpty(geoLocation.provider)) {
                    synchronized (this.geoLock) {
                        cachedGeoLocation = geoLocation;
                    }
                    if (z) {
                        processCachedLocation(geoLocation);
                    }
                }
            } catch (Throwable th) {
                // A missing "loc" entry throws on the provider read and ends here, after the
                // thresholds have already been applied.
                DebugLog.logWithThrowable("FusionLocation", "setLastGeoLocation", th);
            }
        }
    }

    /**
     * Posts message 24 with the fix flattened into Bundle fields (lat, lon, isOffset, radius,
     * time, locationType), subject to a time throttle and a distance check.
     */
    public final void sendCachedLocation(LocationResult locationResult) {
        if (!GzipUtils.isValid(locationResult)) {
            return;
        }
        if (this.handler != null) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            long interval = this.config.interval;
            // With an interval above 8000 ms, a post needs more than interval-8000 ms since
            // lastUpdateTime: interval 20000 needs over 12000 ms, while interval 5000 is never
            // throttled.
            if (interval <= 8000 || elapsedRealtime - this.lastUpdateTime > interval - 8000) {
                Bundle bundle = new Bundle();
                bundle.putDouble("lat", locationResult.latitude);
                bundle.putDouble("lon", locationResult.longitude);
                bundle.putBoolean("isOffset", locationResult.isOffset);
                bundle.putFloat("radius", locationResult.getAccuracy());
                bundle.putLong("time", locationResult.getTime());
                bundle.putInt("locationType", locationResult.locationType);
                Message obtain = Message.obtain();
                obtain.setData(bundle);
                obtain.what = 24;
                synchronized (this.geoLock) {
                    // A fix within minGeoDistance (default 80) of cachedGeoLocation is not posted;
                    // when nothing is cached, the fix is posted.
                    if (cachedGeoLocation == null || GzipUtils.distanceBetween(locationResult, cachedGeoLocation) > this.minGeoDistance) {
                        this.handler.sendMessage(obtain);
                    }
                }
            }
        }
    }

    public final void sendLocationMessage(LocationResult result) {
        // A fix from source 15 is dropped unless PathJoiner.isEqualChecked(3, config.accuracy)
        // holds.
        if (result.source == 15 && !PathJoiner.isEqualChecked(3, this.config.accuracy)) {
            return;
        }
        // lastUpdateTime, and with it the throttle in sendCachedLocation, is refreshed except when
        // the accuracy check against 3 holds and minDistance is positive.
        if (!(PathJoiner.isEqualChecked(this.config.accuracy, 3) && this.config.minDistance > 0.0f)) {
            this.lastUpdateTime = SystemClock.elapsedRealtime();
        }
        if (this.handler == null) {
            return;
        }
        Message msg = Message.obtain();
        msg.obj = result;
        msg.what = 23;
        this.handler.sendMessage(msg);
    }

    /**
     * Replays the static last fix only if it is at most 5000 ms old and valid, and a mocked fix
     * only when config.allowMock is set. A deliverable fix clears the parked slot and is sent; any
     * other fix is parked.
     */
    public final void tryUseCachedLocation() {
        if (SystemClock.elapsedRealtime() - lastLocationTime > 5000 || !GzipUtils.isValid(lastLocation)) {
            return;
        }
        if (this.config.allowMock || !lastLocation.mocked) {
            SystemClock.elapsedRealtime();
            boolean deliverable = Logger2.evaluateCondition(lastLocation.source, lastLocation.provider, this.config.checkCache, this.config.filterEnabled);
            if (deliverable) {
                this.locationCache.clear();
                sendLocationMessage(lastLocation);
            } else {
                this.locationCache.set(lastLocation);
            }
        }
    }

    /**
     * Writes isLast on last only: true within maxGeoDistance (default 240) of current, otherwise
     * false. A null current or filtering turned off leaves isLast unchanged, and callers hold
     * geoLock.
     */
    public final void updateStationaryFlag(LocationResult last, LocationResult current) {
        if (current != null && this.config.filterEnabled) {
            boolean dup;
            if (GzipUtils.distanceBetween(last, current) < this.maxGeoDistance) {
                DebugLog.logDiff(last, current);
                dup = true;
            } else {
                dup = false;
            }
            last.isLast = dup;
        }
    }

    /**
     * Makes no request itself: config stays null and no listener exists until
     * requestLocationUpdates runs.
     */
    public FusedLocationManager(Context ctx, ExpiringCache.MessageHost coreHandler, LocationService locationService) {
        this.context = ctx;
        this.handler = coreHandler;
        this.locationService = locationService;
        filter = new LocationFilter();
    }

    /**
     * A null config falls back to a default LocationConfig. The parked fix is cleared and a recent
     * static fix may be replayed before the listener is registered.
     */
    public final void requestLocationUpdates(LocationConfig config) {
        this.config = config != null ? config : new LocationConfig();
        this.locationCache.clear();
        try {
            lagTimestamp = PreferenceStore.getLong(this.context, "pref", "lagt", lagTimestamp);
        } catch (Throwable th) {
        }
        try {
            tryUseCachedLocation();
            SystemClock.elapsedRealtime();
            if (this.listener == null) {
                this.listener = new FusedLocationListener(this);
            }
            // The request is built only while it is null, so a later call with a different config
            // keeps the old interval, distance and flags until reset clears the request.
            if (this.locationRequest == null) {
                this.locationRequest = new LocationRequest();
                this.locationRequest.mode = 4;
                this.locationRequest.listener = this.listener;
                this.locationRequest.distance = this.config.minDistance;
                // gpsFlag reads the static LocationConfig.locationMode, not this instance's
                // config.
                this.locationRequest.gpsFlag = PathJoiner.isEqualChecked(LocationConfig.locationMode, 2) ? 1 : 0;
                this.locationRequest.interval = this.config.interval;
                // Priority is 2 when PathJoiner.isEqualChecked(config.priority, 4) holds, and 1
                // otherwise.
                this.locationRequest.priority = PathJoiner.isEqualChecked(this.config.priority, 4) ? 2 : 1;
                this.locationRequest.enabled = true;
                this.locationRequest.sensors = this.config.fillFromSensors;
                this.locationRequest.filterFlag = this.config.filterEnabled;
                this.locationRequest.bestEffort = this.config.bestEffort;
            }
            // Runs on every call, including when the request object was reused.
            this.locationService.addListener(this.locationRequest);
        } catch (SecurityException sec) {
            // Permission failures report code 2121; any other failure is only logged.
            Constants.reportError(2121, null);
        } catch (Throwable t) {
            t.getMessage();
            DebugLog.logWithThrowable("FusionLocation", "requestLocationUpdates part2", t);
        }
    }

    /**
     * Forwards provider events to one manager; reset sets manager to null, after which every
     * callback does nothing.
     */
    public static final class FusedLocationListener extends LocationListenerAdapter {
        public FusedLocationManager manager;

        public FusedLocationListener(FusedLocationManager mgr) {
            this.manager = mgr;
        }

        @Override
        public final void onLocation(AmapLocation amapLocation) {
        }

        @Override
        public final void onProviderDisabled(String str) {
        }

        @Override
        public final void onProviderEnabled(String str) {
            try {
                // Only the provider named "fused", matched case-insensitively, resets
                // locationSource.
                if (this.manager == null || !"fused".equalsIgnoreCase(str)) {
                    return;
                }
                this.manager.locationSource = 0;
            } catch (Throwable th) {
            }
        }

        @Override
        public final void onProviderStatus(int i, String str) {
            try {
                if (this.manager == null) {
                    return;
                }
                // Only status 0 resets locationSource; other statuses leave it as it is.
                if (i == 0) {
                    this.manager.locationSource = 0;
                }
            } catch (Throwable th) {
            }
        }

        /**
         * Builds a LocationResult from each reported fix and runs it through the manager's
         * pipeline. The labelled block lets a blanked mocked fix skip the rest and go straight to
         * sendLocationMessage.
         */
        @Override
        public final void onReport(AmapLocation location, long sequence, String sequenceCode, String reportType) {
            FusedLocationManager manager = this.manager;
            if (manager != null) {
                Handler handler = manager.handler;
                if (handler != null) {
                    // Pending message 26 is dropped as soon as any report arrives, even one with a
                    // null location.
                    handler.removeMessages(26);
                }
                if (location != null) {
                    try {
                        LocationResult result;
                        // A CachedLocation is wrapped, through its specific constructor only when
                        // filtering is on, and is marked isLast when it has a provider.
                        if (location instanceof CachedLocation) {
                            if (manager.config.filterEnabled) {
                                result = new WrappedLocation((CachedLocation) location);
                            } else {
                                result = new WrappedLocation(location);
                            }
                            result.isLast = !TextUtils.isEmpty(result.provider);
                        } else {
                            result = new LocationResult(location);
                        }
                        result.copyFrom(location);
                        // The long sequence is narrowed to int for the result code.
                        result.setResultCode((int) sequence, sequenceCode);
                        if (!TextUtils.isEmpty(reportType)) {
                            result.note = reportType;
                        } else {
                            // Without a report type, the note falls back to a name that GzipUtils
                            // derives from the source.
                            result.note = GzipUtils.locationTypeName(result.source);
                        }
                        deliver:
                        {
                            // A nonzero s flags the fix as mocked with fixType 4; with
                            // config.allowMock set, it then continues like any other fix.
                            if (location.s != 0) {
                                result.mocked = true;
                                result.fixType = 4;
                                if (!manager.config.allowMock) {
                                    int mockCount = manager.mockCount;
                                    // With mocks disallowed, the first four mocked fixes in a row
                                    // are dropped (mockCount 0 to 3). From the fifth on, the fix
                                    // is blanked to zero coordinates with error type 15, and it is
                                    // still delivered.
                                    if (mockCount > 3) {
                                        Constants.reportError(2152, null);
                                        result.setErrorType(15);
                                        result.note = "GpsLocation has been mocked!#1501";
                                        result.latitude = 0.0;
                                        result.longitude = 0.0;
                                        result.setAltitude(0.0d);
                                        result.setSpeed(0.0f);
                                        result.setAccuracy(0.0f);
                                        result.setBearing(0.0f);
                                        result.setExtras(null);
                                        // Skips the sensor fill, conversion, time correction,
                                        // smoothing, the static copy and the deliverability check.
                                        break deliver;
                                    }
                                    // drop the first mocked fixes before reporting them
                                    manager.mockCount = mockCount + 1;
                                    return;
                                }
                            } else {
                                manager.mockCount = 0;
                            }
                            SensorHub sensorHub = SensorHub.getInstance();
                            // Only fields that are exactly zero are filled, so a true zero
                            // altitude, bearing or speed is also replaced by the sensor value.
                            if (manager.config.fillFromSensors && sensorHub != null) {
                                if (result.altitude == 0.0d) {
                                    result.setAltitude(sensorHub.bias);
                                }
                                if (result.bearing == 0.0f) {
                                    result.setBearing(sensorHub.heading);
                                }
                                if (result.speed == 0.0f) {
                                    result.setSpeed((float) sensorHub.speed);
                                }
                            }
                            int count = PendingQueue.getInstance().count;
                            manager.locationSource = count;
                            result.pendingCount = count;
                            manager.convertCoordinates(result);
                            try {
                                int source = manager.locationSource;
                                // Maps the count to cacheType: 0 gives -1, 4 or more gives 1, and
                                // any other value, such as 2, gives 0.
                                if (source >= 4) {
                                    result.cacheType = 1;
                                } else if (source == 0) {
                                    result.cacheType = -1;
                                } else {
                                    result.cacheType = 0;
                                }
                            } catch (Throwable th) {
                            }
                            // Runs only for a valid fix with correction on and a positive window.
                            // clampTime gets the window, the fix time and the wall-clock time, and
                            // a changed time is written back and reported with both times.
                            if (GzipUtils.isValid(result) && LocationFlags.timeCorrectionEnabled && LocationFlags.timeCorrectionWindow > 0) {
                                long locationTime = result.getTime();
                                long systemTime = System.currentTimeMillis();
                                long after = StringUtils.clampTime(LocationFlags.timeCorrectionWindow, locationTime, systemTime);
                                if (after != locationTime) {
                                    result.setTime(after);
                                    Constants.reportTimeCorrection(locationTime, systemTime);
                                }
                            }
                            // Smoothing starts at the fourth valid fix (validFixCount 3). A
                            // negative or Float.MAX_VALUE accuracy or speed is first set to 0, and
                            // result may then be replaced by the filter's output.
                            if (GzipUtils.isValid(result) && manager.validFixCount >= 3) {
                                if (result.getAccuracy() < 0.0f || result.getAccuracy() == Float.MAX_VALUE) {
                                    result.setAccuracy(0.0f);
                                }
                                if (result.speed < 0.0f || result.speed == Float.MAX_VALUE) {
                                    result.setSpeed(0.0f);
                                }
                                result = manager.filter.smoothLocation(result);
                            }
                            if (GzipUtils.isValid(result)) {
                                SystemClock.elapsedRealtime();
                                synchronized (FusedLocationManager.lastLocationLock) {
                                    FusedLocationManager.lastLocationTime = SystemClock.elapsedRealtime();
                                    // Saved with its timestamp under lastLocationLock for replay
                                    // by tryUseCachedLocation in any instance.
                                    FusedLocationManager.lastLocation = result.clone();
                                }
                                manager.validFixCount++;
                            }
                            // With filtering on and no provider, the fix is also offered as
                            // message 24. It is then marked isLast if it lies within
                            // maxGeoDistance of the restored geo location, and nothing is marked
                            // when none is stored.
                            if (manager.config.filterEnabled && TextUtils.isEmpty(result.provider)) {
                                manager.sendCachedLocation(result);
                                synchronized (manager.geoLock) {
                                    manager.updateStationaryFlag(result, FusedLocationManager.cachedGeoLocation);
                                }
                            }
                            try {
                                if (GzipUtils.isValid(result)) {
                                    Location previous = manager.lastFixedLocation;
                                    if (previous != null) {
                                        previous.getTime();
                                        GzipUtils.distanceBetween(manager.lastFixedLocation, result);
                                    }
                                    // lastFixLock guards the last valid fix.
                                    synchronized (manager.lastFixLock) {
                                        manager.lastFixedLocation = result.clone();
                                    }
                                }
                            } catch (Throwable th2) {
                                DebugLog.logWithThrowable("FusionLocation", "onLocationChangedLast", th2);
                            }
                            // A fix that fails the check is parked for processCachedLocation and
                            // not sent now; a passing fix first clears any parked one.
                            boolean deliverable = Logger2.evaluateCondition(result.source, result.provider, manager.config.checkCache, manager.config.filterEnabled);
                            if (!deliverable) {
                                manager.locationCache.set(result);
                                return;
                            }
                            manager.locationCache.clear();
                        }
                        manager.sendLocationMessage(result);
                    } catch (Throwable th3) {
                        DebugLog.logWithThrowable("FusionLocation", "onLocationChanged", th3);
                    }
                }
            }
        }
    }
}
