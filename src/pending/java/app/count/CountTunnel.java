/*
 * Collects per-type counts into a database table and uploads them in batches. CountMerger.flush
 * drains the typeCounts map: it adds each count to the newest row of that type when that row is
 * recent enough, and otherwise inserts a new row. ensureSpace keeps the table under a configured
 * byte size, first dropping expired rows and then the oldest rows by ID. CountUploader serializes
 * rows into a binary table buffer, tracks quotas through trafficCounter and deletes rows once
 * their batch is uploaded. The shared field lastMergedId links the two: once a batch is built,
 * flush no longer merges into rows that batch already holds.
 */
package app.count;

import androidx.appcompat.widget.l_2;

import app.core.CountColumns;

import app.location.db.CursorProxy;

import app.location5.PeakTimesHelper;

import app.location6.TableBuilder;

import app.protocol.RequestHeader;

import logging.Logger2;

import app.traffic.TrafficCounter;

import upload2.Merger;
import upload2.Scheduler;
import app.tunnel.UploadResult;

import app.uploadconfig.ConfigHub;
import app.uploadconfig.ConfigStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import app.sql.DbException;
import app.sql.DbValues;

import app.tunnel.db.DbHelper;

public final class CountTunnel {
    /**
     * Maps an Integer type to an Integer count waiting to be stored; flush treats a null value as
     * 0 and clears the whole map when it ends.
     */
    public final HashMap typeCounts = new HashMap();
    public int channelType;
    public ConfigStore config;
    public DbHelper dbHelper;
    public Merger merger;
    public Scheduler scheduler;
    public String tableName;
    public TrafficCounter trafficCounter;
    /**
     * ID of the last row placed in the current upload batch. Rows with IDs up to it are read-only
     * for merging. Reset to -1 on failure or cancel so that every row can be merged into again.
     * volatile makes a write from an uploader callback visible to a flush on another thread.
     */
    public volatile long lastMergedId;

    public final class CountMerger implements Merger.BufferCallback<ConstantWeight> {

        @Override
        public final void flush(ArrayList<ConstantWeight> records) {
            // Iterate over all accumulated (type -> count) pairs and merge them.
            Set<Integer> keys = typeCounts.keySet();
            // Each type is either merged or inserted. A failed insert (rowId -1) ends the loop,
            // but the clear below still runs, so counts for types not yet reached are dropped.
            for (Integer type : keys) {
                int count = typeCounts.get(type) == null ? 0 : (Integer) typeCounts.get(type);

                boolean merged = false;
                CursorProxy cursorProxy = null;
                boolean success = true;
                try {
                    // Query the last (most recent) record of this type
                    cursorProxy = dbHelper.query(tableName, CountColumns.COLUMNS,
                            "type = ? ",
                            new String[]{String.valueOf(type)},
                            "time DESC",
                            "0, 1");
                    if (cursorProxy != null && cursorProxy.moveToFirst()) {
                        long time = cursorProxy.getLong(cursorProxy.getColumnIndex("time"));
                        long currentTime = System.currentTimeMillis();
                        // If last record is within merge window, try to merge count into it
                        if (currentTime - time > 0
                                && currentTime - time < config.config.optLong("timeGapOfAutoMerge", 0x927c0L)) {
                            long ID = cursorProxy.getLong(cursorProxy.getColumnIndex("ID"));
                            // Rows already packed into a pending batch are skipped, so the value
                            // uploaded matches the row deleted later by ID.
                            if (ID > lastMergedId) {
                                // Get existing count and add new count
                                int lastValue = cursorProxy.getInt(cursorProxy.getColumnIndex("value"));
                                DbValues values = new DbValues();
                                values.putLong("ID", ID);
                                // For example, a stored value of 5 plus a new count of 3 writes 8
                                // back to the same ID.
                                values.putInt("value", lastValue + count);
                                int rows;
                                try {
                                    rows = dbHelper.database.update(tableName, values, "ID = " + ID, null);
                                } catch (DbException dbException) {
                                    Logger2.v("DBProvider", dbException.getMessage(), dbException);
                                    dbHelper.recover();
                                    rows = 0;
                                }
                                merged = rows >= 0;
                            }
                        }
                    }
                } catch (Exception e) {
                    Logger2.w("NewCountTunnel", e);
                } finally {
                    CursorProxy c = cursorProxy;
                    l_2.y(c);
                }

                // If not merged into existing record, add a new record
                if (!merged) {
                    // The new row carries the current time, so it becomes the merge target for
                    // later flushes within the window.
                    long time = System.currentTimeMillis();
                    DbValues values = new DbValues();
                    values.putInt("type", type);
                    values.putLong("time", time);
                    values.putInt("value", count);
                    long rowId;
                    try {
                        rowId = dbHelper.database.insert(tableName, values);
                    } catch (DbException dbException) {
                        Logger2.v("DBProvider", dbException.getMessage(), dbException);
                        dbHelper.recover();
                        rowId = 0L;
                    }
                    success = rowId != -1L;
                }
                if (!success) {
                    break;
                }
            }
            typeCounts.clear();
        }

