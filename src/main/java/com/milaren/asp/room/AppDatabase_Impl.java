/*
 * Builds and checks the SQLite schema behind AppDatabase: one Image table at schema version 1,
 * with every column nullable. createOpenHelper wires a RoomOpenHelper delegate that creates the
 * table, validates it against a hard-coded TableInfo, and on open points the database and its
 * invalidation tracker at the connection. The factory from the configuration then builds the
 * helper that wraps this delegate. clearAllTables empties the table inside a transaction, and the
 * invalidation tracker watches the same table name so observers hear of changes.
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

public final class AppDatabase_Impl extends AppDatabase {

    @Override
    protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Version 1 is the schema version; the identity hash passed after the delegate is the same
        // string createAllTables writes to room_master_table, so the column list, onValidateSchema
        // and that hash have to agree.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase db) {
                // eid is an AUTOINCREMENT integer key, so SQLite assigns it when an insert leaves
                // it null and never reuses a freed value; every other column is TEXT and accepts
                // null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Image` (`eid` INTEGER PRIMARY KEY AUTOINCREMENT, `uid` TEXT, `year` TEXT, `path` TEXT, `name` TEXT, `id` TEXT, `categoryName` TEXT, `numberingRule` TEXT, `serialNumber` TEXT, `productCode` TEXT, `time` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed key keeps a single row, and INSERT OR REPLACE overwrites an earlier
                // hash instead of failing on the existing key.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \'1a420cc54f2f67c4eac9a122798c272d\')");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase db) {
                // Only the Image table is dropped; room_master_table stays in place.
                db.execSQL("DROP TABLE IF EXISTS `Image`");
                AppDatabase_Impl database = AppDatabase_Impl.this;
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
                AppDatabase_Impl database = AppDatabase_Impl.this;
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
                AppDatabase_Impl.this.mDatabase = db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(db);
                List<? extends RoomDatabase.Callback> callbacks = AppDatabase_Impl.this.mCallbacks;
                if(callbacks != null) {
                    int size = callbacks.size();
                    for(int i = 0; i < size; ++i) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Each Column gives name, SQL type, not-null flag and primary key position, so eid
                // is key position 1 and the ten other columns are nullable with position 0.
                HashMap columns = new HashMap(11);
                columns.put("eid", new TableInfo.Column("eid", "INTEGER", false, 1, null, 1));
                columns.put("uid", new TableInfo.Column("uid", "TEXT", false, 0, null, 1));
                columns.put("year", new TableInfo.Column("year", "TEXT", false, 0, null, 1));
                columns.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, 1));
                columns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                columns.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, 1));
                columns.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0, null, 1));
                columns.put("numberingRule", new TableInfo.Column("numberingRule", "TEXT", false, 0, null, 1));
                columns.put("serialNumber", new TableInfo.Column("serialNumber", "TEXT", false, 0, null, 1));
                columns.put("productCode", new TableInfo.Column("productCode", "TEXT", false, 0, null, 1));
                columns.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, 1));
                // No foreign keys or indices are expected, so an index added to the stored table
                // makes found differ from expected.
                HashSet foreignKeys = new HashSet(0);
                HashSet indices = new HashSet(0);
                TableInfo expected = new TableInfo("Image", columns, foreignKeys, indices);
                TableInfo found = TableInfo.read(db, "Image");
                // TableInfo equality alone decides the result; on a mismatch the message carries
                // both descriptions, so an extra stored column shows up under Found only.
                return expected.equals(found) ? new RoomOpenHelper.ValidationResult(true, null) : new RoomOpenHelper.ValidationResult(false, "Image(com.milaren.asp.room.Image).\n Expected:\n" + expected + "\n Found:\n" + found);
            }
        }, "1a420cc54f2f67c4eac9a122798c272d", "dfbdc44c20eb16f996f62edd50e4948b");
        Context context = config.context;
        // A null context throws IllegalArgumentException here, before any helper configuration is
        // built.
        if(context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        SupportSQLiteOpenHelper.Configuration configuration = new SupportSQLiteOpenHelper.Configuration(context, config.name, openHelper, false, false);
        // The factory taken from the database configuration decides which SupportSQLiteOpenHelper
        // wraps the delegate.
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    /**
     * Deletes every row of the Image table (Room's generated clearAllTables).
     */
    @Override
    public final void clearAllTables() {
        // Throws when called on the main thread unless main-thread queries were allowed, since the
        // delete and VACUUM below can block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // If the DELETE throws, setTransactionSuccessful is skipped and endTransaction rolls
            // the deletion back, yet the checkpoint and VACUUM in finally still run.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `Image`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Forces a full WAL checkpoint; the returned cursor is closed at once because only the
            // side effect is wanted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot VACUUM inside a transaction, so it is skipped when the caller already
            // holds an outer one.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap map = new HashMap();
        // ImageDao maps to an empty list: it needs no type converters.
        map.put(ImageDao.class, Collections.emptyList());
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
        // Tracks only the Image table; the two empty maps mean no shadow tables and no views.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "Image");
    }
}
