/*
 * Judges each incoming GNSS fix as drift or not by comparing it with the previous fix, a history
 * of up to four fixes, and the latest result from the algorithm listener. A flagged fix posts
 * message 2 with listenerProxy to the GnssAlgoManager and restarts a 3000 ms timer whose callback
 * posts message 3. While that timer is pending, unflagged fixes also post message 2. Results
 * delivered to the listener are forwarded to callback and kept as netLocation for later
 * cross-checks. When keepAlgoDrift is set, every fix is flagged.
 */
package location.filter;

import location.SdkServices;
import androidx.appcompat.widget.l_2;

import app.callback.LocationCallback;

import app.config.ConfigAccessor;

import threading.AppContext;



import app.gnss.GnssService;

import app.gnss3.GnssAlgoManager;

import app.gnss4.GnssRequest;

import app.gnss4.ResultListener;

import app.sdkinfo.SdkInfo;

import app.state.AppGlobalState;

import logging.Logger2;


import app.thread.HandlerWrapper;

import app.util.StringUtils;

import com.amap.location.support.bean.location.AmapLocation;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * GNSS 位置过滤器
 * 分析 GNSS 位置的速度、漂移、卫星数等，判断是否为异常位置并上报给算法
 */
public final class LocationFilter {

    private static final String TAG = "gnssloc";
    /**
     * DRIFT_CONFIRM_COUNT + 1 gives the history cap of four, which the four-entry check in
     * onLocation relies on.
     */
    private static final int DRIFT_CONFIRM_COUNT = 3;
    private static final int DRIFT_TIMEOUT_MS = 3000;

    /** 为 true 时每个位置都判定为漂移 */
    public static boolean keepAlgoDrift;

    public final GnssAlgoManager reporter;
    public final LocationCallback callback;
    /**
     * Oldest first: index 0 is the oldest fix and index 3 the newest.
     */
    public final ArrayList<AmapLocation> historyList = new ArrayList<>();
    public final ReentrantReadWriteLock rwLock = new ReentrantReadWriteLock();
    public final Runnable timeoutCallback;
    public final HandlerWrapper timeoutHandler;

    /**
     * Updated with every fix that reaches the end of onLocation, whether it was flagged or not.
     */
    public AmapLocation lastPublishedLocation;
    public AmapLocation netLocation;
    public boolean active = false;
    public final GnssRequest listenerProxy = new GnssRequest();
    public boolean timeoutScheduled = false;

    public LocationFilter(GnssAlgoManager reporter, GnssService.LocationForwarder callback, AppContext context) {
        // Null results are ignored and do not overwrite netLocation.
        ResultListener gnssListener = new ResultListener() {
            @Override
            public final void onResult(int status, AmapLocation location) {
                if (location == null) {
                    return;
                }
                LocationCallback cb = callback;
                if (cb != null) {
                    cb.onLocation(location);
                }
                netLocation = location;
                Logger2.info(TAG, "agnss soft:" + StringUtils.toLogString(location));
            }
        };
        this.timeoutCallback = new Runnable() {
            @Override
            public final void run() {
                GnssAlgoManager r = reporter;
                if (r != null && r.initialized) {
                    r.postMessage(3, null, 2);
                }
                // Clearing this ends the period in which unflagged fixes still post message 2.
                timeoutScheduled = false;
            }
        };

        this.callback = callback;
        this.reporter = reporter;
        this.listenerProxy.listener = gnssListener;
        this.timeoutHandler = SdkServices.handlerFactory.createHandlerWrapper(context);
        // KeepAlgoDrift is read only when sourceType is 8; otherwise the static keeps its current
        // value.
        if (SdkInfo.sourceType == 8) {
            keepAlgoDrift = ConfigAccessor.instance.getBoolean("KeepAlgoDrift", keepAlgoDrift);
        }
    }

    /** 两次定位之间按位移推算的速度（km/h） */
    public static double distanceBetween(AmapLocation from, AmapLocation to) {
        // Elapsed time is kept in fractional seconds, so only fixes with identical timestamps
        // give dt 0 and report Float.MAX_VALUE instead of dividing by zero.
        double dt = Math.abs(from.d - to.d) / 1000.0d;
        if (dt == 0) return Float.MAX_VALUE;
        // If l_2.b returns 100 for fixes 10 s apart, the result is 100 / 10 * 3.6 = 36.
        return l_2.b(from.g, from.f, to.g, to.f) / dt * 3.6d;
    }