        @Override
        public final void start() {
        }

        @Override
        public final long getBufferSize() {
            // Buffer limit and store period come from config, with 100 and 60000 as defaults.
            return config.config.optLong("bufferSize", 100L);
        }

        @Override
        public final long getStorePeriod() {
            return config.config.optLong("storePeriod", 60000L);
        }

        @Override
        public final void stop() {
        }

        /**
         * Estimates table size as 24 bytes per row, counting existing rows plus the incoming
         * amount. Returns false if counting fails.
         */
        @Override
        public final boolean ensureSpace(long bytes) {
            boolean hasSpace = false;
            // Calculate new size after adding data (each record = 24 bytes)
            long newSize;
            long currentSize;
            try {
                currentSize = dbHelper.count(tableName);
                // For example, 100 stored rows and bytes of 10 give (100 + 10) * 24 = 2640.
                newSize = currentSize * 24L + bytes * 24L;
            } catch (Exception e) {
                Logger2.w("NewCountTunnel", e);
                return false;
            }
            if (newSize > config.config.optLong("maxSizeInDB", 0x7a120L)) {
                // oldData is the excess in bytes. Rows older than validityTimeInDB are deleted
                // first and their bytes subtracted, then the rest is rounded up to whole rows.
                // Example: max 2400 and newSize 2640 give 240; 4 expired rows remove 96, leaving
                // 144, so cnt = 6.
                long oldData = newSize - config.config.optLong("maxSizeInDB", 0x7a120L);
                // Delete outdated records
                int deletedRows = dbHelper.delete(tableName, "time < ?",
                        new String[]{String.valueOf(System.currentTimeMillis()
                                - config.config.optLong("validityTimeInDB", 864000000L))});
                if (deletedRows > 0) {
                    oldData -= (long) (deletedRows * 24);
                }
                long cnt = oldData / 24L;
                if (oldData % 24L > 0L) {
                    cnt += 1L;
                }

                // If expired rows already covered the excess, oldData is zero or negative, cnt is
                // not positive and true is returned without further deletion.
                if (cnt > 0L) {
                    CursorProxy cursor = null;
                    try {
                        // Find the ID at the cutoff position and delete all records with ID <= that
                        cursor = dbHelper.query(tableName,
                                new String[]{"ID"},
                                null,
                                null,
                                null,
                                cnt - 1 + ", 1");

                        if (cursor != null && cursor.moveToFirst()) {
                            long ID = cursor.getLong(0);
                            hasSpace = dbHelper.delete(
                                    tableName,
                                    "ID <= ?",
                                    new String[]{String.valueOf(ID)}) > 0;
                        }
                    } catch (Exception e) {
                        Logger2.w("NewCountTunnel", e);
                    } finally {
                        l_2.y(cursor);
                    }
                    return hasSpace;
                } else {
                    // If calculated deletion count is zero, assume deletion succeeded
                    return true;
                }
            }
            return true;
        }
    }

