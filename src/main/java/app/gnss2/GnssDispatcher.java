/*
 * Relays GNSS measurement and status reports from one upstream subscription to any number of
 * registered listeners. The upstream listener is added only while at least one listener is
 * registered, and removed when none remain. Measurement reports closer together than minIntervalMs
 * are dropped, while status changes always pass through.
 */
package app.gnss2;

import android.os.SystemClock;

import app.assets.AssetCopier;
import app.gnss.GnssMeasurement;
import app.listener.ListenerEntry;
import app.listener.ListenerRegistry;
import app.location3.GnssListener;
import app.relay.RelayEntry;
import threading.AppContext;
import config.ServiceLocator;
import location.SdkContext;
import location.SdkServices;

import com.amap.location.support.bean.gnss.AmapGnssClock;

import java.util.List;

import proxy.LazyTileProxy;

public final class GnssDispatcher extends ListenerRegistry<GnssListener> implements GnssListener {
    /**
     * Read from config on each upstream subscription; zero or less turns throttling off.
     */
    public long minIntervalMs = 500;
    /**
     * Elapsed-realtime millis of the last forwarded report; zero means none yet, so the first
     * report always passes.
     */
    public long lastReportTime;
    /**
     * Index 0 holds the last forwarded measurements and index 1 its clock.
     */
    public final Object[] cachedArgs = new Object[2];

    @Override
    public final ListenerEntry<GnssListener> createEntry(GnssListener target, AppContext ctx) {
        return new RelayEntry(target, ctx, 1);
    }

    @Override
    public final void onListenersChanged() {
        // Runs under the registry lock after every register or unregister call.
        if (listenerCount() > 0 && !registered) {
            this.minIntervalMs = ServiceLocator.ConfigAccessor.config.getLong(500, "maxrgminter");
            // Keeps addGnssListener's result, so a failed subscription is retried on the next
            // listener change.
            registered = LazyTileProxy.INSTANCE.addGnssListener(this, SdkContext.scheduler);
        } else if (listenerCount() == 0 && registered) {
            registered = false;
            LazyTileProxy.INSTANCE.removeGnssListener(this);
        }
    }

    @Override
    public void onGnssChanged(List<GnssMeasurement> measurements, AmapGnssClock clock) {
        ((AssetCopier) SdkServices.assetCopier).getClass();
        // Monotonic time, unaffected by changes to the wall clock.
        long now = SystemClock.elapsedRealtime();
        // drop reports that arrive sooner than minIntervalMs after the last one
        if (minIntervalMs <= 0 || lastReportTime <= 0 || (now - lastReportTime) >= minIntervalMs) {
            cachedArgs[0] = measurements;
            cachedArgs[1] = clock;
            lastReportTime = now;
            // A fresh array, so a later report that overwrites cachedArgs does not alter arguments
            // already handed to listeners.
            dispatchEvent(1, new Object[]{measurements, clock});
        }
    }

    @Override
    public void onStatusChanged(int status) {
        dispatchEvent(2, status);
    }
}
