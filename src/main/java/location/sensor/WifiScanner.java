/*
 * Drives periodic Wi-Fi scanning through a HandlerWrapper: message 0 registers the Wi-Fi and
 * config listeners, starts a scan and loads the last scan id, message 1 clears the results,
 * unregisters and empties the handler, and message 2 starts a scan. A successful result set is
 * cached, copied into scanResults under resultsLock and submitted, and the result callback
 * re-queues message 2 after scanIntervalMs while scanEnabled, so scanning continues until that
 * message is removed. A config message of type 16 posts a ScanTask to reload lastScanId.
 * readWriteLock read-locks the sending and removing of messages, while teardown write-locks
 * removeAllCallbacks so the two never overlap. getScanSnapshot gives readers a copy of the results
 * with their time.
 */
package location.sensor;

import app.cache.SnapshotCache;
import threading.AppContext;
import app.json.JsonListener;
import app.json.JsonSource;
import location.SdkServices;
import app.rtk.RtkConfigProvider;
import logging.Logger2;
import app.thread.HandlerWrapper;
import app.wifi.WifiInfo2;
import app.wifi.WifiListener;
import app.wifi.WifiProvider;
import app.wifi.WifiSource;
import threading.MessageCallback;
import location.upload.UploadSettings.UploadConfig;
import net.ixletra.cache.ObservationUpdater;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.json.JSONObject;

public final class WifiScanner {
    /**
     * Delay between one scan result and the next queued message 2; at 20000 ms, scans follow about
     * every 20 s while enabled.
     */
    public final int scanIntervalMs;
    public final boolean scanEnabled;
    public final HandlerWrapper handler;
    public final ReentrantReadWriteLock readWriteLock;
    /**
     * Guards scanResults and lastScanTime together, so a snapshot never pairs one scan's list with
     * another scan's time.
     */
    public final Object resultsLock;
    public final ArrayList scanResults;
    /**
     * Wall-clock time in ms of the last successful scan; reset to 0 when the listeners are
     * unregistered.
     */
    public long lastScanTime;
    /**
     * Taken from the mac of the source's last Wi-Fi entry, or -1 when there is none.
     */
    public long lastScanId;
    public final JsonListener triggerListener;
    public final WifiListener scanListener;

    public WifiScanner(UploadConfig config, AppContext context) {
        this.resultsLock = new Object();
        this.scanResults = new ArrayList();
        this.lastScanTime = 0L;
        this.lastScanId = -1L;
        this.triggerListener = new JsonListener() {
            @Override
            public long getMessageType() {
                return 16L;
            }

            @Override
            public void onMessage(JSONObject data, long type) {
                // The reload runs later on the scanner's handler, not on the thread delivering the
                // config message.
                if (type == 16) {
                    handler.post(new ScanTask(WifiScanner.this));
                }
            }
        };
        this.scanListener = new WifiListener() {
            @Override
            public void onScanResults(List<WifiInfo2> scanResults, boolean success) {
                try {
                    if (success) {
                        synchronized (resultsLock) {
                            SnapshotCache.getInstance().cacheWifi(scanResults);
                            lastScanTime = System.currentTimeMillis();
                            // The list is refilled in place because the field is final and shared
                            // with getScanSnapshot.
                            WifiScanner.this.scanResults.clear();
                            WifiScanner.this.scanResults.addAll(scanResults);
                            ObservationUpdater.submitWifi(WifiScanner.this.scanResults);
                        }
                    }
                    // Runs after failed scans too, so a failed scan still schedules the next
                    // attempt; removing first keeps at most one message 2 queued from here.
                    if (scanEnabled) {
                        readWriteLock.readLock().lock();
                        try {
                            handler.removeMessages(2);
                            handler.sendMessageDelayed(2, scanIntervalMs);
                        } finally {
                            readWriteLock.readLock().unlock();
                        }
                    }
                } catch (Throwable t) {
                    Logger2.warn("WifiScanner", t);
                }
            }
        };

        this.scanEnabled = true;
        this.scanIntervalMs = 20000;
        this.handler = new HandlerWrapper(
                context,
                new ScanMessageHandler());
        this.readWriteLock = new ReentrantReadWriteLock();
    }

