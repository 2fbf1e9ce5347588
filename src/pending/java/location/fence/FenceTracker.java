/*
 * Manages the locators started for one fence bucket. Each locator reports through a
 * FenceFilterListener, which drops fixes outside currentFence and fills o with the fence's amapId
 * before passing them on. TimedLocationListener then stops lower-priority locators and forwards
 * the fix to callback, and its timeout restarts every locator. reset stops and forgets all
 * locators and must run before a new fence is installed.
 */
package location.fence;

import logging.Logger2;

import com.amap.location.support.bean.location.AmapLocation;

import android.text.TextUtils;

import threading.AppContext;

import java.util.ArrayList;

import locator.GnssSoftLocator2;
import app.location3.LocationListener;
import locator.TimedListener;

public final class FenceTracker {
    public final ArrayList listeners = new ArrayList();
    public final LocationListener callback;
    public final TimedLocationListener timeoutListener;
    public SpecificFence currentFence;

    public FenceTracker(LocationListener listener, AppContext appContext) {
        this.timeoutListener = new TimedLocationListener(appContext);
        this.callback = listener;
    }

    /**
     * Also clears currentFence, so callers must set the new fence only after calling this.
     */
    public final void reset() {
        ArrayList arrayList = this.listeners;
        for (GnssSoftLocator2 locator : (ArrayList<GnssSoftLocator2>) arrayList) {
            locator.stop();
        }
        arrayList.clear();
        this.currentFence = null;
    }

    public final class TimedLocationListener extends TimedListener {
        @Override
        public final void onLocationFailed(AmapLocation amapLocation) {
        }

        public TimedLocationListener(AppContext appContext) {
            super(3000L, appContext);
        }

        @Override
        public final void onLocationUpdate(AmapLocation amapLocation) {
            // Example: with locators of priority 1 and 3 and a fix whose A is 2, only the
            // priority-3 locator keeps running.
            FenceTracker tracker = FenceTracker.this;
            for (GnssSoftLocator2 locator : (ArrayList<GnssSoftLocator2>) tracker.listeners) {
                // stop locators whose priority is below that of the incoming fix
                if (locator.priority < amapLocation.A) {
                    locator.stop();
                }
            }
            LocationListener callback = tracker.callback;
            if (callback != null) {
                callback.onLocation(amapLocation);
            }
        }

        @Override
        public final void onTimeout() {
            Logger2.info("prilocmgr", "time out, curr-pri:" + FenceTracker.this.timeoutListener);
            for (GnssSoftLocator2 locator : (ArrayList<GnssSoftLocator2>) FenceTracker.this.listeners) {
                locator.start();
            }
        }
    }

    public final class FenceFilterListener extends LocationListener {
        public FenceFilterListener(int i, TimedLocationListener timedLocationListener) {
            super(i, timedLocationListener);
        }

        @Override
        public final void onLocation(AmapLocation amapLocation) {
            SpecificFence specificFence = FenceTracker.this.currentFence;
            // A null currentFence, as after reset, rejects every fix.
            if (specificFence == null || !specificFence.contains(amapLocation.f, amapLocation.g)) {
                Logger2.info("prilocmgr", "loc out of fence:" + amapLocation.f + "#" + amapLocation.g);
                return;
            }
            // A blank o is replaced with the fence's amapId; a non-blank one is kept.
            if ((amapLocation.o == null || TextUtils.getTrimmedLength(amapLocation.o) == 0)) {
                amapLocation.o = specificFence.amapId;
            }
            super.onLocation(amapLocation);
        }
    }
}
