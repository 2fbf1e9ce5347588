/*
 * Answers location requests from locally cached cell and Wi-Fi records and keeps usage counts for
 * those records. locate first builds a cell snapshot with loadCellResult and a Wi-Fi result with
 * loadWifiResults, both of which read and prune the cache tables. It then optionally computes a
 * position, logs and reports it, and records the lookup through persist. persist runs on the
 * caller's thread unless sourceType is 8 and OfflineLoadCallback has set the scheduler, in which
 * case a CacheWriteTask is posted to it. applyCorrections repeats the two loads to compare a given
 * position with cached points, and shutdown detaches and stops the queues.
 */
package app.obsator;

import android.os.HandlerThread;

import callbacks.StateCallback;
import cellinfo.CdmaCellRecord;
import cellinfo.CellRecord;
import collect.CollectedData;
import app.config2.ConfigHolder.ConfigProvider;
import app.compose.ConfigSource;
import configuration.LocateOptions;
import crash.upload.CrashDatabase;
import app.location.db.CursorProxy;
import app.location.db.DbHelperProvider;
import app.location2.CachedLocation;
import logging.Logger2;
import location.security.NativeSecurity;
import app.offline.OfflineDownloader;
import app.offlinelocation.OfflineLocationDatabase;
import location.service.LifecycleListener;
import offlineevents.OfflineEventManager;
import ble.ranking.BeaconUtil;
import app.secure.prefs.StatsReporter;
import scheduling.TaskQueue;
import app.sdkinfo.SdkInfo;
import services.CoroutineLauncher;
import sql.DbException;
import sql.DbValues;
import sql.SqlDatabase;
import app.state.HttpResponse;
import app.state.LocationSnapshot;
import app.state.LocationStats;
import text.StringUtils;
import app.thread.CallbackHandlerThread;
import app.thread.HandlerWrapper;
import app.wifi.WifiInfo2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class OfflineLocationCache {
    public final LocateOptions options;
    public final ConfigSource limits;
    public final OfflineDownloader loader;
    public CallbackHandlerThread config;
    /**
     * Shared instance used by loadWifiResults to put the strongest access points first.
     */
    public final ItemCountComparator comparator = new ItemCountComparator();
    /**
     * Counts persist calls since the last trim of the offline tables; persist resets it after the
     * 21st call.
     */
    public int writeCount = 0;
    /**
     * Set by OfflineLoadCallback and cleared by shutdown; while null, locate writes synchronously
     * instead of posting a CacheWriteTask.
     */
    public TaskQueue scheduler;

    public OfflineLocationCache(LocateOptions options, StateCallback limits) {
        this.options = options;
        this.limits = limits;
        // The downloader gets the same options and limits as this cache.
        loader = new OfflineDownloader(options, limits);
    }

    /**
     * Stops the downloader's queue and, when sourceType is 8, this cache's write queue and handler
     * thread; pending tasks are removed rather than run.
     */
    public final void shutdown() {
        OfflineDownloader downloader = loader;
        ReentrantReadWriteLock lock = downloader.lock;
        // The downloader's scheduler is read and cleared under its write lock, so the read and the
        // clear happen as one step for other holders of that lock.
        lock.writeLock().lock();
        TaskQueue downloadQueue;
        try {
            downloadQueue = downloader.scheduler;
            downloader.scheduler = null;
        } finally {
            lock.writeLock().unlock();
        }

        if (downloadQueue != null) {
            HandlerWrapper handler = (HandlerWrapper) downloadQueue;
            // Queued work is removed first, then message 4 is sent to the detached queue.
            handler.removeAllCallbacks();
            handler.sendMessage(4);
        }

        if (SdkInfo.sourceType == 8) {
            TaskQueue queue = scheduler;
            if (queue != null) {
                ((HandlerWrapper) queue).removeAllCallbacks();
                // Clearing the field makes later locate calls fall back to writing on the caller's
                // thread.
                scheduler = null;
            }

            HandlerThread thread = this.config;
            if (thread != null) {
                thread.quit();
            }
        }
    }

    /**
     * Builds one semicolon-separated diagnostic line: current time in milliseconds, scanCount,
     * skipCompute, the registered valid cells inside braces, the described location, the Wi-Fi
     * stats map and the cell snapshot.
     */
    public static String buildLogLine(CollectedData data, CachedLocation location, HttpResponse wifi, LocationSnapshot cell, int scanCount, boolean skipCompute) {
        try {
            StringBuilder builder = new StringBuilder();
            builder.append(System.currentTimeMillis());
            builder.append(";");
            builder.append(scanCount);
            builder.append(";");
            builder.append(skipCompute);
            builder.append(";");
            builder.append("{");
            for (CellRecord record : data.cells) {
                if (record.registered && record.valid) {
                    builder.append(record.toString());
                }
            }
            return builder.append("};").append(StringUtils.describe(location)).append(";").append(wifi.headers.toString()).append(";")
                    .append(cell.toString()).toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Fetches the best recent cell snapshot from the database.
     */
    public static LocationSnapshot loadCellResult(CollectedData data) {
        try {
            String key;
            if (data != null) {
                ArrayList<CellRecord> candidates = new ArrayList<>();
                for (CellRecord record : data.cells) {
                    if (record.valid && record.registered) {
                        // Age is taken in whole seconds by integer division, so a record 59.9
                        // seconds old counts as 59 against cellMaxAgeSeconds.
                        if ((int) ((System.currentTimeMillis() - record.timestamp) / 1000L) < ConfigProvider.getInstance().settings.cellMaxAgeSeconds()
                                && BeaconUtil.isInRange(record)) {
                            candidates.add(record);
                        }
                    }
                }

                CellRecord best;
                if (candidates.size() > 0) {
                    // Only the first element after sorting by BeaconUtil.COMPARATOR is used; an
                    // empty candidate list leaves best null and the key empty.
                    Collections.sort(candidates, BeaconUtil.COMPARATOR);
                    best = candidates.get(0);
                } else {
                    best = null;
                }

                if (best != null) {
                    StringBuilder builder;
                    // CDMA records with their ids use systemId:networkId:baseStationId; other
                    // in-range records use mcc:mnc:lac:cid, so mcc 460, mnc 1, lac 2, cid 3 gives
                    // the key 460:1:2:3.
                    if (best instanceof CdmaCellRecord && best.hasCdmaIds()) {
                        CdmaCellRecord cdma = (CdmaCellRecord) best;
                        builder = new StringBuilder();
                        builder.append(cdma.systemId);
                        builder.append(":");
                        builder.append(cdma.networkId);
                        builder.append(":");
                        builder.append(cdma.baseStationId);
                        key = builder.toString();
                    } else if (!BeaconUtil.isInRange(best)) {
                        key = "";
                    } else {
                        builder = new StringBuilder();
                        builder.append(best.mcc());
                        builder.append(":");
                        builder.append(best.mnc());
                        builder.append(":");
                        builder.append(best.lac());
                        builder.append(":");
                        builder.append(best.cid());
                        key = builder.toString();
                    }
                } else {
                    key = "";
                }
            } else {
                key = "";
            }

            long id;
            // An empty key or a failed encodeMac gives id -1, and the lookup below still runs with
            // that id.
            if (!StringUtils.isEmpty(key)) {
                try {
                    id = ((NativeSecurity) CoroutineLauncher.cipherProvider).encodeMac(key);
                } catch (Throwable e) {
                    id = -1L;
                }
            } else {
                id = -1L;
            }

            OfflineLocationDatabase offlineDb = OfflineLocationDatabase.getInstance();
            CursorProxy cursor = null;
            LocationSnapshot snapshot = null;
            try {
                cursor = offlineDb.cacheDb.query("CL", OfflineLocationDatabase.COLUMNS, "id=?", new String[]{String.valueOf(id)}, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    long updatedAt = cursor.getLong(5);
                    // Rows whose updatedAt, in seconds, is 15552000 seconds (180 days) or more in
                    // the past are deleted and produce no snapshot.
                    if (15552000L + updatedAt <= System.currentTimeMillis() / 1000L) {
                        // entry is too old, drop it
                        offlineDb.cacheDb.delete("CL", "id=?", new String[]{String.valueOf(id)});
                    } else {
                        // Columns 1 to 4 are copied into the snapshot in order; column 0 holds the
                        // id, as loadWifiResults reads it.
                        int first = cursor.getInt(1);
                        int second = cursor.getInt(2);
                        int third = cursor.getInt(3);
                        int fourth = cursor.getInt(4);
                        snapshot = new LocationSnapshot(true, key, id, first, second, third, fourth);
                        snapshot.updatedAt = updatedAt;
                        // Entries older than 604800 seconds (seven days) are still used but marked
                        // stale, which makes persist add staleFrequencyStep instead of 1.
                        if (updatedAt + 604800L < System.currentTimeMillis() / 1000L) {
                            snapshot.stale = true;
                        }
                    }
                }
            } catch (DbException e) {
                // On a database error the database is recovered and snapshot stays null, so the
                // disabled placeholder below is returned.
                offlineDb.recoverDatabase();
            } catch (Throwable e) {
                Logger2.error("OfflineDatabase", Logger2.stackTrace(e));
            } finally {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Throwable ignored) {
                    }
                }
            }

            // On normal return the result is never null: with no usable row it is disabled, keeps
            // the key and id, and carries zeros with -1 in the last value.
            return snapshot == null ? new LocationSnapshot(false, key, id, 0, 0, 0, -1) : snapshot;
        } catch (Throwable e) {
            // sneakyThrow rethrows the original throwable unchanged, including checked ones,
            // without wrapping it.
            throw sneakyThrow(e);
        }
    }

    public final HttpResponse loadWifiResults(CollectedData data) {
        try {
            // The result starts with status 0 and is filled both from the scan list and from the
            // AP table.
            HttpResponse wifi = new HttpResponse(0);

            StringBuilder ids = new StringBuilder();
            if (data.wifis.size() > 0) {
                ArrayList<WifiInfo2> recent = new ArrayList<>();
                for (WifiInfo2 info : (ArrayList<WifiInfo2>) data.wifis) {
                    if (info == null) {
                        continue;
                    }
                    // Null entries are skipped, and age uses the same truncated-seconds check as
                    // cells, against wifiMaxAgeSeconds.
                    if ((int) ((System.currentTimeMillis() - info.lastUpdateUtcMills) / 1000L) < ConfigProvider.getInstance().settings.wifiMaxAgeSeconds()) {
                        recent.add(info);
                    }
                }

                Collections.sort(recent, this.comparator);

                // At most 30 access points are considered; with 45 recent scans count and
                // statusCode are both 30, and statusCode keeps that value even when some MACs fail
                // to encode.
                int count = wifi.statusCode = Math.min(recent.size(), 30);
                boolean first = true;

                for (int i = 0; i < count; i++) {
                    WifiInfo2 info = recent.get(i);
                    if (info != null) {
                        String mac = WifiInfo2.formatMac(info.mac);

                        long id = -1L;
                        try {
                            id = ((NativeSecurity) CoroutineLauncher.cipherProvider).encodeMac(mac);
                        } catch (Throwable e) {
                        }

                        // Access points whose MAC cannot be encoded are left out of both the id
                        // list and the map.
                        if (id != -1L) {
                            if (first) {
                                first = false;
                            } else {
                                ids.append(',');
                            }

                            // Ids are comma-joined without a leading comma, e.g. 11,22,33, for the
                            // IN clause below.
                            ids.append(id);
                            LocationStats stats = new LocationStats();
                            stats.startTime = id;
                            stats.endTime = info.mac;
                            stats.count = info.rssi;
                            // The map is keyed by encoded id, so two scans with the same id keep
                            // only the later stats while the id appears twice in the list.
                            wifi.headers.put(id, stats);
                        }
                    }
                }
            }

            String idList = ids.toString();

            OfflineLocationDatabase offlineDb = OfflineLocationDatabase.getInstance();
            CursorProxy cursor = null;
            try {
                cursor = offlineDb.cacheDb.query("AP", OfflineLocationDatabase.COLUMNS, "id IN (" + idList + ")", null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    while (!cursor.isAfterLast()) {
                        long id = cursor.getLong(0);
                        long updatedAt = cursor.getLong(5);
                        // AP rows older than 7776000 seconds (90 days) are deleted; younger rows
                        // fill the matching stats and set flag, which persist uses to choose
                        // update over insert.
                        if (updatedAt + 7776000L < System.currentTimeMillis() / 1000L) {
                            // entry is too old, drop it
                            offlineDb.cacheDb.delete("AP", "id=?", new String[]{String.valueOf(id)});
                        } else {
                            int level = cursor.getInt(1);
                            int retries = cursor.getInt(2);
                            int ratio = cursor.getInt(3);
                            int mode = cursor.getInt(4);
                            // A row without a matching map entry is ignored.
                            LocationStats stats = (LocationStats) wifi.headers.get(id);
                            if (stats != null) {
                                stats.flag = true;
                                stats.mode = mode;
                                stats.level = level;
                                stats.retries = retries;
                                stats.updatedAt = updatedAt;
                                stats.ratio = ratio;
                                // Only entries with mode above 60 count as matches and are
                                // appended to macs as mac; and to positions as
                                // retries,level,ratio,rssi;.
                                if (mode > 60) {
                                    wifi.matchCount++;
                                    wifi.macs.append(stats.endTime).append(";");
                                    wifi.positions.append(retries).append(",").append(level).append(",")
                                            .append(ratio).append(",").append(stats.count).append(";");
                                }
                                // Older than seven days marks the entry stopped, which persist
                                // turns into a staleFrequencyStep increment.
                                if (updatedAt + 604800L < System.currentTimeMillis() / 1000L) {
                                    stats.stopped = true;
                                }
                            }
                        }
                        cursor.moveToNext();
                    }
                    // Drops the trailing semicolon, so two matches give a,b,c,d;e,f,g,h rather
                    // than ending in a semicolon.
                    if (wifi.positions.length() > 0) {
                        StringBuilder positions = wifi.positions;
                        positions.deleteCharAt(positions.length() - 1);
                    }
                }
            } catch (DbException e) {
                // As with cells, the database is recovered and whatever was filled so far is
                // returned.
                offlineDb.recoverDatabase();
            } catch (Throwable e) {
                Logger2.error("OfflineDatabase", Logger2.stackTrace(e));
            } finally {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Throwable ignored) {
                    }
                }
            }

            return wifi;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Computes an offline location and hands the cache write to the background queue, or runs it directly.
     */
    public final CachedLocation locate(int scanCount, CollectedData data, boolean skipCompute) {
        // Stays null unless a computed location passes the provider check below.
        CachedLocation result = null;

        try {
            LocationSnapshot cell = loadCellResult(data);
            HttpResponse wifi = loadWifiResults(data);
            CachedLocation location;
            // With skipCompute set no position is computed, but the lookup is still logged and
            // persisted.
            if (!skipCompute) {
                location = CrashDatabase.computeLocation(cell, wifi, scanCount);
            } else {
                location = null;
            }

            String line = "locoff:" + buildLogLine(data, location, wifi, cell, scanCount, skipCompute);
            Logger2.info("offcore", line);

            // The full log line is also reported when debug reporting is enabled in the limits.
            if (limits.isDebugReportEnabled()) {
                StatsReporter.report(100524, line.getBytes());
            }

            TaskQueue queue;
            // Writes go to the background queue only when sourceType is 8 and a scheduler is
            // installed; otherwise persist runs here and its failures reach the catch below.
            if (SdkInfo.sourceType == 8 && (queue = scheduler) != null) {
                CacheWriteTask task = new CacheWriteTask(this, cell, wifi);
                ((HandlerWrapper) queue).post(task);
            } else {
                persist(cell, wifi);
            }

            boolean hasScan;
            if (scanCount > 0) {
                hasScan = true;
            } else {
                hasScan = false;
            }

            if (location != null) {
                // A location whose provider is file is discarded when scanCount is positive;
                // otherwise one of two counters is reported, chosen by scanCount, and the location
                // is returned, so scanCount 0 with provider file is still returned.
                if (hasScan && "file".equals(location.provider)) {
                    StatsReporter.report(100507);
                } else {
                    StatsReporter.report(hasScan ? 100035 : 100036);
                    result = location;
                }
            }

            return result;
        } catch (Throwable e) {
            // Any failure, including one from a synchronous persist, is logged and reported to the
            // caller as null.
            Logger2.warn("offcore", e);
            return null;
        }
    }

    /**
     * Compares a given location with the cached cell and access point positions and, for each
     * cached point farther away than both accuracies allow, bumps that record's frequency in the
     * offline database and reports it with the tag.
     */
    public final void applyCorrections(CollectedData data, CachedLocation location, String tag) {
        ConfigSource limits = this.limits;
        if (limits == null) {
            return;
        }
        // Locations less precise than maxAccuracy are not used for comparison.
        if (location.accuracy > limits.maxAccuracy()) {
            return;
        }

        LocationSnapshot cell = loadCellResult(data);
        HttpResponse wifi = loadWifiResults(data);
        LocateOptions options = this.options;

        if (location.isValid()) {
            // Only a cell found in the cache (enabled) with accuracy above 60 is checked.
            if (cell.enabled && cell.accuracy > 60) {
                try {
                    // The cached level and rank values are decoded by computeCd and divided by
                    // 1E06 to get longitude and latitude; source becomes the point's accuracy.
                    double longitude = ((NativeSecurity) CoroutineLauncher.cipherProvider).computeCd(cell.level) / 1E06;
                    double latitude = ((NativeSecurity) CoroutineLauncher.cipherProvider).computeCd(cell.rank) / 1E06;

                    CachedLocation cellLocation = new CachedLocation();
                    cellLocation.applyLongitude(longitude);
                    cellLocation.applyLatitude(latitude);
                    cellLocation.accuracy = cell.source;

                    // With options.mode 4 the comparison is skipped for every cached point.
                    if (options.mode == 4) {
                        cellLocation = null;
                    }

                    if (cellLocation != null) {
                        double distance = location.distanceTo(cellLocation);
                        // A mismatch means the distance exceeds both accuracies added together:
                        // location accuracy 30 and cell source 100 give a limit of 130, so a
                        // distance of 200 counts.
                        if (distance > location.accuracy + cell.source) {
                            OfflineLocationDatabase.getInstance().updateClFrequency(cell);
                            String locationText = StringUtils.describe(location);
                            String cellText = cell.toString();
                            StatsReporter.report(100038, ("cellCorrect: " + tag + "," + locationText + "," + distance + "," + cellText).getBytes());
                        }
                    }
                } catch (Exception e) {
                }
            }

            // Parallel lists: index i of distances belongs to index i of mismatched.
            ArrayList<LocationStats> mismatched = new ArrayList<>();
            ArrayList<Double> distances = new ArrayList<>();

            for (LocationStats stats : (Collection<LocationStats>) wifi.headers.values()) {
                // Only access points found in the AP table with mode above 60 are compared, using
                // the same decode and distance test as the cell; a failure on one entry skips just
                // that entry.
                if (stats.flag && stats.mode > 60) {
                    try {
                        double longitude = ((NativeSecurity) CoroutineLauncher.cipherProvider).computeCd(stats.retries) / 1E06;
                        double latitude = ((NativeSecurity) CoroutineLauncher.cipherProvider).computeCd(stats.level) / 1E06;

                        CachedLocation apLocation = new CachedLocation();
                        apLocation.applyLongitude(longitude);
                        apLocation.applyLatitude(latitude);
                        apLocation.accuracy = stats.ratio;

                        if (options.mode == 4) {
                            apLocation = null;
                        }

                        if (apLocation == null) {
                            continue;
                        }

                        double distance = location.distanceTo(apLocation);
                        if (distance > location.accuracy + stats.ratio) {
                            OfflineLocationDatabase.getInstance().updateApFrequency(stats);
                            distances.add(distance);
                            mismatched.add(stats);
                        }
                    } catch (Exception e) {
                    }
                }
            }

            // All mismatched access points go into one report, each written as [distance,stats],.
            if (mismatched.size() > 0) {
                StringBuilder builder = new StringBuilder();
                builder.append(tag);
                builder.append(",");
                builder.append(StringUtils.describe(location));
                builder.append(",");

                for (int i = 0; i < mismatched.size(); i++) {
                    builder.append("[");
                    builder.append(distances.get(i));
                    builder.append(",");
                    builder.append(mismatched.get(i).toString());
                    builder.append("],");
                }

                StatsReporter.report(100038, ("wifiCorrect: " + builder.toString()).getBytes());
            }
        }
    }

    /**
     * Records one lookup: bumps or creates the cell and access point rows in the statistics
     * tables, increments the ACL counter for the cell key in OffEvent.db, and trims the offline
     * tables after every 21st call.
     */
    public final void persist(LocationSnapshot cell, HttpResponse wifi) {
        try {
            OfflineLocationDatabase cellDb = OfflineLocationDatabase.getInstance();
            long cellId = cell.id;
            String cellKey = cell.label;
            // A cell with an empty label is not counted in the statistics tables or in
            // OffEvent.db.
            if (!StringUtils.isEmpty(cellKey)) {
                DbValues values = new DbValues();
                ReentrantReadWriteLock lock = cellDb.rwLock;
                // The read lock of rwLock is shared, so several callers here can proceed together
                // while any holder of the write lock is excluded.
                lock.readLock().lock();
                try {
                    // An enabled snapshot came from an existing CL row, so only its frequency is
                    // raised; otherwise a new row is inserted and then incremented.
                    if (cell.enabled) {
                        cellDb.statisticsDb.execSql(new StringBuilder("update CL set frequency = frequency + ")
                                .append(cell.stale ? ConfigProvider.getInstance().settings.staleFrequencyStep() : 1)
                                .append(" where id = ").append(cellId).toString());
                    } else {
                        OfflineLocationDatabase.fillStatisticsValues(values, cellId, cellKey, 0L);
                        SqlDatabase statisticsDb = cellDb.statisticsDb;
                        try {
                            // If the insert fails, creating the statistics tables is retried, and
                            // incrementFrequency runs anyway.
                            statisticsDb.insertWithOnConflict("CL", values, 4);
                        } catch (DbException e) {
                            cellDb.retryCreateStatisticsTables();
                        }
                        cellDb.incrementFrequency(cellId, values, "CL");
                    }
                } catch (Throwable e) {
                    Logger2.error("OfflineDatabase", Logger2.stackTrace(e));
                } finally {
                    lock.readLock().unlock();
                }
            }

            OfflineLocationDatabase apDb = OfflineLocationDatabase.getInstance();
            SqlDatabase statisticsDb = apDb.statisticsDb;
            if (wifi.headers != null && wifi.headers.size() > 0) {
                Iterator iterator = wifi.headers.entrySet().iterator();
                DbValues values = new DbValues();
                ReentrantReadWriteLock lock = apDb.rwLock;
                lock.readLock().lock();
                try {
                    // All access point writes share one transaction; setTransactionSuccessful is
                    // reached only if no statement throws, so otherwise endTransaction discards
                    // the whole batch.
                    statisticsDb.beginTransaction();

                    while (iterator.hasNext()) {
                        LocationStats stats = (LocationStats) ((Map.Entry) iterator.next()).getValue();
                        if (stats == null) {
                            continue;
                        }

                        // Flagged stats already have an AP row from loadWifiResults and only get
                        // their frequency raised.
                        if (stats.flag) {
                            statisticsDb.execSql(new StringBuilder().append("update AP set frequency = frequency + ")
                                    .append(stats.stopped ? ConfigProvider.getInstance().settings.staleFrequencyStep() : 1)
                                    .append(" where id = ").append(stats.startTime).toString());
                            continue;
                        }

                        // New access points are stored with the MAC in the last argument and no
                        // label.
                        OfflineLocationDatabase.fillStatisticsValues(values, stats.startTime, null, stats.endTime);
                        SqlDatabase insertDb = apDb.statisticsDb;
                        try {
                            insertDb.insertWithOnConflict("AP", values, 4);
                        } catch (DbException e) {
                            apDb.retryCreateStatisticsTables();
                        }
                        apDb.incrementFrequency(stats.startTime, values, "AP");
                    }

                    statisticsDb.setTransactionSuccessful();
                } catch (Throwable e) {
                    Logger2.error("OfflineDatabase", Logger2.stackTrace(e));
                } finally {
                    try {
                        statisticsDb.endTransaction();
                    } catch (Throwable ignored) {
                    }
                    lock.readLock().unlock();
                }
            }

            // The event manager singleton is created lazily with double-checked locking on its
            // class.
            if (OfflineEventManager.instance == null) {
                synchronized (OfflineEventManager.class) {
                    if (OfflineEventManager.instance == null) {
                        OfflineEventManager.instance = new OfflineEventManager();
                    }
                }
            }

            OfflineEventManager events = OfflineEventManager.instance;
            // The OffEvent.db helper is opened once, under the manager's lock, and gets a
            // LifecycleListener bound to that manager.
            synchronized (events.lock) {
                if (events.database == null) {
                    events.database = ((DbHelperProvider) CoroutineLauncher.dbHelperProvider).getHelper(2, "OffEvent.db");
                    events.database.setCallback(new LifecycleListener(events));
                }
            }

            if (!StringUtils.isEmpty(cell.label)) {
                // Colons become underscores for the ACL id, e.g. 460:1:2:3 becomes 460_1_2_3.
                String aclId = cell.label.replace(":", "_");
                CursorProxy cursor = null;

                try {
                    cursor = events.database.query("ACL", new String[]{"frequency"}, "id=?", new String[]{aclId}, null, null);
                    int frequency;
                    if (cursor != null && cursor.moveToFirst()) {
                        frequency = cursor.getInt(0);
                    } else {
                        frequency = 0;
                    }

                    // A missing row and a stored frequency of 0 both lead to an insert with
                    // frequency 1; otherwise the stored value plus one is written back.
                    if (frequency == 0) {
                        DbValues values = new DbValues();
                        values.values.put("id", aclId);
                        values.putInt("frequency", 1);
                        events.database.insert("ACL", values);
                    } else {
                        DbValues values = new DbValues();
                        values.putInt("frequency", frequency + 1);
                        events.database.update("ACL", values, "id=?", new String[]{aclId});
                    }
                } catch (DbException e) {
                    // Database errors trigger recreateDatabase at most three times across calls,
                    // counted by openRetries on the shared manager.
                    int retries = events.openRetries;
                    if (retries < 3) {
                        events.openRetries = retries + 1;
                        events.recreateDatabase();
                    }
                } catch (Throwable e) {
                    Logger2.error("offevnmgr", Logger2.stackTrace(e));
                } finally {
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Throwable ignored) {
                        }
                    }
                }
            }

            // The counter is pre-incremented, so the trim runs on the 21st call since the last
            // reset and the counter returns to 0.
            if (++this.writeCount > 20) {
                OfflineLocationDatabase.getInstance().trimRecords();
                this.writeCount = 0;
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * The generic cast lets a checked throwable be thrown from methods that do not declare it; the
     * return type only lets callers write throw sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Orders WifiInfo2 by rssi descending by comparing the second argument's rssi to the first's,
     * so -40 sorts before -70.
     */
    public static final class ItemCountComparator implements Comparator {
        @Override
        public final int compare(Object first, Object second) {
            WifiInfo2 left = (WifiInfo2) first;
            return Integer.compare(((WifiInfo2) second).rssi, left.rssi);
        }
    }
}