    public static void loadLastScanId(WifiScanner scanner) {
        WifiInfo2 lastWifi = SdkServices.services.getWifi()
                .getLastWifi();
        scanner.lastScanId = lastWifi != null ? lastWifi.mac : -1L;
        SnapshotCache.getInstance().cacheWifiInfo(lastWifi);
    }

    public static void registerListeners(WifiScanner scanner) {
        WifiSource wifiSource = SdkServices.services.getWifi();
        WifiListener listener = scanner.scanListener;
        // Both listeners are registered with the handler's scheduler as their delivery context.
        AppContext context = scanner.handler.scheduler;
        ((WifiProvider) wifiSource).registerListener(listener, context);
        JsonSource config = SdkServices.services.getConfig();
        JsonListener triggerListener = scanner.triggerListener;
        context = scanner.handler.scheduler;
        ((RtkConfigProvider) config).registerListener(triggerListener, context);
    }

    public static void triggerScan(WifiScanner scanner) {
        // Skips the scan when Wi-Fi is not ready; nothing reschedules from here, so the next
        // attempt needs another message 2.
        if (scanner.scanEnabled
                && SdkServices.services.getWifi()
                        .isWifiReady()) {
            try {
                SdkServices.services.getWifi().startScan();
            } catch (Exception e) {
                Logger2.warn("WifiScanner", e);
            }
        }
    }

    public final ScanSnapshot getScanSnapshot() {
        ScanSnapshot snapshot = new ScanSnapshot();

        synchronized (resultsLock) {
            if (scanResults == null) {
                return snapshot;
            } else {
                // Copies the references into the snapshot's own list, so a later clear or refill
                // does not change what the caller holds.
                snapshot.results.addAll(scanResults);

                snapshot.timestamp = lastScanTime;
                return snapshot;
            }
        }
    }

    public static void unregisterListeners(WifiScanner scanner) {
        // Clears under resultsLock first, so a snapshot taken during teardown sees either the old
        // data or an empty list with time 0.
        synchronized (scanner.resultsLock) {
            scanner.lastScanTime = 0L;
            if (scanner.scanResults != null) {
                scanner.scanResults.clear();
            }
        }

        JsonSource config = SdkServices.services.getConfig();
        ((RtkConfigProvider) config).unregisterListener(scanner.triggerListener);
        WifiSource wifiSource = SdkServices.services.getWifi();
        ((WifiProvider) wifiSource).unregisterListener(scanner.scanListener);
    }

    /**
     * Handles the scan messages on the handler; each case logs and swallows any Throwable so a
     * failure does not escape the callback.
     */
    public final class ScanMessageHandler implements MessageCallback {
        @Override
        public void onMessage(Object target, int what, int arg1, int arg2) {
            WifiScanner scanner = WifiScanner.this;
            switch (what) {
                case 0 :
                    try {
                        // Listeners are registered before startScan, so results from this first
                        // scan can reach scanListener.
                        registerListeners(scanner);
                        triggerScan(scanner);
                        loadLastScanId(scanner);
                        break;
                    } catch (Throwable t) {
                        Logger2.warn("WifiScanner", t);
                    }
                    return;
                case 1 :
                    try {
                        // If unregistering throws, the case returns and queued messages and
                        // callbacks are kept.
                        unregisterListeners(scanner);
                    } catch (Throwable t) {
                        Logger2.warn("WifiScanner", t);
                        return;
                    }

                    ReentrantReadWriteLock lock = scanner.readWriteLock;
                    try {
                        // The write lock excludes the read-locked sends and removals of message 2
                        // while the queue is being cleared.
                        lock.writeLock().lock();
                        try {
                            handler.removeAllCallbacks();
                        } finally {
                            lock.writeLock().unlock();
                        }
                    } catch (Throwable t) {
                        Logger2.warn("WifiScanner", t);
                    }
                    break;
                case 2 :
                    try {
                        triggerScan(scanner);
                        break;
                    } catch (Throwable t) {
                        Logger2.warn("WifiScanner", t);
                    }
                    break;
                default :
                    break;
            }
        }
    }

    /**
     * Copy of the scan results with the time they were taken; timestamp stays 0 when no successful
     * scan is held.
     */
    public static final class ScanSnapshot {
        public final ArrayList results;
        public long timestamp;

        public ScanSnapshot() {
            this.results = new ArrayList();
        }
    }
}
