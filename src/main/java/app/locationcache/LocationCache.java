/*
 * Keeps location rows in a table named LCL inside a database from the shared helper, reached
 * through one lazily created instance. updateLocations inserts entries not yet stored and updates
 * stored ones. loadLocations reads rows for a list of ids, then bumps their use count and
 * timestamp. markSynced flags in-memory entries whose ids already exist, so the next update takes
 * the UPDATE path. trimOldEntries keeps the 100000 most recent rows, and a DbException in these
 * paths goes to recover, which re-runs table creation.
 */
package app.locationcache;

import android.os.SystemClock;

import location.SdkServices;

import app.assets.AssetCopier;

import app.location.db.CursorProxy;
import app.location.db.DbHelperProvider;

import logging.Logger2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import app.location.model.LocationEntry;

import database.DatabaseCallback;
import database.DbException;
import database.DbValues;
import database.SqlDatabase;

public final class LocationCache {
    public static volatile LocationCache instance;
    public static final String[] COLUMNS;

    static {
        // Order fixes the cursor indexes read in loadLocations: 0 id, 1 main, 2 lat, 3 lng, 4 acc,
        // 5 conf, 6 nb, 7 timestamp; frequency at 8 is selected but not read.
        COLUMNS = new String[]{"id", "main", "lat", "lng", "acc", "conf", "nb", "timestamp", "frequency"};
    }

    public final SqlDatabase database;
    /**
     * Taken only as a read lock in this class, by loadLocations around its frequency update and by
     * updateLocations around its write loop.
     */
    public final ReentrantReadWriteLock lock;
    /**
     * Never reset, so the limit in recover counts over the whole life of the instance, not per
     * call.
     */
    public int retryCount;

    public LocationCache() {
        database = ((DbHelperProvider) SdkServices.dbHelperProvider).getHelper(2, "lowLocation.db");
        // onCreate and onOpen both run CREATE TABLE IF NOT EXISTS, so LCL exists for a new file
        // and for an existing one.
        database.open(new DatabaseCallback() {
            @Override
            public void onClose() {
            }

            @Override
            public void onCreate() {
                createTable();
            }

            @Override
            public void onOpen() {
                createTable();
            }
        });
        lock = new ReentrantReadWriteLock();
    }

    /**
     * Clears the DbValues first so nothing from a previous entry carries over; frequency is left
     * out, so an inserted row starts at the column default 0.
     */
    public static void bindLocation(DbValues dbValues, LocationEntry locationEntry) {
        dbValues.clear();
        dbValues.putLong("id", locationEntry.id);
        dbValues.put("main", locationEntry.main ? 1 : 0);
        dbValues.put("lat", locationEntry.lat);
        dbValues.put("lng", locationEntry.lng);
        dbValues.put("acc", locationEntry.acc);
        dbValues.put("conf", locationEntry.conf);
        dbValues.map.put("nb", locationEntry.nb);
        dbValues.putLong("timestamp", locationEntry.timestamp);
    }

