package com.milaren.asp.room;

import android.content.Context;

import app.tasks.e_2;
import app.tasks.j_2;
import app.tasks.q_2;
import app.tasks.r_2;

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
     * Volatile so the unlocked read in getFeatureUseDao sees a fully built instance.
     */
    public volatile FeatureUseDaoImpl _featureUseDao;

    @Override
    public final l4.b_2 e(e_2 config) {
        // Schema version 6; the hashes passed after the callback must match the one stored in
        // room_master_table.
        r_2 openHelper = new r_2(config, new r_2.a_2(6) {
            @Override
            public final void a(m4.a_2 db) {
                // The column is named IsUpload, with a capital I, while the field is isUpload; SQL
                // and the validation map below use the capitalised form.
                db.h("CREATE TABLE IF NOT EXISTS `FeatureUseBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `statsDay` INTEGER NOT NULL, `event` TEXT NOT NULL, `click` INTEGER NOT NULL, `IsUpload` INTEGER NOT NULL, `edition` TEXT, `eventTarget` TEXT, `updateData` INTEGER)");
                db.h("CREATE INDEX IF NOT EXISTS `index_FeatureUseBean_IsUpload` ON `FeatureUseBean` (`IsUpload`)");
                // Both composite indexes lead with IsUpload, so the one-column index on IsUpload
                // covers a prefix they already cover.
                db.h("CREATE INDEX IF NOT EXISTS `index_FeatureUseBean_IsUpload_edition_statsDay` ON `FeatureUseBean` (`IsUpload`, `edition`, `statsDay`)");
                db.h("CREATE INDEX IF NOT EXISTS `index_FeatureUseBean_IsUpload_event_statsDay` ON `FeatureUseBean` (`IsUpload`, `event`, `statsDay`)");
                db.h("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row id 42 holds the identity hash; a schema change without a new hash fails
                // validation on open.
                db.h("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \'567b99047291ece3bfca3c22027bf0c7\')");
            }

            @Override
            public final void b(m4.a_2 db) {
                // Dropping discards all stored usage rows; callbacks are only touched, none of
                // their methods run.
                db.h("DROP TABLE IF EXISTS `FeatureUseBean`");
                q_2 database = RoomDB_Impl.this;
                List<q_2.b_2> callbacks = database.g;
                if(callbacks != null) {
                    int size = callbacks.size();
                    for(int i = 0; i < size; ++i) {
                        database.g.get(i).getClass();
                    }
                }
            }

            @Override
            public final void c() {
                q_2 database = RoomDB_Impl.this;
                List<q_2.b_2> callbacks = database.g;
                if(callbacks != null) {
                    int size = callbacks.size();
                    for(int i = 0; i < size; ++i) {
                        database.g.get(i).getClass();
                    }
                }
            }

            @Override
            public final void e() {
            }

            @Override
            public final void f(m4.a_2 db) {
                androidx.room.util.DBUtil.a(db);
            }

            @Override
            public final void d(m4.a_2 db) {
                // The database is stored and initialised before callbacks run so they see a ready
                // instance.
                RoomDB_Impl.this.a = db;
                RoomDB_Impl.this.l(db);
                List<q_2.b_2> callbacks = RoomDB_Impl.this.g;
                if(callbacks != null) {
                    int size = callbacks.size();
                    for(int i = 0; i < size; ++i) {
                        RoomDB_Impl.this.g.get(i).a(db);
                    }
                }
            }

            @Override
            public final r_2.b_2 g(m4.a_2 db) {
                // Must mirror the CREATE statements: five NOT NULL columns, id as primary key
                // position 1, and all three indexes with the same names and column order.
                HashMap columns = new HashMap(8);
                columns.put("id", new TableInfo.a_2("id", "INTEGER", true, 1, null, 1));
                columns.put("statsDay", new TableInfo.a_2("statsDay", "INTEGER", true, 0, null, 1));
                columns.put("event", new TableInfo.a_2("event", "TEXT", true, 0, null, 1));
                columns.put("click", new TableInfo.a_2("click", "INTEGER", true, 0, null, 1));
                columns.put("IsUpload", new TableInfo.a_2("IsUpload", "INTEGER", true, 0, null, 1));
                columns.put("edition", new TableInfo.a_2("edition", "TEXT", false, 0, null, 1));
                columns.put("eventTarget", new TableInfo.a_2("eventTarget", "TEXT", false, 0, null, 1));
                columns.put("updateData", new TableInfo.a_2("updateData", "INTEGER", false, 0, null, 1));
                HashSet foreignKeys = new HashSet(0);
                // Index names and column order must match exactly or validation reports a
                // mismatch.
                HashSet indices = new HashSet(3);
                indices.add(new TableInfo.d_3("index_FeatureUseBean_IsUpload", false, Arrays.asList("IsUpload")));
                indices.add(new TableInfo.d_3("index_FeatureUseBean_IsUpload_edition_statsDay", false, Arrays.asList("IsUpload", "edition", "statsDay")));
                indices.add(new TableInfo.d_3("index_FeatureUseBean_IsUpload_event_statsDay", false, Arrays.asList("IsUpload", "event", "statsDay")));
                TableInfo expected = new TableInfo("FeatureUseBean", columns, foreignKeys, indices);
                TableInfo found = TableInfo.a(db, "FeatureUseBean");
                return expected.equals(found) ? new r_2.b_2(true, null) : new r_2.b_2(false, "FeatureUseBean(com.milaren.asp.room.FeatureUseBean).\n Expected:\n" + expected + "\n Found:\n" + found);
            }
        }, "567b99047291ece3bfca3c22027bf0c7", "b17ae5f948a6d6c40ac82bebccb43e8b");
        Context context = config.b;
        if(context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        l4.b_2.b_3 configuration = new l4.b_2.b_3(context, config.c, openHelper, false);
        return config.a.a(configuration);
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> i() {
        HashMap map = new HashMap();
        map.put(FeatureUseDao.class, Collections.emptyList());
        return map;
    }

    /**
     * No automatic migrations are declared.
     */
    @Override
    public final List g() {
        return Arrays.asList(new i4.b_2[0]);
    }

    @Override
    public final Set<Class<? extends i4.a_2>> h() {
        return new HashSet<>();
    }

    @Override
    public final j_2 d() {
        return new j_2(this, new HashMap(0), new HashMap(0), "FeatureUseBean");
    }

    @Override
    public final FeatureUseDao getFeatureUseDao() {
        // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
        // check inside the lock ensures only one instance is created.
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
