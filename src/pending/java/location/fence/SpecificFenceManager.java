/*
 * Drives fence-specific locators from incoming fixes. SpecificFenceLoader reads fence lines,
 * groups the parsed fences by locatorType and keeps the nearest ones in a FenceBucket per type;
 * each bucket pairs a FenceChecker with a FenceTracker. While active, every fix passes through
 * checkFences, which records lastLocation, informs the loader and runs each bucket's checker.
 * Result 2 starts the entered fence's locators and result 5 resets them. startLocating and
 * stopLocating toggle active, and bucket state changes under the manager's monitor.
 */
package location.fence;

import app.assets.AssetCopier;

import app.fence.FenceChecker;
import app.fence.FenceLoader;

import app.iod.IodManager;

import app.signal.LocatorHub;

import logging.Logger2;
import app.task.NameFormatter;

import core.CoroutineLauncher;

import common.StringUtils;
import android.text.TextUtils;

import com.amap.location.support.bean.location.AmapLocation;

import manager.LocationManagerBase;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import threading.AppContext;

import locator.GnssSoftLocator2;
import app.location3.LocationListener;
import locator.LocatorFactory;
import locator.TimedListener;

public final class SpecificFenceManager extends LocationManagerBase {
    public static LocatorHub engine;
    /**
     * Volatile because the loader reads it outside the manager's lock; it is the reference point
     * for fence distances.
     */
    public volatile AmapLocation lastLocation;
    public String fenceUrl;
    public final AppContext handler;
    /**
     * Zero until the first load finishes; onLocation uses it to decide when to force a reload.
     */
    public long lastLoadTime;
    public final SpecificFenceLoader loader;
    /**
     * Maps locatorType to FenceBucket; loads add entries and checkFences iterates them.
     */
    public final HashMap buckets;
    public final ManagerLocationListener listener;
    public boolean active;

    public final class SpecificFenceLoader extends FenceLoader {
        /**
         * Returned by isSubDirEnabled; set once from the constructor flag.
         */
        public final boolean enabled;

        @Override
        public final String getBaseDir() {
            return SpecificFenceManager.this.fenceUrl;
        }

        public SpecificFenceLoader(String str, AppContext appContext, boolean z) {
            super(appContext, "specific", str);
            this.enabled = z;
        }

        @Override
        public final boolean isSubDirEnabled() {
            return this.enabled;
        }

        @Override
        public final void load(File file) {
            try {
                ArrayList readLines = StringUtils.readLines(file);
                HashMap hashMap = new HashMap();
                double d = SpecificFenceManager.this.lastLocation.f;
                double d2 = SpecificFenceManager.this.lastLocation.g;
                Iterator it = readLines.iterator();
                // Set after the first unparsable line, so each load logs at most one load error.
                boolean z = false;
                while (it.hasNext()) {
                    String str = (String) it.next();
                    SpecificFence parse = SpecificFence.parse(str);
                    if (parse != null) {
                        // Distance runs from lastLocation to the fence's minX and minY corner, and
                        // compareTo then sorts on it.
                        parse.distance = Logger2.calcDistance(d, d2, parse.minX, parse.minY);
                        List list = (List) hashMap.get(parse.locatorType);
                        if (list == null) {
                            list = new ArrayList();
                            hashMap.put(parse.locatorType, list);
                        }
                        list.add(parse);
                    } else if (!z) {
                        Logger2.warn("SpecificFenceManager", "load error:" + str);
                        z = true;
                    }
                }
                // Buckets are replaced under the manager's monitor, the same lock held by
                // startLocating, stopLocating and onLocation, so no check sees a half-updated set.
                synchronized (SpecificFenceManager.this) {
                    for (Integer num : (Set<Integer>) hashMap.keySet()) {
                        int intValue = num.intValue();
                        List<SpecificFence> list2 = (List) hashMap.get(intValue);
                        // keep only the nearest fences of each type
                        Collections.sort(list2);
                        // Example: 35 fences of type 1 leave the nearest 20 in bucket 1, while a
                        // type with 5 fences keeps all 5.
                        int min = Math.min(20, list2.size());
                        FenceBucket fenceBucket = (FenceBucket) SpecificFenceManager.this.buckets.get(intValue);
                        if (fenceBucket == null) {
                            fenceBucket = new FenceBucket(intValue);
                            SpecificFenceManager.this.buckets.put(intValue, fenceBucket);
                        }
                        List<SpecificFence> subList = list2.subList(0, min);
                        fenceBucket.state.setFences(subList);
                        Logger2.info("SpecificFenceManager", intValue + " fence load over:" + subList.size());
                    }
                    // A type that had a bucket but is absent from this file gets an empty fence
                    // list, so its bucket stays but no longer matches.
                    for (Integer num2 : (Set<Integer>) SpecificFenceManager.this.buckets.keySet()) {
                        int intValue2 = num2.intValue();
                        if (hashMap.get(intValue2) == null) {
                            ((FenceBucket) SpecificFenceManager.this.buckets.get(intValue2)).state.setFences(Collections.emptyList());
                        }
                    }
                }
                SpecificFenceManager specificFenceManager = SpecificFenceManager.this;
                ((AssetCopier) CoroutineLauncher.assetCopier).getClass();
                // Recorded only when a load reaches this point without throwing.
                specificFenceManager.lastLoadTime = System.currentTimeMillis();
            } catch (Exception e) {
                Logger2.error("SpecificFenceManager", e);
            }
        }
    }

