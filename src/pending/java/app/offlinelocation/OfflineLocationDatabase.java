/*
 * Keeps two SQL databases for offline positioning: a location store with AP and CL tables of
 * coordinates, accuracy, confidence and timestamp, and a statistics store with AP and CL tables of
 * frequency and time per id. A lazily created singleton opens both through the registry's database
 * provider and registers callbacks that build the tables when a database is created or upgraded.
 * Row keys come from MAC strings passed through a native encoder. The fill and update methods
 * prepare or change single rows, and the maintenance methods decay frequencies, report row counts,
 * trim statistics by frequency and prune location rows by age and count. A DbException makes a
 * method re-run the table creation for the affected database, capped by per-database retry
 * counters that every method shares.
 */
package app.offlinelocation;

import app.location.db.CursorProxy;
import app.location.db.DbHelperProvider;
import app.secure.prefs.StatsReporter;
import logging.Logger2;
import app.wifi.WifiInfo2;
import app.state.LocationSnapshot;
import app.state.LocationStats;
import registry.ServiceRegistry;
import android.text.TextUtils;
import location.security.NativeSecurity;
import storage.DatabaseCallback;
import storage.DbException;
import storage.DbValues;
import storage.SqlDatabase;
import app.config2.ConfigHolder.ConfigProvider;
import tables.RecordTable;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class OfflineLocationDatabase {

    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a reference
     * to a half-built instance.
     */
    public static volatile OfflineLocationDatabase instance;
    public final SqlDatabase locationDb;
    public final SqlDatabase statisticsDb;

    /**
     * Column names of the location tables, without the frequency column those tables also carry.
     */
    public static final String[] locationColumns = {"id", "lat", "lng", "acc", "conf", "timestamp"};
    /**
     * Column names of the statistics tables, without their time column.
     */
    public static final String[] statisticsColumns = {"id", "originid", "frequency"};
    public final ReentrantReadWriteLock rwLock;
    /**
     * Each counter counts table re-creations after a DbException on one database; nothing in this
     * class resets it, so after three re-creations later errors are only swallowed.
     */
    public int locationRetryCount;
    public int statisticsRetryCount;

    /**
     * The first call builds the instance, which opens both databases; later calls return it
     * without taking the lock.
     */
    public static OfflineLocationDatabase getInstance() {
        if (instance == null) {
            synchronized (OfflineLocationDatabase.class) {
                if (instance == null) {
                    instance = new OfflineLocationDatabase();
                }
            }
        }
        return instance;
    }

    public OfflineLocationDatabase() {
        this.locationDb = ((DbHelperProvider) ServiceRegistry.databaseProvider).getHelper(2, "OffLocation.db");
        // The callback is attached right after the helper is obtained, so creating or upgrading
        // this database runs createLocationTables.
        this.locationDb.setCallback(new LocationDatabaseCallback());
        this.statisticsDb = ((DbHelperProvider) ServiceRegistry.databaseProvider).getHelper(2, "OffStatistics.db");
        this.statisticsDb.setCallback(new StatisticsDatabaseCallback());
        this.rwLock = new ReentrantReadWriteLock();
    }

    /**
     * Because both statements use IF NOT EXISTS, calling this again from callbacks or retries
     * leaves existing tables and rows alone; any failure is logged and not thrown.
     */
    public final void createLocationTables() {
        try {
            if (this.locationDb != null) {
                this.locationDb.execSQL("CREATE TABLE IF NOT EXISTS AP ( id LONG PRIMARY KEY, lat INTEGER, lng INTEGER, acc INTEGER, conf INTEGER, timestamp LONG, frequency INTEGER DEFAULT 0);");
                this.locationDb.execSQL("CREATE TABLE IF NOT EXISTS CL ( id LONG PRIMARY KEY, lat INTEGER, lng INTEGER, acc INTEGER, conf INTEGER, timestamp LONG, frequency INTEGER DEFAULT 0);");
            }
        } catch (final Exception e) {
            Logger2.logError("OfflineDatabase", Logger2.stackTraceOf(e));
        }
    }

    public final void createStatisticsTables() {
        try {
            if (this.statisticsDb != null) {
                // AP stores originid as a number and CL as text, which matches the two branches in
                // fillStatisticsValues.
                this.statisticsDb.execSQL("CREATE TABLE IF NOT EXISTS AP ( id LONG PRIMARY KEY, originid LONG, frequency INTEGER DEFAULT 0, time LONG DEFAULT 0);");
                this.statisticsDb.execSQL("CREATE TABLE IF NOT EXISTS CL ( id LONG PRIMARY KEY, originid TEXT, frequency INTEGER DEFAULT 0, time LONG DEFAULT 0);");
            }

        } catch (final Exception e) {
            Logger2.logError("OfflineDatabase", Logger2.stackTraceOf(e));
        }
    }

    /**
     * Formats each Long MAC as a string and encodes it into a key; the set merges duplicates, and
     * a null list gives an empty set. Unlike resolveStringKeys, a failed encoding's -1 is still
     * added here.
     */
    public static HashSet resolveLongKeys(final List macsHexList) {
        final HashSet<Long> keys = new HashSet<Long>();
        if (macsHexList != null) {
            for (final Long mac : (List<Long>) macsHexList) {
                String macStr = WifiInfo2.formatMac(mac);
                long k = OfflineLocationDatabase.resolvedMacStr(macStr);
                keys.add(k);
            }
        }
        return keys;
    }

    /**
     * Returns -1 when the encoder throws anything; the Throwable is logged and not passed on.
     */
    private static long resolvedMacStr(String macStr) {
        long k = -1L;
        try {
            k = ((NativeSecurity) ServiceRegistry.macEncoder).encodeMac(macStr);

        } catch (Throwable e) {
            Logger2.logThrowable(e);
        }
        return k;
    }

    /**
     * Null or empty strings are skipped without calling the encoder, and any key equal to -1 is
     * left out, so the set holds only successful encodings.
     */
    public static HashSet resolveStringKeys(List macsHexList) {
        final HashSet<Long> keys = new HashSet<Long>();
        if (macsHexList != null) {
            for (final String macHex : (List<String>) macsHexList) {
                long k = -1l;
                if (!TextUtils.isEmpty(macHex)) {
                    k = resolvedMacStr(macHex);
                }

                if (k != -1L) {
                    keys.add(k);
                }
            }
        }
        return keys;
    }

    /**
     * Clears the reused DbValues first so no column from an earlier row leaks in. A non-empty
     * originId is stored as text; otherwise originIdValue is stored as a number. Frequency starts
     * at 0, and time falls back to its column default.
     */
    public static void fillStatisticsValues(final DbValues cv, final long id, final String originId, final long originIdValue) {
        cv.clear();
        cv.putLong("id", id);
        if (!TextUtils.isEmpty(originId)) {
            cv.values.put("originid", originId);
        } else {
            cv.putLong("originid", originIdValue);
        }
        cv.putInt("frequency", 0);
    }

    /**
     * Rebuilds the values for one location row from the record. Each field offset is relative to
     * record.position, and a field with offset 0 is stored as 0. Frequency is left out, so an
     * insert takes the column default of 0.
     */
    public static void fillLocationValues(final DbValues cv, final RecordTable record) {
        cv.clear();
        cv.putLong("id", record.id());
        // A zero offset means the field is absent from the record.
        int latOffset = record.fieldOffset(6);
        cv.putInt("lat", latOffset != 0 ? record.buffer.getInt(latOffset + record.position) : 0);
        int lngOffset = record.fieldOffset(8);
        cv.putInt("lng", lngOffset != 0 ? record.buffer.getInt(lngOffset + record.position) : 0);
        int accOffset = record.fieldOffset(10);
        // Accuracy is read as a 16-bit short, while lat and lng are read as 32-bit ints.
        Short acc = accOffset != 0 ? record.buffer.getShort(accOffset + record.position) : (short) 0;
        cv.values.put("acc", acc);
        Byte conf = record.conf();
        cv.values.put("conf", conf);
        // Seconds since the epoch, the same unit pruneOldRecords compares against.
        cv.putLong("timestamp", System.currentTimeMillis() / 1000L);
    }

    private class LocationDatabaseCallback implements DatabaseCallback {
        @Override
        public void onUpgrade() {
            OfflineLocationDatabase.this.createLocationTables();
        }

        @Override
        public void onOpen() {

        }

        @Override
        public void onCreate() {
            OfflineLocationDatabase.this.createLocationTables();
        }
    }

    // Recreates the tables after a database error, at most three times.
    public final void retryCreateLocationTables() {
        // The counter goes up before the attempt, so a create that fails still uses up one of the
        // three tries.
        if (this.locationRetryCount < 3) {
            this.locationRetryCount++;
            this.createLocationTables();
        }
    }

    // Recreates the tables after a database error, at most three times.
    public final void retryCreateStatisticsTables() {
        if (this.statisticsRetryCount < 3) {
            this.statisticsRetryCount++;
            this.createStatisticsTables();
        }
    }

    private class StatisticsDatabaseCallback implements DatabaseCallback {
        @Override
        public void onUpgrade() {
            OfflineLocationDatabase.this.createStatisticsTables();
        }

        @Override
        public void onOpen() {

        }

        @Override
        public void onCreate() {
            OfflineLocationDatabase.this.createStatisticsTables();
        }
    }

    /**
     * Reads the current frequency and then writes it back plus one, as two separate statements
     * with no transaction. The sentinel -1 remains when no row matches or the query fails, and
     * then nothing is written, so a missing row is never inserted. Example: a stored frequency of
     * 4 becomes 5.
     */
    public final void incrementFrequency(final long id, final DbValues cv, final String tableName) {
        int frequency = -1;
        CursorProxy c = null;
        try {
            c = this.statisticsDb.query(tableName, new String[]{"frequency"}, "id=?", new String[]{String.valueOf(id)}, null, null);
            if (c != null && c.moveToFirst()) {
                frequency = c.getInt(0);
            }

        } catch (DbException e) {
            this.retryCreateStatisticsTables();
        } catch (Throwable e) {
            Logger2.logError("OfflineDatabase", Logger2.stackTraceOf(e));
        } finally {
            if (c != null) {
                try {
                    // A failure while closing is swallowed so it cannot hide the value that was
                    // read.
                    c.close();
                } catch (Throwable e) {

                }
            }

        }

        if (frequency >= 0) {
            // Cleared so the update changes only frequency and no column the caller left in cv.
            cv.clear();
            cv.putInt("frequency", frequency + 1);

            try {
                this.statisticsDb.update(tableName, cv, "id=?", new String[]{String.valueOf(id)});
            } catch (DbException e) {
                this.retryCreateStatisticsTables();
            }
        }

    }

    /**
     * Sets conf to 0 on the matching row of the location database; a DbException triggers the
     * location-side retry, not the statistics one.
     */
    public final void updateRecord(final long id, final DbValues cv, final String tableName) {
        cv.clear();
        cv.putInt("conf", 0);
        try {
            this.locationDb.update(tableName, cv, "id=?", new String[]{String.valueOf(id)});
        } catch (DbException e) {
            this.retryCreateLocationTables();
        }

    }

    /**
     * Stamps the statistics row with the current time in seconds; cv is cleared first so only time
     * is written.
     */
    public final void updateTime(final long id, final DbValues cv, final String tableName) {
        try {
            cv.clear();
            final long lastTime = System.currentTimeMillis() / 1000L;
            cv.putLong("time", lastTime);
            this.statisticsDb.update(tableName, cv, "id=?", new String[]{String.valueOf(id)});
        } catch (DbException e) {
            this.retryCreateStatisticsTables();
        } catch (Throwable e) {
            Logger2.logError("OfflineDatabase", Logger2.stackTraceOf(e));
        }

    }

    /**
     * The stats start time serves as the row id. updateRecord handles its own DbException. The
     * frequency bump is a single SQL add with the configured increment, so unlike
     * incrementFrequency it needs no read first. A failure here is only logged and triggers no
     * retry.
     */
    public final void updateApFrequency(LocationStats locationStats) {

        DbValues cv = new DbValues();

        try {
            final long minId = locationStats.startTime;
            this.updateRecord(minId, cv, "AP");
            this.statisticsDb.execUpdate("update AP set frequency = frequency + " + ConfigProvider.getInstance().settings.getFrequencyIncrement() + " where id = " + minId);
        } catch (Throwable tr) {
            Logger2.logError("OfflineDatabase", Logger2.stackTraceOf(tr));
        }

    }

    /**
     * Same steps as updateApFrequency, applied to the CL tables and keyed by the snapshot's start
     * time.
     */
    public final void updateClFrequency(LocationSnapshot locationSnapshot) {
        final long locationId = locationSnapshot.startTime;
        DbValues cv = new DbValues();

        try {
            this.updateRecord(locationId, cv, "CL");
            this.statisticsDb.execUpdate("update CL set frequency = frequency + " + ConfigProvider.getInstance().settings.getFrequencyIncrement() + " where id = " + locationId);
        } catch (Throwable tr) {
            Logger2.logError("OfflineDatabase", Logger2.stackTraceOf(tr));
        }

    }

    /**
     * Inside one statistics transaction, keeps the 10000 highest-frequency rows of each table and
     * deletes the rest one id at a time. "LIMIT 10000, -1" skips the first 10000 rows and returns
     * all that follow. Example: 10250 AP rows lose their 250 least frequent. At the cut-off, rows
     * with equal frequency end up on either side in whatever order the database returns them.
     */
    public final void trimRecords() {

        CursorProxy c = null;
        CursorProxy c2 = null;
        long id;
        try {
            this.statisticsDb.beginTransaction();
            // Rows beyond the 10000 most frequent ones are deleted.
            c = this.statisticsDb.query("AP", new String[]{"id"}, null, null, "frequency DESC LIMIT 10000, -1", null);
            if (c != null && c.moveToFirst()) {

                while (!c.isAfterLast()) {
                    id = c.getLong(0);
                    this.statisticsDb.delete("AP", "id=?", new String[]{String.valueOf(id)});
                    c.moveToNext();
                }
            }

            c2 = this.statisticsDb.query("CL", new String[]{"id"}, null, null, "frequency DESC LIMIT 10000, -1", null);
            if (c2 != null && c2.moveToFirst()) {

                while (!c2.isAfterLast()) {
                    id = c2.getLong(0);
                    this.statisticsDb.delete("CL", "id=?", new String[]{String.valueOf(id)});
                    c2.moveToNext();
                }
            }

            // Reached only when both delete loops finish; an exception skips this call, and
            // endTransaction then runs in finally without it.
            this.statisticsDb.setTransactionSuccessful();
        } catch (DbException e) {
            this.retryCreateStatisticsTables();
        } catch (Throwable e) {
            Logger2.logError("OfflineDatabase", Logger2.stackTraceOf(e));
        } finally {
            try {
                if (c != null) {
                    c.close();
                }

                if (c2 != null) {
                    c2.close();
                }

                // Called in finally, after the cursors are closed, so the transaction is ended on
                // every path.
                this.statisticsDb.endTransaction();
            } catch (Throwable e) {
                Logger2.logError("OfflineDatabase", Logger2.stackTraceOf(e));
            }

        }
    }

    /**
     * Deletes each id in the first set from CL and each id in the second set from AP, outside any
     * transaction. A DbException on one id triggers a retry and the loop goes on with the next id.
     */
    public final void deleteIds(final HashSet<Long> ids, final HashSet<Long> apsToRemove) {
        Iterator iterator = ids.iterator();

        long id;
        while (iterator.hasNext()) {
            id = (Long) iterator.next();

            try {
                this.statisticsDb.delete("CL", "id=?", new String[]{String.valueOf(id)});
            } catch (DbException e) {
                this.retryCreateStatisticsTables();
            }
        }

        iterator = apsToRemove.iterator();

        while (iterator.hasNext()) {
            id = (Long) iterator.next();

            try {
                this.statisticsDb.delete("AP", "id=?", new String[]{String.valueOf(id)});
            } catch (DbException e) {
                this.retryCreateStatisticsTables();
            }
        }

    }

    /**
     * First multiplies every positive frequency by the configured decay factor and truncates it
     * with CAST to int. Example: with a factor of 0.5, 7 becomes 3 and 1 becomes 0, after which
     * the row no longer matches the filter. If this phase fails it is only logged at debug level,
     * and the count report below still runs.
     */
    public final void decayFrequencies() {
        try {
            this.statisticsDb.execUpdate("update AP set frequency = Cast((frequency * " + ConfigProvider.getInstance().settings.getFrequencyDecay() + ") as int) where frequency > 0");
            this.statisticsDb.execUpdate("update CL set frequency = Cast((frequency * " + ConfigProvider.getInstance().settings.getFrequencyDecay() + ") as int) where frequency > 0");
        } catch (Throwable tr) {
            Logger2.logDebug("OfflineDatabase", tr.toString());
        }

        CursorProxy c = null;
        CursorProxy c2 = null;
        try {
            this.locationDb.beginTransaction();
            StringBuilder sb = new StringBuilder();
            // The aggregate query yields count, earliest and latest timestamp for the whole table
            // in one row.
            c = this.locationDb.rawQuery("AP", "select min(timestamp) as early_time, max(timestamp) as last_time, count(timestamp) cnt from AP ");
            long earlyTime;
            long lastTime;
            if (c != null && c.moveToFirst()) {
                earlyTime = c.getLong(0);
                lastTime = c.getLong(1);
                int cnt = c.getInt(2);
                // Builds "count,earliest,latest" for AP, then adds "*count,earliest,latest" for
                // CL, for example "120,1000,5000*40,2000,4000".
                sb.append(cnt);
                sb.append(",");
                sb.append(earlyTime);
                sb.append(",");
                sb.append(lastTime);
            }

            c2 = this.locationDb.rawQuery("CL", "select min(timestamp) as early_time, max(timestamp) as last_time, count(timestamp) cnt from CL ");
            if (c2 != null && c2.moveToFirst()) {
                earlyTime = c2.getLong(0);
                lastTime = c2.getLong(1);
                int cnt = c2.getInt(2);
                sb.append("*");
                sb.append(cnt);
                sb.append(",");
                sb.append(earlyTime);
                sb.append(",");
                sb.append(lastTime);
            }

            String countStr = sb.toString();
            // The string is empty only when neither cursor returned a row.
            if (!TextUtils.isEmpty(countStr)) {
                // getBytes() with no argument encodes the string in the platform's default
                // charset.
                StatsReporter.report(100508, countStr.getBytes());
            }

            this.locationDb.setTransactionSuccessful();
        } catch (DbException e) {
            this.retryCreateLocationTables();
        } catch (Throwable e) {
            Logger2.logError("OfflineDatabase", Logger2.stackTraceOf(e));
        } finally {
            try {
                if (c != null) {
                    c.close();
                }

                if (c2 != null) {
                    c2.close();
                }

                // Errors while closing or ending the transaction are ignored here without logging.
                this.locationDb.endTransaction();
            } catch (Throwable e) {

            }
        }
    }

    /**
     * Inside one location transaction, first deletes rows whose timestamp is more than 7776000
     * seconds (90 days) old. It then keeps the 200000 newest rows of each table, using frequency
     * to break ties on timestamp. Example: at a current time of 10000000 s, rows stamped below
     * 2224000 are deleted.
     */
    public final void pruneOldRecords() {
        CursorProxy c = null;
        CursorProxy c2 = null;

        try {
            long timeFrom;
            long id;
            this.locationDb.beginTransaction();
            // 90 days ago
            timeFrom = (System.currentTimeMillis() / 1000L - 7776000L);
            // The cut-off is passed as a bound argument; timestamps are in seconds, as written by
            // fillLocationValues.
            String[] whereArgs = {String.valueOf(timeFrom)};
            this.locationDb.delete("AP", "timestamp<?", whereArgs);
            // 90 days ago
            timeFrom = (System.currentTimeMillis() / 1000L - 7776000L);
            whereArgs = new String[]{String.valueOf(timeFrom)};
            this.locationDb.delete("CL", "timestamp<?", whereArgs);
            // Rows beyond the 200000 newest ones are deleted.
            c = this.locationDb.query("AP", new String[]{"id"}, null, null, "timestamp DESC,frequency DESC LIMIT 200000, -1", null);
            if (c != null && c.moveToFirst()) {

                while (!c.isAfterLast()) {
                    id = c.getLong(0);
                    this.locationDb.delete("AP", "id=?", new String[]{String.valueOf(id)});
                    c.moveToNext();
                }
            }

            c2 = this.locationDb.query("CL", new String[]{"id"}, null, null, "timestamp DESC,frequency DESC LIMIT 200000, -1", null);
            if (c2 != null && c2.moveToFirst()) {

                while (!c2.isAfterLast()) {
                    id = c2.getLong(0);
                    this.locationDb.delete("CL", "id=?", new String[]{String.valueOf(id)});
                    c2.moveToNext();
                }
            }

            // Reached only when both age deletes and both count loops finish without an exception.
            this.locationDb.setTransactionSuccessful();
        } catch (DbException e) {
            this.retryCreateLocationTables();
        } catch (Throwable e) {
            Logger2.logError("OfflineDatabase", Logger2.stackTraceOf(e));
        } finally {
            try {
                if (c != null) {
                    c.close();
                }

                if (c2 != null) {
                    c2.close();
                }

                // Ends the transaction on every path, after both cursors are closed; failures here
                // are logged and not thrown.
                this.locationDb.endTransaction();
            } catch (Throwable e) {
                Logger2.logThrowable(e);
            }

        }
    }
}
