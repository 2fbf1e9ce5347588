/*
 * Keeps one shared registry of GNSS restriction fences, reached through getInstance. start reads
 * the cloud config, keeps the looper and creates a RestrictorLoader, which fills fences and
 * fenceStates and then sets ready. A listener built in the constructor stores the last valid
 * location and when it arrived.
 */
package app.gnss3;

import android.os.SystemClock;

import app.cloud.ServiceLocator;
import app.codec.Base64Encoder;
import app.fence.RectFence;
import app.location3.LocationListener;
import app.listeners2.PathJoiner;
import app.location2.CachedLocation;
import threading.AppContext;
import logging.Logger2;
import app.util.StringUtils;
import android.text.TextUtils;

import com.amap.location.support.bean.location.AmapLocation;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.json.JSONObject;

public final class RestrictorManager {
    public static final Object instanceLock  = new Object();
    public static volatile RestrictorManager instance;
    /**
     * Set to true by RestrictorLoader.load once the two lists hold matching pairs; start clears it
     * before creating a new loader.
     */
    public volatile boolean ready = false;
    public boolean enabled;
    public boolean cloudEnabled;
    public String url = "https://gnss-fences.example/gnss-2fence";
    public AmapLocation lastLocation = null;
    public long lastRealtime;
    public AppContext looper;
    public RestrictorLoader restrictorLoader;
    /**
     * Parallel lists: fences holds the gps fence and fenceStates the net fence from the same JSON
     * item, at the same index.
     */
    public final ArrayList<RestrictorFence> fences = new ArrayList<RestrictorFence>();
    public final ArrayList<RestrictorFence> fenceStates = new ArrayList<RestrictorFence>();
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    public final LocationListener cacheListener;

    public RestrictorManager() {
        super();
        // Keeps only non-null locations that pass isValid, together with their
        // SystemClock.elapsedRealtime time stamp. start later sets the interval to 20000 and
        // active to false.
        this.cacheListener = new LocationListener(8) {
            @Override
            public final void onLocation(CachedLocation cachedLocation) {
                if(cachedLocation == null) {
                    return;
                }
                if(!cachedLocation.isValid()) {
                    return;
                }

                RestrictorManager.this.lastLocation = cachedLocation;
                RestrictorManager.this.lastRealtime = SystemClock.elapsedRealtime();
            }
        };
    }

    public final void start(AppContext looper) {
        try {
            // Reads the "restrictor" config object. When "enable" is false the method returns
            // before creating a loader, so the fences stay empty. An exception here is swallowed
            // and setup goes on with the current url.
            JSONObject config = ServiceLocator.ConfigAccessor.config.getJson("restrictor", new JSONObject());
            this.cloudEnabled = config.optBoolean("enable", false);
            if(!this.cloudEnabled) {
                Logger2.info("110153", "cloud enable is close");
                return;
            }

            this.url = config.optString("url", this.url);
        }
        catch(Exception e) {
        }

        this.looper = looper;
        this.cacheListener.interval = 20000;
        this.cacheListener.active = false;
        // Local fence files go under the shared root directory at /fences/restrictor.
        String httpUrl = PathJoiner.join(new StringBuilder(), StringUtils.rootDir, "/fences/restrictor");
        this.ready = false;
        this.restrictorLoader = new RestrictorLoader(this, httpUrl, this.looper);
    }

    public static RestrictorManager getInstance() {
        // Double-checked locking: instance is volatile, and the second null test inside the lock
        // keeps two threads from each creating a manager.
        if(instance == null) {
            synchronized(instanceLock) {
                if(instance == null) {
                    instance = new RestrictorManager();
                }
            }
        }

        return instance;
    }

    public static final class RestrictorFence extends RectFence {
        public String md5Id;

        public RestrictorFence(double x1, double x2, double y1, double y2) {
            super(x1, x2, y1, y2);
            this.md5Id = "";
        }

        // The value is Base64 text of four comma-separated coordinates.
        public static RestrictorFence parse(String value) {
            RestrictorFence fence = null;
            if(TextUtils.isEmpty(value)) {
                return fence;
            }

            try {
                // The decoded parts are read as x1, y1, x2, y2 and passed as (x1, x2, y1, y2), so
                // "1,2,3,4" builds RectFence(1, 3, 2, 4). Fewer than four parts gives null, and a
                // parse error is logged and also gives null.
                String[] parts = new String(Base64Encoder.decode(value.getBytes(), 2)).split(",");
                if(parts.length >= 4) {
                    double x1 = Double.parseDouble(parts[0].trim());
                    double y1 = Double.parseDouble(parts[1].trim());
                    double x2 = Double.parseDouble(parts[2].trim());
                    fence = new RestrictorFence(x1, x2, y1, Double.parseDouble(parts[3].trim()));
                }
            }
            catch(Exception e) {
                Logger2.exception(e);
            }

            return fence;
        }
    }


}