    /**
     * 处理收到的 GNSS 位置，判断是否漂移并上报给算法
     */
    public final void onLocation(AmapLocation location) {
        // Both early returns skip the history update, so lastPublishedLocation and historyList
        // keep their old contents.
        if (!AppGlobalState.driftFilterEnabled) return;
        GnssAlgoManager r = reporter;
        if (r == null) return;

        // sendTick runs for every fix that passes the two gates, before any check.
        r.sendTick();
        boolean isFiltered = false;

        if (!keepAlgoDrift) {
            // If either fix fails AmapLocation.i, the fix stays unflagged but is still recorded.
            if (AmapLocation.i(location) && AmapLocation.i(lastPublishedLocation)) {
                float speedKmh = location.i * 3.6f;
                float prevSpeedKmh = lastPublishedLocation.i * 3.6f;

                // When both speeds lie between -1 and 10 km/h, no test runs, so slow movement is
                // never flagged.
                boolean speedOk = (speedKmh >= -1.0f && speedKmh <= 10.0f)
                        && (prevSpeedKmh >= -1.0f && prevSpeedKmh <= 10.0f);

                if (!speedOk) {
                    long dt = location.d - lastPublishedLocation.d;
                    // Any of these flags at once: a gap over maxIntervalSeconds, a speed below -1,
                    // a high speed whose value from distanceBetween strays from the mean of the
                    // two reported speeds by more than highSpeedDeviation, or a jump above
                    // maxSpeedChange. For example, 30 and 60 km/h differ by 30.
                    if (dt > AppGlobalState.maxIntervalSeconds * 1000
                            || speedKmh < -1.0f
                            || (speedKmh > AppGlobalState.highSpeedThreshold
                                && Math.abs(distanceBetween(location, lastPublishedLocation) - ((speedKmh + prevSpeedKmh) / 2.0d)) > AppGlobalState.highSpeedDeviation)
                            || Math.abs(speedKmh - prevSpeedKmh) > AppGlobalState.maxSpeedChange) {
                        isFiltered = true;
                    } else {
                        double dist = distanceBetween(location, lastPublishedLocation);
                        // A mismatch alone is not enough; four stored fixes whose three pairwise
                        // speeds each stay within 20 of their mean confirm drift. For example, 30,
                        // 35 and 40 average 35 and qualify.
                        if (Math.abs(dist - ((speedKmh + prevSpeedKmh) / 2.0d)) > AppGlobalState.speedDeviation) {
                            boolean drifting = false;
                            if (historyList.size() >= 4) {
                                rwLock.readLock().lock();
                                try {
                                    double d1 = distanceBetween(historyList.get(3), historyList.get(2));
                                    double d2 = distanceBetween(historyList.get(2), historyList.get(1));
                                    double d3 = distanceBetween(historyList.get(1), historyList.get(0));
                                    double avg = (d1 + d2 + d3) / 3.0d;
                                    if (Math.abs(d1 - avg) <= 20.0d
                                            && Math.abs(d2 - avg) <= 20.0d
                                            && Math.abs(d3 - avg) <= 20.0d) {
                                        drifting = true;
                                    }
                                } finally {
                                    rwLock.readLock().unlock();
                                }
                            }
                            if (drifting) isFiltered = true;
                        }

                        if (!isFiltered && AmapLocation.i(netLocation)) {
                            rwLock.readLock().lock();
                            AmapLocation nearestHistory = location;
                            // Starting at 3000 means that, if no history fix lies within 2000 ms
                            // of netLocation, the check below is skipped.
                            long minTimeDiff = 3000L;
                            try {
                                for (AmapLocation history : historyList) {
                                    long timeDiff = Math.abs(history.d - netLocation.d);
                                    if (timeDiff <= 2000L && timeDiff < minTimeDiff) {
                                        nearestHistory = history;
                                        minTimeDiff = timeDiff;
                                    }
                                }
                            } finally {
                                rwLock.readLock().unlock();
                            }
                            if (minTimeDiff <= 2000L) {
                                float netSpeedKmh = netLocation.i * 3.6f;
                                float histSpeedKmh = nearestHistory.i * 3.6f;
                                // Only a gap above 20 km/h between the nearest history fix and
                                // netLocation leads to the tests below.
                                if (!(Math.abs(histSpeedKmh - netSpeedKmh) <= 20.0f)) {
                                    int satCount = netLocation.c(-1, "satunms");
                                    double netGpsSpeed = netLocation.m * 3.6f;
                                    // With netLocation.m times 3.6 under 20 and the count for
                                    // "satunms" at least minSatelliteCount, the fix is flagged.
                                    if (netGpsSpeed < 20.0d && satCount >= AppGlobalState.minSatelliteCount) {
                                        isFiltered = true;
                                    } else {
                                        double chipSpeed = netLocation.b("chipSpeedConfidence", -1.0) * 3.6f;
                                        // A negative chip value means the key is absent and a zero
                                        // speed would divide by zero, so both skip the test;
                                        // otherwise a chip value of 100 against a speed of 20
                                        // gives 5, which is over 4 and flags the fix.
                                        if (!(chipSpeed < 0.0d)
                                                && netGpsSpeed != 0.0d
                                                && chipSpeed / netGpsSpeed > 4.0d) {
                                            isFiltered = true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            isFiltered = true;
        }

        GnssRequest proxy = listenerProxy;
        if (isFiltered) {
            if (r.initialized) {
                r.postMessage(2, proxy, 2);
            }
            HandlerWrapper h = timeoutHandler;
            if (h != null) {
                // Removing first keeps one pending timer, so a run of flagged fixes pushes the
                // timeout to 3000 ms after the last one.
                h.removeCallbacks(timeoutCallback);
                h.postDelayed(timeoutCallback, DRIFT_TIMEOUT_MS);
                timeoutScheduled = true;
            }
        } else if (timeoutScheduled && r.initialized) {
            r.postMessage(2, proxy, 2);
        }

        lastPublishedLocation = location;
        rwLock.writeLock().lock();
        try {
            historyList.add(location);
            // Keeps the four newest fixes by dropping the oldest.
            if (historyList.size() > DRIFT_CONFIRM_COUNT + 1) {
                historyList.remove(0);
            }
        } finally {
            rwLock.writeLock().unlock();
        }
    }
}
