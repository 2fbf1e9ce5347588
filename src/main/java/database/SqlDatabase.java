package database;

import java.util.ArrayList;

import app.location.db.CursorProxy;

/**
 * A database of the location stack: opened with a callback that builds its tables, queried through
 * CursorProxy, written with DbValues.
 */
public interface SqlDatabase {

    void open(DatabaseCallback callback);

    long count2(String table);

    void insertAll(String table, ArrayList list);

    void execSql(String sql);

    CursorProxy query(String table, String[] columns, String where, String[] whereArgs, String orderBy, String limits);

    CursorProxy rawQuery(String table, String selection);

    void dropTable(String table);

    int delete(String table, String where, String[] whereArgs);

    void beginTransaction();

    void setTransactionSuccessful();

    void endTransaction();

    void execRaw(String sql);

    long insert(String table, DbValues values);

    long insertWithConflict(String table, DbValues values, int conflictAlgorithm);

    int update(String table, DbValues values, String whereClause, String[] whereArgs);
}