    public final class FenceBucket {
        /**
         * The locatorType this bucket serves; used in log lines.
         */
        public final int fenceId;
        public final FenceChecker state;
        public final FenceTracker tracker;

        public FenceBucket(int i) {
            this.fenceId = i;
            this.state = new FenceChecker(NameFormatter.format("specific_", i), 3);
            // The tracker's callback wraps the manager's listener, so fixes from fence locators
            // reach ManagerLocationListener.
            this.tracker = new FenceTracker(new LocationListener(i, SpecificFenceManager.this.listener), SpecificFenceManager.this.handler);
        }
    }

    public final class ManagerLocationListener extends TimedListener {
        @Override
        public final void onLocationFailed(AmapLocation amapLocation) {
        }

        @Override
        public final void onTimeout() {
        }

        public ManagerLocationListener(AppContext appContext) {
            super(3000L, appContext);
        }

        @Override
        public final void onLocationUpdate(AmapLocation amapLocation) {
            SpecificFenceManager specificFenceManager = SpecificFenceManager.this;
            // Ignores null fixes and any fix that arrives after stopLocating; otherwise hands the
            // fix to handleLocation.
            if (!specificFenceManager.active || amapLocation == null) {
                return;
            }
            specificFenceManager.handleLocation(amapLocation);
        }
    }

    public SpecificFenceManager(String str, boolean z, AppContext appContext) {
        this.fenceUrl = "http://fence-data.example/specific-fence_v3/";
        String str2 = StringUtils.baseDir + "/specific";
        // A non-blank argument replaces the default fenceUrl, which getBaseDir returns. The
        // loader's local directory is always StringUtils.baseDir plus "/specific".
        if (!(str == null || TextUtils.getTrimmedLength(str) == 0)) {
            this.fenceUrl = str;
        }
        this.handler = appContext;
        this.buckets = new HashMap();
        this.loader = new SpecificFenceLoader(str2, appContext, z);
        this.listener = new ManagerLocationListener(appContext);
    }

    @Override
    public final void onIdle() {
    }

    @Override
    public final synchronized void startLocating() {
        Logger2.debug("SpecificFenceManager", "req spe loc");
        // When now minus the stored fix's d is below 20000, checkFences runs with z true, which
        // lets buckets not yet in a fence use limit 1; active is set either way.
        if (this.lastLocation != null) {
            ((AssetCopier) CoroutineLauncher.assetCopier).getClass();
            long currentTimeMillis = System.currentTimeMillis();
            // re-check fences with a recent fix
            if (currentTimeMillis - this.lastLocation.d < 20000) {
                checkFences(this.lastLocation, true);
            }
        }
        this.active = true;
    }

    @Override
    public final synchronized void stopLocating() {
        Logger2.debug("SpecificFenceManager", "remove spe loc");
        this.active = false;
        // Each bucket's checker has its counts and fence cleared and its limit restored from
        // defaultLimit, and its tracker stops every locator, so the next startLocating begins
        // fresh.
        for (FenceBucket fenceBucket : (Collection<FenceBucket>) this.buckets.values()) {
            FenceChecker fenceChecker = fenceBucket.state;
            fenceChecker.insideCount = 0;
            fenceChecker.outsideCount = 0;
            fenceChecker.currentFence = null;
            fenceChecker.limit = fenceChecker.defaultLimit;
            fenceBucket.tracker.reset();
        }
    }

