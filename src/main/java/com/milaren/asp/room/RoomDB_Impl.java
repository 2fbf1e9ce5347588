/*
 * Implements RoomDB on one FeatureUseBean table at schema version 6, with three non-unique indices
 * that all lead with IsUpload. createOpenHelper builds a RoomOpenHelper delegate that creates the
 * table and indices and validates columns and indices. On open it attaches the connection to the
 * database and its invalidation tracker. getFeatureUseDao lazily builds one FeatureUseDaoImpl per
 * database instance, and clearAllTables empties the table, checkpoints the WAL and vacuums when no
 * outer transaction is open.
 */
package com.milaren.asp.room;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.util.TableInfo;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RoomDB_Impl extends RoomDB {
    /**
     * Written only under the lock in getFeatureUseDao; volatile lets the unlocked first check see
     * a fully built instance.
     */
    public volatile FeatureUseDaoImpl _featureUseDao;

    @Override
    protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Version 6 is the schema version; the identity hash passed after the delegate equals the
        // one createAllTables stores, so table, indices, onValidateSchema and that hash have to
        // agree.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(6) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase db) {
                // id, statsDay, event, click and IsUpload are NOT NULL, in line with
                // FeatureUseBean checking statsDay and event and holding click and the flag as
                // ints; edition, eventTarget and updateData may hold null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `FeatureUseBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `statsDay` INTEGER NOT NULL, `event` TEXT NOT NULL, `click` INTEGER NOT NULL, `IsUpload` INTEGER NOT NULL, `edition` TEXT, `eventTarget` TEXT, `updateData` INTEGER)");
                // SQLite can use an index through its leftmost columns, so all three indices serve
                // a filter on IsUpload alone, while the composite ones add edition or event and
                // then statsDay.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_FeatureUseBean_IsUpload` ON `FeatureUseBean` (`IsUpload`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_FeatureUseBean_IsUpload_edition_statsDay` ON `FeatureUseBean` (`IsUpload`, `edition`, `statsDay`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_FeatureUseBean_IsUpload_event_statsDay` ON `FeatureUseBean` (`IsUpload`, `event`, `statsDay`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps one master row and overwrites any earlier hash.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \'567b99047291ece3bfca3c22027bf0c7\')");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase db) {
                // Dropping the table also removes its three indices; room_master_table stays.
                db.execSQL("DROP TABLE IF EXISTS `FeatureUseBean`");
                RoomDB_Impl database = RoomDB_Impl.this;
                List<? extends RoomDatabase.Callback> callbacks = database.mCallbacks;
                if(callbacks != null) {
                    int size = callbacks.size();
                    for(int i = 0; i < size; ++i) {
                        database.mCallbacks.get(i).getClass();
                    }
                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase db) {
                RoomDB_Impl database = RoomDB_Impl.this;
                List<? extends RoomDatabase.Callback> callbacks = database.mCallbacks;
                if(callbacks != null) {
                    int size = callbacks.size();
                    for(int i = 0; i < size; ++i) {
                        database.mCallbacks.get(i).getClass();
                    }
                }
            }

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase db) {
                // Runs before any migration step; onPostMigrate adds nothing afterwards.
                androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase db) {
                // mDatabase is set first so that the invalidation tracker and then each registered
                // callback, in list order, see the opened connection.
                RoomDB_Impl.this.mDatabase = db;
                RoomDB_Impl.this.internalInitInvalidationTracker(db);
                List<? extends RoomDatabase.Callback> callbacks = RoomDB_Impl.this.mCallbacks;
                if(callbacks != null) {
                    int size = callbacks.size();
                    for(int i = 0; i < size; ++i) {
                        RoomDB_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Unlike the nullable id in the Image schema, id here is not-null with key
                // position 1, and the not-null flags mirror the NOT NULL clauses in
                // createAllTables.
                HashMap columns = new HashMap(8);
                columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                columns.put("statsDay", new TableInfo.Column("statsDay", "INTEGER", true, 0, null, 1));
                columns.put("event", new TableInfo.Column("event", "TEXT", true, 0, null, 1));
                columns.put("click", new TableInfo.Column("click", "INTEGER", true, 0, null, 1));
                columns.put("IsUpload", new TableInfo.Column("IsUpload", "INTEGER", true, 0, null, 1));
                columns.put("edition", new TableInfo.Column("edition", "TEXT", false, 0, null, 1));
                columns.put("eventTarget", new TableInfo.Column("eventTarget", "TEXT", false, 0, null, 1));
                columns.put("updateData", new TableInfo.Column("updateData", "INTEGER", false, 0, null, 1));
                HashSet foreignKeys = new HashSet(0);
                // All three indices must exist with these exact names, non-unique flags and column
                // orders; a missing, renamed or reordered index makes expected differ from found.
                HashSet indices = new HashSet(3);
                indices.add(new TableInfo.Index("index_FeatureUseBean_IsUpload", false, Arrays.asList("IsUpload")));
                indices.add(new TableInfo.Index("index_FeatureUseBean_IsUpload_edition_statsDay", false, Arrays.asList("IsUpload", "edition", "statsDay")));
                indices.add(new TableInfo.Index("index_FeatureUseBean_IsUpload_event_statsDay", false, Arrays.asList("IsUpload", "event", "statsDay")));
                TableInfo expected = new TableInfo("FeatureUseBean", columns, foreignKeys, indices);
                TableInfo found = TableInfo.read(db, "FeatureUseBean");
                // On a mismatch the message prints both TableInfo descriptions, including their
                // index sets, so the differing column or index can be spotted.
                return expected.equals(found) ? new RoomOpenHelper.ValidationResult(true, null) : new RoomOpenHelper.ValidationResult(false, "FeatureUseBean(com.milaren.asp.room.FeatureUseBean).\n Expected:\n" + expected + "\n Found:\n" + found);
            }
        }, "567b99047291ece3bfca3c22027bf0c7", "b17ae5f948a6d6c40ac82bebccb43e8b");
        Context context = config.context;
        // A null context throws IllegalArgumentException before the helper configuration is built
        // or the factory is called.
        if(context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        SupportSQLiteOpenHelper.Configuration configuration = new SupportSQLiteOpenHelper.Configuration(context, config.name, openHelper, false, false);
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    /**
     * Deletes every row of the FeatureUseBean table (Room's generated clearAllTables).
     */
    @Override
    public final void clearAllTables() {
        // Throws on the main thread unless main-thread queries were allowed, since the delete and
        // VACUUM can block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // If the DELETE throws, the transaction is never marked successful, endTransaction
            // rolls it back, and the finally block still checkpoints and may vacuum.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `FeatureUseBean`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Forces a full WAL checkpoint; the cursor is closed at once because only the side
            // effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot VACUUM inside a transaction, so it is skipped while a caller's outer
            // transaction is open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap map = new HashMap();
        // FeatureUseDao maps to an empty list: it declares no type converters.
        map.put(FeatureUseDao.class, Collections.emptyList());
        return map;
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations are declared; getRequiredAutoMigrationSpecs likewise returns an empty
        // set.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        // Tracks only the FeatureUseBean table; the two empty maps mean no shadow tables and no
        // views.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "FeatureUseBean");
    }

    @Override
    public final FeatureUseDao getFeatureUseDao() {
        // Fast path without locking once the DAO exists; the synchronized block checks again, so
        // two threads racing on the first call still share one FeatureUseDaoImpl built with this
        // database.
        if(this._featureUseDao != null) {
            return this._featureUseDao;
        }
        synchronized(this) {
            if(this._featureUseDao == null) {
                this._featureUseDao = new FeatureUseDaoImpl(this);
            }
            return this._featureUseDao;
        }
    }
}