    /**
     * idList goes into the SQL text as-is and must be a comma-separated list of numeric ids. Rows
     * flagged main get confidence 100, and only rows whose final confidence is at least
     * minConfidence are returned. On a database error the rows gathered so far are still returned.
     */
    public ArrayList<LocationEntry> loadLocations(String idList, ArrayList<Long> fullCacheIds, int minConfidence) {
        ArrayList<LocationEntry> result = new ArrayList<>();

        CursorProxy cursor = null;
        try {
            database.beginTransaction();

            cursor = database.query("LCL", COLUMNS, "id IN (" + idList + ")", null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    long id = cursor.getLong(0);
                    boolean isCustomLocation = cursor.getInt(1) == 1;
                    int lat = cursor.getInt(2);
                    int lng = cursor.getInt(3);
                    int acc = cursor.getInt(4);

                    int conf = isCustomLocation ? 100 : cursor.getInt(5);
                    String nb = cursor.getString(6);
                    long timestamp = cursor.getLong(7);
                    boolean isFullyCached = false;

                    // A substring test: nb "12345,678" with fullCacheIds [678] raises conf to 100,
                    // and so would an id of 67. The scan is skipped when conf is already 100, no
                    // ids are given or nb is empty.
                    if (conf < 100 && fullCacheIds.size() > 0 && !TextUtils.isEmpty(nb)) {
                        Iterator<Long> iter = fullCacheIds.iterator();
                        while (iter.hasNext()) {
                            if (nb.contains(String.valueOf(iter.next()))) {
                                isFullyCached = true;
                                break;
                            }
                        }

                        if (isFullyCached) {
                            conf = 100;
                        }
                    }

                    if (conf >= minConfidence) {
                        result.add(new LocationEntry(isCustomLocation, true, id, lat, lng, acc, conf, nb, timestamp));
                    }
                    cursor.moveToNext();
                }
            }

            database.setTransactionSuccessful();
        } catch (DbException e) {
            recover();
        } catch (Throwable e) {
            Logger2.log("MiniOfflineDatabase", Logger2.stackTrace(e));
        } finally {
            // endTransaction runs whether or not a cursor was obtained.
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable e) {
                }
            }
            try {
                database.endTransaction();
            } catch (Throwable e) {
            }
        }

        // Runs after the read transaction ends and touches every requested id, including rows
        // dropped by minConfidence; timestamp becomes the current time in whole seconds. An empty
        // list is skipped because it would yield "in ()".
        if (!TextUtils.isEmpty(idList)) {
            lock.readLock().lock();
            try {
                ((AssetCopier) SdkServices.assetCopier).getClass();
                long currentTime = System.currentTimeMillis() / 1000;
                database.execSql("update LCL set frequency = frequency + 1 , timestamp = " + currentTime + " where id in (" + idList + ")");
            } catch (Throwable e) {
                Logger2.log("MiniOfflineDatabase", Logger2.stackTrace(e));
            } finally {
                lock.readLock().unlock();
            }
        }

        return result;
    }

    /**
     * Entries marked saved are updated in place, others inserted; null values are skipped.
     */
    public void updateLocations(HashMap<Long, LocationEntry> locations) {
        ((AssetCopier) SdkServices.assetCopier).getClass();
        SystemClock.elapsedRealtime();

        Iterator<Map.Entry<Long, LocationEntry>> iterator = locations.entrySet().iterator();
        DbValues dbValues = new DbValues();

        lock.readLock().lock();
        try {
            database.beginTransaction();

            while (iterator.hasNext()) {
                LocationEntry location = iterator.next().getValue();
                if (location == null) continue;

                if (location.saved) {
                    // Applies only when the stored confidence is not above the new one: stored 80
                    // and new 60 gives "conf <= 60", which fails, so the row and its frequency
                    // stay unchanged.
                    String sql = "update LCL set main =  " + (location.main ? 1 : 0) +
                            " , lat =  " + location.lat +
                            " , lng =  " + location.lng +
                            " , acc =  " + location.acc +
                            " , conf =  " + location.conf +
                            " , timestamp =  " + location.timestamp +
                            " , frequency = frequency +1 where id = " + location.id +
                            " and conf <= " + location.conf;
                    database.execSql(sql);
                } else {
                    bindLocation(dbValues, location);
                    try {
                        database.insertWithConflict("LCL", dbValues, 4);
                    } catch (DbException e) {
                        // An insert error re-creates the table and the loop continues with the
                        // next entry.
                        recover();
                    }
                }
            }

            // Skipped when any other exception escapes the loop, which then goes straight to the
            // log call.
            database.setTransactionSuccessful();
        } catch (Throwable e) {
            Logger2.log("MiniOfflineDatabase", Logger2.stackTrace(e));
        } finally {
            try {
                database.endTransaction();
            } catch (Throwable e) {
            }
            lock.readLock().unlock();
        }
    }

    /**
     * Errors are logged, not thrown, so recover and the open callbacks never fail because of it.
     */
    public void createTable() {
        try {
            if (database != null) {
                database.execSql("CREATE TABLE IF NOT EXISTS LCL ( id LONG PRIMARY KEY, main INTEGER, lat INTEGER, lng INTEGER, acc INTEGER, conf INTEGER, nb VARCHAR, timestamp LONG, frequency INTEGER DEFAULT 0);");
            }
        } catch (Exception e) {
            Logger2.log("MiniOfflineDatabase", Logger2.stackTrace(e));
        }
    }

    /**
     * Double-checked locking: the volatile field publishes a fully built instance, and the second
     * check inside the lock stops two threads from both constructing one.
     */
    public static LocationCache getInstance() {
        if (instance == null) {
            synchronized (LocationCache.class) {
                if (instance == null) {
                    instance = new LocationCache();
                }
            }
        }
        return instance;
    }

    /**
     * Sets saved on each map entry whose id is found in the table, so updateLocations updates
     * rather than inserts it; entries whose id is absent are left unchanged.
     */
    public void markSynced(String idList, HashMap<Long, LocationEntry> locations) {
        CursorProxy cursor = null;
        try {
            database.beginTransaction();

            cursor = database.query("LCL", COLUMNS, "id IN (" + idList + ")", null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    long id = cursor.getLong(0);
                    LocationEntry location = locations.get(id);
                    if (location != null) {
                        location.saved = true;
                    }
                    cursor.moveToNext();
                }
            }

            database.setTransactionSuccessful();
        } catch (DbException e) {
            recover();
        } catch (Throwable e) {
            Logger2.log("MiniOfflineDatabase", Logger2.stackTrace(e));
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable e) {
                }
            }
            try {
                database.endTransaction();
            } catch (Throwable e) {
            }
        }
    }

    public void trimOldEntries() {
        CursorProxy cursor = null;
        try {
            database.beginTransaction();

            // The LIMIT rides in the orderBy argument: offset 100000 with count -1, which SQLite
            // treats as no upper bound. Rows are ordered newest timestamp first, then higher
            // frequency; with 100250 rows the last 250 are deleted, with 100000 or fewer none are.
            cursor = database.query("LCL", new String[]{"id"}, null, null, "timestamp DESC,frequency DESC LIMIT 100000, -1", null);
            if (cursor != null && cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    long id = cursor.getLong(0);
                    database.delete("LCL", "id=?", new String[]{String.valueOf(id)});
                    cursor.moveToNext();
                }
            }

            database.setTransactionSuccessful();
        } catch (DbException e) {
            recover();
        } catch (Throwable e) {
            Logger2.log("MiniOfflineDatabase", Logger2.stackTrace(e));
        } finally {
            try {
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Throwable e) {
                Logger2.log("MiniOfflineDatabase", Logger2.stackTrace(e));
                return;
            }
            try {
                database.endTransaction();
            } catch (Throwable e) {
                Logger2.log("MiniOfflineDatabase", Logger2.stackTrace(e));
            }
        }
    }

    // Recreates the table after a database error, at most three times
    public void recover() {
        if (retryCount < 3) {
            retryCount++;
            createTable();
        }
    }
}
