/*
 * Keeps GPS records restored from an encoded history file named per channel and hands back recent
 * ones when a scan has too few cells and Wi-Fi access points. The constructor decodes each line of
 * the file into a record, logs what it restored, and posts flushTask on the queue. flushTask then
 * re-posts itself every 60 seconds until released is set, rewriting the file only when
 * pendingFlush is set. collectEntries filters the records by source and age against thresholds
 * from CoroutineLauncher.
 */
package app.history;

import logging.Logger2;

import app.location5.TextTransformer;

import app.sdkinfo.SdkInfo;

import app.thread.HandlerWrapper;

import app.assets.AssetCopier;

import app.wifi.WifiInfo2;

import app.task.StringUtils;

import app.queue.TaskQueue;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;

import app.gps.GpsRecord;

import app.cell.CellRecord;

import app.collect.CollectedData;

import app.config.CoroutineLauncher;

public final class HistoryLogger {
    public final File file;
    public final TaskQueue listener;
    /**
     * Runs on the listener's handler and re-posts itself every 60000 ms whether or not it wrote,
     * so a single post keeps the cycle alive.
     */
    public final Runnable flushTask = new Runnable() {
        @Override
        public final void run() {
            HistoryLogger logger = HistoryLogger.this;
            // Once released is set, it returns without re-posting, which ends the cycle.
            if (logger.released) {
                return;
            }
            if (logger.pendingFlush) {
                StringBuilder builder = new StringBuilder();
                for (GpsRecord item : logger.entries) {
                    // Each record's toString is encoded separately and ends with a newline,
                    // matching the line-by-line decode in the constructor.
                    builder.append(TextTransformer.encode(item.toString()) + '\n');
                }

                String content = builder.toString();
                // When there are no entries the write is skipped, so the file keeps its earlier
                // contents, yet the flag is still cleared.
                if (!StringUtils.isEmpty(content)) {
                    StringUtils.writeText(logger.file, content);
                }
                logger.pendingFlush = false;
            }

            if (logger.listener != null) {
                ((HandlerWrapper) logger.listener).postDelayed(logger.flushTask, 60000L);
            }
        }
    };
    public final LinkedList<GpsRecord> entries = new LinkedList<>();
    public boolean pendingFlush;
    public boolean released = false;

    /**
     * Returns null unless the distinct valid cell IDs number fewer than minCellCount and the
     * distinct Wi-Fi ids, current plus list, number fewer than minWifiCount.
     */
    public final ArrayList collectEntries(CollectedData collectedData) {
        boolean z;
        HashSet hashSet = new HashSet();
        CellRecord[] cellRecordArr = collectedData.cells;
        for (CellRecord cellRecord : cellRecordArr) {
            if (cellRecord != null && cellRecord.isValid()) {
                hashSet.add(cellRecord.getId());
            }
        }
        int size = hashSet.size();
        int i = CoroutineLauncher.minCellCount;
        hashSet.clear();
        // With minCellCount 3 and two distinct valid cell IDs, size 2 is below 3, so Wi-Fi is
        // counted; three or more IDs end in null.
        if (size < i) {
            WifiInfo2 currentWifi = collectedData.currentWifi;
            if (currentWifi != null) {
                // The current network and the list share one set, so an id seen in both counts
                // once.
                hashSet.add("" + currentWifi.id);
            }

            ArrayList arrayList = collectedData.wifiList;
            if (arrayList != null) {
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    WifiInfo2 wifiInfo2 = (WifiInfo2) it.next();
                    if (wifiInfo2 != null) {
                        hashSet.add("" + wifiInfo2.id);
                    }
                }
            }
            int size2 = hashSet.size();
            int i2 = CoroutineLauncher.minWifiCount;
            hashSet.clear();
            z = size2 < i2;
        } else {
            z = false;
        }
        if (!z) {
            return null;
        }

        ((AssetCopier) CoroutineLauncher.clock).getClass();
        long currentTimeMillis = System.currentTimeMillis();
        // Unless blockMode is 2, records with source 1 are left out; in mode 2 every source is
        // kept.
        boolean z2 = Logger2.blockMode != 2;
        ArrayList arrayList2 = new ArrayList();

        for (GpsRecord entry : entries) {
            if (!z2 || entry.source != 1) {
                // Age is compared in milliseconds: with maxAgeSeconds 300, only records less than
                // 300000 ms old are returned.
                if (currentTimeMillis - entry.timestamp < CoroutineLauncher.maxAgeSeconds * 1000L) {
                    arrayList2.add(entry);
                }
            }
        }
        return arrayList2;
    }

    public HistoryLogger(TaskQueue taskQueue) {
        this.listener = taskQueue;
        File historyFile = null;
        try {
            historyFile = new File(StringUtils.dataDir, "hisloc_".concat(SdkInfo.getChannel()));
        } catch (Throwable th) {
            // the file stays null when it cannot be resolved
        }
        this.file = historyFile;
        StringBuilder sb = new StringBuilder("restore from：\n");
        ArrayList b0 = StringUtils.readLines(this.file);
        for (int i = 0; i < b0.size(); i++) {
            // Lines that decode to null are skipped and left out of the log.
            String b = TextTransformer.decode((String) b0.get(i));
            if (b != null) {
                GpsRecord gpsRecord = null;
                sb.append(b);
                sb.append("\n");
                Double d = GpsRecord.defaultValue;
                if (b.length() > 0) {
                    try {
                        // A line needs seven comma-separated numbers in the order timestamp,
                        // latitude, longitude, accuracy, source, speed, bearing; too few fields or
                        // a non-number drops the line, and extra fields are ignored.
                        String[] split = b.split(",");
                        gpsRecord = new GpsRecord();
                        gpsRecord.timestamp = Long.parseLong(split[0]);
                        gpsRecord.latitude = Integer.parseInt(split[1]);
                        gpsRecord.longitude = Integer.parseInt(split[2]);
                        gpsRecord.accuracy = Integer.parseInt(split[3]);
                        gpsRecord.source = Integer.parseInt(split[4]);
                        gpsRecord.speed = Integer.parseInt(split[5]);
                        gpsRecord.bearing = Integer.parseInt(split[6]);
                    } catch (Exception e) {
                        gpsRecord = null;
                    }
                }
                if (gpsRecord != null) {
                    this.entries.add(gpsRecord);
                }
            }
        }
        Logger2.logInfo("nlhisloc", sb.toString());
        if (this.listener != null) {
            ((HandlerWrapper) this.listener).removeCallbacks(this.flushTask);
            ((HandlerWrapper) this.listener).postDelayed(this.flushTask, 60000L);
        }
    }
}
