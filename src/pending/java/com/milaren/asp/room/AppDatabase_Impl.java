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

public final class AppDatabase_Impl extends AppDatabase {

    @Override
    public final l4.b_2 e(e_2 config) {
        // Schema version 1; the two hash strings below must match the identity hash written into
        // room_master_table.
        r_2 openHelper = new r_2(config, new r_2.a_2(1) {
            @Override
            public final void a(m4.a_2 db) {
                // All Image columns are nullable, so every field of Image may be null after a
                // read.
                db.h("CREATE TABLE IF NOT EXISTS `Image` (`eid` INTEGER PRIMARY KEY AUTOINCREMENT, `uid` TEXT, `year` TEXT, `path` TEXT, `name` TEXT, `id` TEXT, `categoryName` TEXT, `numberingRule` TEXT, `serialNumber` TEXT, `productCode` TEXT, `time` TEXT)");
                db.h("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row id 42 holds the identity hash; changing the schema without changing this
                // hash makes validation fail on open.
                db.h("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \'1a420cc54f2f67c4eac9a122798c272d\')");
            }

            @Override
            public final void b(m4.a_2 db) {
                // Dropping the table discards every stored Image; callbacks are only touched here,
                // none of their methods run.
                db.h("DROP TABLE IF EXISTS `Image`");
                q_2 database = AppDatabase_Impl.this;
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
                q_2 database = AppDatabase_Impl.this;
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
                // Runs before validation and migration on open.
                androidx.room.util.DBUtil.a(db);
            }

            @Override
            public final void d(m4.a_2 db) {
                // The open database is stored and passed to l before the registered callbacks see
                // it, so callbacks run against an initialised instance.
                AppDatabase_Impl.this.a = db;
                AppDatabase_Impl.this.l(db);
                List<q_2.b_2> callbacks = AppDatabase_Impl.this.g;
                if(callbacks != null) {
                    int size = callbacks.size();
                    for(int i = 0; i < size; ++i) {
                        AppDatabase_Impl.this.g.get(i).a(db);
                    }
                }
            }

            @Override
            public final r_2.b_2 g(m4.a_2 db) {
                // Expected schema for validation; it must mirror the CREATE statement above column
                // for column, including nullability and the primary key position of eid.
                HashMap columns = new HashMap(11);
                columns.put("eid", new TableInfo.a_2("eid", "INTEGER", false, 1, null, 1));
                columns.put("uid", new TableInfo.a_2("uid", "TEXT", false, 0, null, 1));
                columns.put("year", new TableInfo.a_2("year", "TEXT", false, 0, null, 1));
                columns.put("path", new TableInfo.a_2("path", "TEXT", false, 0, null, 1));
                columns.put("name", new TableInfo.a_2("name", "TEXT", false, 0, null, 1));
                columns.put("id", new TableInfo.a_2("id", "TEXT", false, 0, null, 1));
                columns.put("categoryName", new TableInfo.a_2("categoryName", "TEXT", false, 0, null, 1));
                columns.put("numberingRule", new TableInfo.a_2("numberingRule", "TEXT", false, 0, null, 1));
                columns.put("serialNumber", new TableInfo.a_2("serialNumber", "TEXT", false, 0, null, 1));
                columns.put("productCode", new TableInfo.a_2("productCode", "TEXT", false, 0, null, 1));
                columns.put("time", new TableInfo.a_2("time", "TEXT", false, 0, null, 1));
                HashSet foreignKeys = new HashSet(0);
                HashSet indices = new HashSet(0);
                TableInfo expected = new TableInfo("Image", columns, foreignKeys, indices);
                TableInfo found = TableInfo.a(db, "Image");
                // A mismatch reports both the expected and the found table so the differing column
                // is visible in the message.
                return expected.equals(found) ? new r_2.b_2(true, null) : new r_2.b_2(false, "Image(com.milaren.asp.room.Image).\n Expected:\n" + expected + "\n Found:\n" + found);
            }
        }, "1a420cc54f2f67c4eac9a122798c272d", "dfbdc44c20eb16f996f62edd50e4948b");
        Context context = config.b;
        // Checked after the helper is built but before the configuration is created, so a missing
        // context fails here with a clear message.
        if(context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        l4.b_2.b_3 configuration = new l4.b_2.b_3(context, config.c, openHelper, false);
        return config.a.a(configuration);
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> i() {
        HashMap map = new HashMap();
        // ImageDao needs no type converters.
        map.put(ImageDao.class, Collections.emptyList());
        return map;
    }

    @Override
    public final List g() {
        // No automatic migrations are declared.
        return Arrays.asList(new i4.b_2[0]);
    }

    @Override
    public final Set<Class<? extends i4.a_2>> h() {
        return new HashSet<>();
    }

    @Override
    public final j_2 d() {
        return new j_2(this, new HashMap(0), new HashMap(0), "Image");
    }
}
