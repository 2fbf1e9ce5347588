/*
 * Lazily created shared wrapper around one SQL database file named after the SDK channel plus
 * "_uptunnel.db". Each query or update catches DbException, logs it, tries to create the tables
 * again and returns a neutral result of 0, 0L or null. Tables are created from the open listener's
 * create and upgrade callbacks and from these retries, which stop after three per instance.
 */
package app.tunnel.db;

import app.location.db.CursorProxy;
import app.location.db.DbHelperProvider;
import app.sdkinfo.SdkInfo;
import app.sql.SqlStatements;
import logging.Logger2;

import app.core.CoroutineLauncher;

import app.database.DatabaseProvider;
import app.database.DbException;
import app.database.SqlDatabase;

public final class DbHelper {
   /**
    * volatile so the double-checked locking in getInstance never hands out a half-built helper.
    */
   public static volatile DbHelper instance;
   public static final Object instanceLock = new Object();
   public SqlDatabase database;
   /**
    * Counts table-creation retries after failures; it is never reset, so once it reaches three
    * later failures only log.
    */
   public int retryCount;

   public DbHelper() {
      DatabaseProvider provider = CoroutineLauncher.databaseProvider;
      String channel = SdkInfo.getChannel().concat("_uptunnel.db");
      this.database = ((DbHelperProvider) provider).getHelper(2, channel);
      // The listener keeps this helper, so its create and upgrade callbacks build tables here.
      this.database.setCallback(new DbOpenListener(this));
   }

   public static DbHelper getInstance() {
      // Any Throwable during construction is logged and swallowed; callers then get null and a
      // later call tries again.
      try {
         if (instance == null) {
            synchronized (instanceLock) {
               if (instance == null) {
                   instance = new DbHelper();
               }
            }
         }
      } catch (Throwable e) {
         Logger2.logErrorWithMessage("DBProvider", "uptunnel database error:", e);
      }
      return instance;
   }

   public final int update(String table, String whereClause, String[] whereArgs) {
      int updateCount;
      try {
         updateCount = this.database.update(table, whereClause, whereArgs);
      } catch (DbException e) {
         Logger2.logErrorWithMessage("DBProvider", e.getMessage(), e);
         this.retryCreateTables();
         updateCount = 0;
      }

      return updateCount;
   }

   public final long queryLong(String query) {
      long result;
      try {
         result = this.database.queryLong(query);
      } catch (DbException e) {
         Logger2.logErrorWithMessage("DBProvider", e.getMessage(), e);
         this.retryCreateTables();
         result = 0L;
      }

      return result;
   }

   public final CursorProxy query(String table, String[] columns, String selection, String[] selectionArgs, String orderBy, String limit) {
      CursorProxy result;
      try {
         result = this.database.query(table, columns, selection, selectionArgs, orderBy, limit);
      } catch (DbException e) {
         Logger2.logErrorWithMessage("DBProvider", e.getMessage(), e);
         this.retryCreateTables();
         // A failed query returns null, so callers must check before using the cursor.
         result = null;
      }

      return result;
   }

   public final CursorProxy rawQuery(String sql, String selectionArgs) {
      CursorProxy result;
      try {
          result = this.database.rawQuery(sql, selectionArgs);
      } catch (DbException e) {
         Logger2.logErrorWithMessage("DBProvider", e.getMessage(), e);
         this.retryCreateTables();
         result = null;
      }

      return result;
   }

   /**
    * synchronized so callbacks and retries don't interleave statements; a null database skips
    * creation, and any exception stops the remaining statements and is only logged.
    */
   public final synchronized void createTables() {
      try {
          if (this.database != null) {
            this.database.execSQL("create table if not exists count (ID integer PRIMARY KEY AUTOINCREMENT NOT NULL, type integer, value integer, time long)");
            this.database.execSQL(SqlStatements.createTable("event"));
            this.database.execSQL(SqlStatements.createTable("key_log"));
            this.database.execSQL(SqlStatements.createTable("log"));
            this.database.execSQL(SqlStatements.createTable("data_block"));
         }
      } catch (Exception e) {
         Logger2.logErrorWithMessage("DBProvider", "create uptunnel table error:", e);
      }
   }

   public final void retryCreateTables() {
      if (this.retryCount < 3) {
          ++this.retryCount;
         this.createTables();
      }
   }
}