    public final synchronized void onLocation(AmapLocation amapLocation) {
        if (!this.active) {
            return;
        }
        checkFences(amapLocation, false);
        // Forced reloads happen only after a first load has finished and more than 600000 ms have
        // passed since the last one; for example, a fix 600001 ms after the last load reposts
        // loadTask.
        if (this.lastLoadTime > 0) {
            ((AssetCopier) CoroutineLauncher.assetCopier).getClass();
            long currentTimeMillis = System.currentTimeMillis();
            if (currentTimeMillis - this.lastLoadTime > 600000) {
                Logger2.info("SpecificFenceManager", "force load fence");
                SpecificFenceLoader specificFenceLoader = this.loader;
                synchronized (specificFenceLoader) {
                    // Removing then posting the same task under the loader lock leaves exactly the
                    // one just posted queued.
                    specificFenceLoader.store.removeCallbacks(specificFenceLoader.loadTask);
                    specificFenceLoader.store.post(specificFenceLoader.loadTask);
                }
            }
        }
    }

    public final void checkFences(AmapLocation amapLocation, boolean z) {
        // A null fix changes nothing, not even lastLocation.
        if (amapLocation == null) {
            return;
        }
        this.lastLocation = amapLocation;
        // The loader sees every checked fix, including the startLocating re-check.
        this.loader.onLocation(amapLocation);
        for (FenceBucket fenceBucket : (Collection<FenceBucket>) this.buckets.values()) {
            // Only the startLocating path lowers limit, and only for buckets not already inside a
            // fence; stopLocating restores it.
            if (z) {
                FenceChecker fenceChecker = fenceBucket.state;
                if (fenceChecker.currentFence == null) {
                    fenceChecker.limit = 1;
                }
            }
            int checkFences = fenceBucket.state.checkFences(amapLocation.f, amapLocation.g);
            if (checkFences == 2) {
                SpecificFence specificFence = (SpecificFence) fenceBucket.state.currentFence;
                // A result of 2 with no current fence is only logged.
                if (specificFence != null) {
                    IodManager.IodListener iodListener = IodManager.getInstance().iodListener;
                    if (iodListener != null) {
                        iodListener.setIod(true);
                    }
                    Logger2.debug("SpecificFenceManager", fenceBucket.fenceId + " come in fence:" + specificFence.amapId + "#" + specificFence.locators);
                    FenceTracker fenceTracker = fenceBucket.tracker;
                    // reset must come first because it also clears currentFence; setting the fence
                    // before it would lose the fence.
                    fenceTracker.reset();
                    fenceTracker.currentFence = specificFence;
                    for (SpecificFence.FenceLocator fenceLocator : (ArrayList<SpecificFence.FenceLocator>) specificFence.locators) {
                        LocatorRegistry locatorRegistry = LocatorRegistry.instance;
                        String str = fenceLocator.code;
                        // Locators are shared through LocatorRegistry: an existing one is reused,
                        // a new one is created by LocatorFactory and cached, and a code that
                        // yields null is skipped.
                        GnssSoftLocator2 gnssSoftLocator2 = locatorRegistry.get(str);
                        if (gnssSoftLocator2 == null) {
                            gnssSoftLocator2 = LocatorFactory.factory.create(str);
                            if (gnssSoftLocator2 != null) {
                                locatorRegistry.put(str, gnssSoftLocator2);
                            }
                        }
                        if (gnssSoftLocator2 != null) {
                            gnssSoftLocator2.scene = fenceLocator.scene;
                            gnssSoftLocator2.iod = fenceLocator.iod;
                            int priority = gnssSoftLocator2.priority = fenceLocator.priority;
                            // Each start overwrites scene, iod, priority and listener with this
                            // fence's entry. Adding the locator to listeners lets reset and the
                            // timeout reach it.
                            gnssSoftLocator2.listener = fenceTracker.new FenceFilterListener(priority, fenceTracker.timeoutListener);
                            gnssSoftLocator2.start();
                            fenceTracker.listeners.add(gnssSoftLocator2);
                        }
                    }
                } else {
                    Logger2.info("SpecificFenceManager", fenceBucket.fenceId + " come in fence?");
                }
            }
            if (checkFences == 5) {
                // Result 5, logged as leaving the fence, calls setIod(false) and stops the
                // bucket's locators.
                IodManager.IodListener iodListener = IodManager.getInstance().iodListener;
                if (iodListener != null) {
                    iodListener.setIod(false);
                }
                Logger2.debug("SpecificFenceManager", fenceBucket.fenceId + " come out of fence");
                fenceBucket.tracker.reset();
            }
        }
    }
}