    public final class CountUploader implements Scheduler.UploadCallback {

        @Override
        public final void onStart() {
        }

        @Override
        public final long getPendingSize() {
            try {
                // Uses the same 24-bytes-per-row measure as ensureSpace and buildBatch. Returns 0
                // if counting fails.
                return dbHelper.count(tableName) * 24L; // each count record = 24 bytes
            } catch (Exception e) {
                Logger2.w("NewCountTunnel", e);
                return 0L;
            }
        }

        @Override
        public final long getUploadInterval() {
            return config.config.optLong("timeGapOfAutoUpload", 0xdbba0L);
        }

        @Override
        public final int getUploadTimeout() {
            return config.config.optInt("uploadTimeout", 0x1d4c0);
        }

        @Override
        public final void onUploadFailed() {
            // After a failed upload, the batch's rows stay in the table and become mergeable
            // again.
            lastMergedId = -1L;
        }

        @Override
        public final void deleteUploaded(Object batch) {
            // Removes every row with ID up to the batch's lastId, which covers the rows buildBatch
            // read. Objects that are not UploadBatch are ignored.
            if (batch instanceof UploadBatch) {
                UploadBatch batch2 = (UploadBatch) batch;
                dbHelper.delete(tableName, "ID <= ? ", new String[]{String.valueOf(batch2.lastId)});
            }
        }

        @Override
        public final void onStop() {
        }

        @Override
        public final void onUploadFinish() {
        }

        @Override
        public final boolean isUploadEnabled(int type) {
            // Type 2 selects the Wifi key and any other value selects Mobile. Uploading is enabled
            // unless config says otherwise.
            String key = "enableUpload".concat(type == 2 ? "Wifi" : "Mobile");
            return config.config.optBoolean(key, true);
        }

        @Override
        public final void onFinish() {
        }

        @Override
        public final void onUploadCancel() {
            lastMergedId = -1L;
        }

        @Override
        public final long getRandomDelay() {
            // Holds the ConfigHub singleton's lock while reading delayConfig; isInPeakTime reads
            // peakTimes under the same lock.
            ConfigHub hub = ConfigHub.INSTANCE;
            synchronized (hub) {
                return PeakTimesHelper.randomDelay(hub.delayConfig);
            }
        }

        @Override
        public final boolean isInPeakTime() {
            ConfigHub hub = ConfigHub.INSTANCE;
            synchronized (hub) {
                return PeakTimesHelper.isInPeakTime(System.currentTimeMillis(), hub.peakTimes);
            }
        }

        @Override
        public final void onCancel() {
        }

        @Override
        public final long getRemainingQuota(int type) {
            // Daily allowance for the network type minus what trafficCounter reports as already
            // uploaded on this channel. For example, 2000000 minus 500000 leaves 1500000; the
            // result can go negative.
            return config.config.optLong(type == 2
                            ? "maxUploadSizePerDayWifi"
                            : "maxUploadSizePerDayMobile",
                    2000000L)
                    - trafficCounter.getUploadedSize(channelType, type);
        }

        @Override
        public final long getRequestSize(int type) {
            String key = "sizeOfPerRequest".concat(type == 2 ? "Wifi" : "Mobile");
            return config.config.optLong(key, 400000L);
        }

        @Override
        public final void recordUploaded(int type, Object batch) {
            if (batch instanceof UploadBatch) {
                UploadBatch batch2 = (UploadBatch) batch;
                // recordCount holds bytes (rows × 24), and that figure is what gets added to the
                // traffic total.
                trafficCounter.addUploadedSize(batch2.recordCount, channelType, type);
            }
        }

