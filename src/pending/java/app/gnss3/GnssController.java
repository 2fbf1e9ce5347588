/*
 * Drives GNSS work for a GnssAlgoManager: the constructor builds a handler, a fence manager, a
 * TreeModel bound to that handler and a GnssRequest whose listener is a StateListener for this
 * controller. Its location listener stores each valid location as the manager's referenceLocation
 * and passes it to the manager's 3DMA detector as a FeedLocationTask. The started, fenceRegistered
 * and paused flags record what stop() must undo, and stop() clears them. A packageKey is also
 * derived from the device brand and model.
 */
package app.gnss3;

import location.SdkServices;
import app.callback.CallbackFactory;
import app.core.CoroutineLauncher;
import app.gnss4.GnssRequest;
import app.location3.LocationListener;
import app.location2.CachedLocation;
import threading.AppContext;
import app.sdkinfo.SdkInfo;
import app.thread.HandlerFactory;
import app.thread.HandlerWrapper;
import android.text.TextUtils;
import gnss.algo.GnssFenceManager;
import gnss.algo.TreeModel;

public final class GnssController {
    public final GnssAlgoManager owner;
    public final HandlerWrapper dispatcher;
    public final GnssFenceManager cache;
    public final TreeModel restrictor;
    public final GnssRequest provider;
    public long lastTime;
    public boolean started;
    /**
     * Whether restrictionListener is registered with locationDispatcher; stop() removes the
     * listener only when this is set.
     */
    public boolean fenceRegistered;
    public boolean paused;
    /**
     * Stays "" unless both brand and model are non-empty.
     */
    public String packageKey;
    public final LocationListener restrictionListener;

    public GnssController(GnssAlgoManager algo, AppContext whereContext) {
        this.provider = new GnssRequest();
        this.packageKey = "";
        this.paused = false;
        // Removed from CoroutineLauncher.locationDispatcher by stop() when fenceRegistered is set.
        this.restrictionListener = new LocationListener(0x40) {
            @Override
            public final void onLocation(CachedLocation cachedLocation) {
                // Invalid locations and a missing owner are dropped before anything is stored.
                if ((cachedLocation == null || !cachedLocation.isValid()) || GnssController.this.owner == null) {
                    return;
                }
                GnssAlgoManager manager = GnssController.this.owner;
                manager.referenceLocation = cachedLocation;
                // The stored object is the one stamped, so referenceLocation carries this
                // wall-clock time.
                cachedLocation.updateTime = System.currentTimeMillis();
                // Without a detector (3DMA disabled in config) or its handler, the location is
                // stored but not fed on.
                ThreeDmaDetector detector = manager.algoState;
                if(detector != null) {
                    HandlerWrapper handler = detector.locator;
                    if(handler != null) {
                        // The location is handed to the detector's own handler rather than
                        // processed on this thread.
                        FeedLocationTask task = new FeedLocationTask(detector, cachedLocation);
                        handler.post(task);
                    }
                }
            }
        };
        this.started = false;
        this.fenceRegistered = false;
        // Must be created before the TreeModel below, which takes this handler.
        this.dispatcher = SdkServices.handlerFactory.createHandlerWrapper(whereContext);
        this.owner = algo;
        this.cache = new GnssFenceManager(whereContext);
        this.restrictor = new TreeModel(this.dispatcher);
        this.provider.listener = new StateListener(this);
        String model = SdkInfo.getDeviceModel();
        String brand = SdkInfo.getDeviceBrand();
        if(!TextUtils.isEmpty(model) && !TextUtils.isEmpty(brand)) {
            // The key is lowercase brand, ".", and the model with spaces replaced by "-", e.g.
            // "Brand" and "Model X" give "brand.model-x".
            model = model.replaceAll(" ", "-").toLowerCase();
            this.packageKey = CallbackFactory.concat(brand.toLowerCase(), ".", model);
        }
    }

    /**
     * Safe to call repeatedly; message 3 is posted only when started and the owner is initialised.
     */
    public final void stop() {
        if(this.started) {
            // The owner may be null or not yet initialised; then message 3 is skipped, but the
            // flags and listener are still cleaned up.
            if(this.owner != null && this.owner.initialized) {
                this.owner.postMessage(3, null, 0);
            }

            this.paused = false;
            if(this.fenceRegistered) {
                CoroutineLauncher.locationDispatcher.removeListener(this.restrictionListener);
            }

            this.fenceRegistered = false;
        }

        // Cleared even when already false, so a second call changes nothing else.
        this.started = false;
    }
}