        @Override
        public final Object buildBatch(long requestSize) {
            // Converts the byte budget into rows. For example, 400000 / 24 = 16666 rows; a budget
            // below 24 gives 0 and no batch.
            long size = requestSize / 24L;
            if (size <= 0L) {
                return null;
            }

            long lastId = -1L;
            int numOfRecord = 0;
            CursorProxy cursor = null;
            try {
                // Query records up to the size limit (converted to record count)
                cursor = dbHelper.query(tableName, CountColumns.COLUMNS, null, null, null, "0, " + size); // 24 bytes per record

                if (cursor != null && cursor.getCount() > 0) {
                    TableBuilder encryptedDataSerializer = new TableBuilder();
                    // The header is written before the records so the root table can point to its
                    // offset.
                    int firstTime = RequestHeader.create(encryptedDataSerializer);
                    int count = cursor.getCount();
                    // Holds each record table's offset in read order, filled through numOfRecord.
                    int[] numOfField = new int[count];
                    while (cursor.moveToNext()) {
                        lastId = cursor.getLong(cursor.getColumnIndex("ID"));
                        final int type = cursor.getInt(cursor.getColumnIndex("type"));
                        final int value = cursor.getInt(cursor.getColumnIndex("value"));
                        final long time = cursor.getLong(cursor.getColumnIndex("time"));

                        // One table per record: time, value, type
                        encryptedDataSerializer.startTable(3);
                        encryptedDataSerializer.addLongField(2, time);
                        encryptedDataSerializer.addIntField(1, value);
                        encryptedDataSerializer.addIntField(0, type);
                        numOfField[numOfRecord++] = encryptedDataSerializer.endTable();
                    }
                    // Vector of record offsets, written in reverse order
                    encryptedDataSerializer.startVector(4, count, 4);
                    for (int i = count - 1; i >= 0; i--) {
                        encryptedDataSerializer.addOffset(numOfField[i]);
                    }
                    int startofRecords = encryptedDataSerializer.endVector();
                    // Root table: flag, header and record vector
                    encryptedDataSerializer.startTable(4);
                    // Root table: slot 1 holds a byte 0, slot 0 the header offset and slot 2 the
                    // record vector.
                    encryptedDataSerializer.addByteField((byte) 0, 1);
                    encryptedDataSerializer.addOffsetField(0, firstTime);
                    encryptedDataSerializer.addOffsetField(2, startofRecords);
                    int root = encryptedDataSerializer.endTable();
                    encryptedDataSerializer.finish(root);
                    byte[] serializedData = encryptedDataSerializer.toByteArray();

                    UploadBatch finalBatch = new UploadBatch();
                    finalBatch.data = serializedData;
                    finalBatch.lastId = lastId;
                    // Stored as bytes for the traffic counter. Setting lastMergedId stops flush
                    // from changing these rows until they are deleted or the upload fails or is
                    // cancelled.
                    finalBatch.recordCount = count * 24;
                    lastMergedId = lastId;
                    return finalBatch;

                }
            } catch (Exception e) {
                Logger2.w("NewCountTunnel", e);
            } finally {
                CursorProxy c = cursor;
                l_2.y(c);
            }

            // Reached when the table is empty or reading and serializing throws; the scheduler
            // then gets no batch.
            return null;
        }

        @Override
        public final UploadResult buildRequest(Object batch) {
            if (batch instanceof UploadBatch) {
                UploadBatch batch2 = (UploadBatch) batch;
                // The target URL is chosen per channelType by trafficCounter; a non-UploadBatch
                // argument yields UploadResult.FAILED.
                String url = trafficCounter.getUploadUrl(channelType);
                byte[] body = batch2.data;
                int timeout = config.config.optInt("uploadTimeout", 0x1d4c0);

                return l_2.k(url, body);
            }
            return UploadResult.FAILED;
        }
    }

    /**
     * Reports a weight of 1 for every item.
     */
    public static final class ConstantWeight implements Merger.WeightProvider {
        public static final ConstantWeight INSTANCE = new ConstantWeight();

        @Override
        public final long weight() {
            return 1L;
        }
    }

    /**
     * Serialized request body, highest row ID it contains (used for deletion) and its size in
     * bytes (rows × 24).
     */
    public static final class UploadBatch {
        public byte[] data;
        public long lastId;
        public long recordCount;
    }
}
