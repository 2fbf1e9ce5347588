/*
 * Reads and writes FeatureUseBean rows through one RoomDatabase, treating isUpload = 0 as pending
 * and 1 as uploaded. The constructor builds insert, update and delete adapters plus two shared
 * delete statements, reused on every call. Write methods run between beginTransaction and
 * endTransaction and mark success only after the statement returns, so a throw rolls the change
 * back. Read methods map each cursor row to a new bean, closing the cursor and releasing the
 * pooled query in finally. One DateConverter maps both Date fields to Long timestamps and back, so
 * SQL date comparisons use its numbers.
 */
package com.milaren.asp.room;

import android.database.Cursor;

import app.database.DateConverter;

import com.milaren.asp.room.FeatureUseDao.DefaultImpls;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class FeatureUseDaoImpl implements FeatureUseDao {

    /**
     * Shared by every method and adapter; all transactions and queries in this class go through
     * it.
     */
    public final RoomDatabase database;

    /**
     * Built as an anonymous class so its bind can reach the converter field of this instance.
     */
    public final EntityInsertionAdapter<FeatureUseBean> insertionAdapter;

    /**
     * Matches rows by id alone; used only by delete(FeatureUseBean).
     */
    public final FeatureUseDeleteAdapter deleteAdapter;

    /**
     * Rewrites every column of the row whose id equals the bean's id.
     */
    public final EntityDeletionOrUpdateAdapter<FeatureUseBean> updateAdapter;

    /**
     * Takes no parameters; acquired and released around each deleterIsUpload call.
     */
    public final DeleteUploadedStatement deleteUploadedStatement;

    /**
     * Takes one statsDay bound, which deleteOldDate binds before executing.
     */
    public final DeleteOldStatement deleteOldStatement;

    /**
     * Field initializers run before the constructor body, so both anonymous adapters already see
     * this converter when they are created.
     */
    public final DateConverter converter = new DateConverter();

    public FeatureUseDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<FeatureUseBean>(database) {
            @Override
            public final String createQuery() {
                // nullif turns a bound id of 0 into NULL, so a bean with id 0 is stored with a
                // NULL id, which SQLite replaces with the next row id if id is an INTEGER PRIMARY
                // KEY; id 7 is stored as 7. OR ABORT makes a conflicting row throw instead of
                // replacing the old one.
                return "INSERT OR ABORT INTO `FeatureUseBean` (`id`,`statsDay`,`event`," +
                        "`click`,`IsUpload`,`edition`,`eventTarget`,`updateData`) VALUES (nullif" +
                        "(?, 0),?,?,?,?,?,?,?)";
            }

            // Binds all columns of the bean to the insert statement.
            @Override
            public final void bind(SupportSQLiteStatement stmt, FeatureUseBean value) {
                // Parameter numbers follow the column order in the INSERT text; changing one side
                // without the other writes values into the wrong columns.
                stmt.bindLong(1, value.getId());
                final Long _tmp;
                // A null converter result binds SQL NULL; passing it to bindLong would fail when
                // the null Long is unboxed.
                _tmp = converter.dateToTimestamp(value.getStatsDay());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, _tmp);
                }
                if (value.getEvent() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getEvent());
                }
                // click and isUpload are bound with no null check, so a number is always written
                // for them.
                stmt.bindLong(4, value.getClick());
                stmt.bindLong(5, value.getIsUpload());
                if (value.getEdition() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getEdition());
                }
                if (value.getEventTarget() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getEventTarget());
                }
                final Long _tmp_1;
                _tmp_1 = converter.dateToTimestamp(value.getUpdateData());
                if (_tmp_1 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, _tmp_1);
                }
            }
        };
        this.deleteAdapter = new FeatureUseDeleteAdapter(database);
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<FeatureUseBean>(database) {
            @Override
            public final String createQuery() {
                // A bean whose id matches no row updates nothing and raises no error.
                return "UPDATE OR ABORT `FeatureUseBean` SET `id` = ?,`statsDay` = ?,`event` = " +
                        "?,`click` = ?,`IsUpload` = ?,`edition` = ?,`eventTarget` = ?,`updateData`" +
                        " = ? WHERE `id` = ?";
            }

            // Binds all columns, then the id again for the WHERE clause.
            @Override
            public final void bind(SupportSQLiteStatement stmt, FeatureUseBean value) {
                stmt.bindLong(1, value.getId());
                final Long _tmp;
                _tmp = converter.dateToTimestamp(value.getStatsDay());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, _tmp);
                }
                if (value.getEvent() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getEvent());
                }
                stmt.bindLong(4, value.getClick());
                stmt.bindLong(5, value.getIsUpload());
                if (value.getEdition() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getEdition());
                }
                if (value.getEventTarget() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getEventTarget());
                }
                final Long _tmp_1;
                _tmp_1 = converter.dateToTimestamp(value.getUpdateData());
                if (_tmp_1 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, _tmp_1);
                }
                // Selects the target row; parameter 1 writes the same id back, so the key itself
                // is unchanged by this adapter.
                stmt.bindLong(9, value.getId());
            }
        };
        // Each statement is compiled once here; acquire hands it out and release returns it for
        // the next caller.
        this.deleteUploadedStatement = new DeleteUploadedStatement(database);
        this.deleteOldStatement = new DeleteOldStatement(database);
    }

    /**
     * Inserts the single given bean in its own transaction; a conflict throws before the success
     * mark, so endTransaction rolls back.
     */
    @Override
    public void insertAll(FeatureUseBean featureUseBean) {
        // Throws IllegalStateException when reached from a coroutine context inherited from a
        // suspending transaction, since this method blocks.
        database.assertNotSuspendingTransaction();
        // Runs the insert inside a transaction that is marked successful before it ends.
        database.beginTransaction();
        try {
            // The assigned row id is not returned to the caller.
            insertionAdapter.insert(featureUseBean);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Deletes the row carrying the bean's id; only the id is read, so other fields may be stale,
     * and an unknown id deletes nothing.
     */
    @Override
    public void delete(FeatureUseBean feature) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Acquire the shared statement, bind the id, execute, then release it.
            final SupportSQLiteStatement _stmt = deleteAdapter.acquire();
            // This inner finally returns the statement to the adapter even if execution throws,
            // before the outer finally ends the transaction.
            try {
                deleteAdapter.bind(_stmt, feature);
                _stmt.executeUpdateDelete();
            } finally {
                deleteAdapter.release(_stmt);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Updates each given bean by id in one transaction; if any update throws, none of them are
     * kept.
     */
    @Override
    public void update(FeatureUseBean... features) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handleMultiple binds and runs the UPDATE once per bean; its total of changed rows is
            // not returned.
            updateAdapter.handleMultiple(features);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Deletes all rows already marked uploaded and returns how many went, e.g. 5 when five rows
     * had IsUpload = 1, or 0 when none did.
     */
    @Override
    public int deleterIsUpload() {
        database.assertNotSuspendingTransaction();
        // Acquired before the transaction and released only after endTransaction, so the statement
        // stays held through the commit or rollback.
        final SupportSQLiteStatement _stmt = deleteUploadedStatement.acquire();
        database.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
            deleteUploadedStatement.release(_stmt);
        }
    }

    /**
     * Deletes uploaded rows whose statsDay is below dateTime and keeps pending rows of any age.
     * With uploaded rows at 100 and 200 and dateTime 150, only the 100 row goes and 1 is returned.
     * dateTime must use the same unit the converter writes for statsDay.
     */
    @Override
    public int deleteOldDate(long dateTime) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteOldStatement.acquire();
        // The comparison is strict, so a row whose statsDay equals dateTime is kept.
        _stmt.bindLong(1, dateTime);
        database.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
            deleteOldStatement.release(_stmt);
        }
    }

    /**
     * Returns every row, in no set order, as new beans; an empty table gives an empty list.
     */
    @Override
    public List<FeatureUseBean> getAll() {
        final String _sql = "SELECT * FROM FeatureUseBean";
        // No bound arguments; the pooled query object is handed back in the finally below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Indices are looked up by name once before the loop; a missing column throws before
            // any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfStatsDay = CursorUtil.getColumnIndexOrThrow(_cursor,
                    "statsDay");
            final int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
            final int _cursorIndexOfClick = CursorUtil.getColumnIndexOrThrow(_cursor, "click");
            final int _cursorIndexOfIsUpload = CursorUtil.getColumnIndexOrThrow(_cursor,
                    "IsUpload");
            final int _cursorIndexOfEdition = CursorUtil.getColumnIndexOrThrow(_cursor, "edition");
            final int _cursorIndexOfEventTarget = CursorUtil.getColumnIndexOrThrow(_cursor,
                    "eventTarget");
            final int _cursorIndexOfUpdateData = CursorUtil.getColumnIndexOrThrow(_cursor,
                    "updateData");
            // Sized from the row count so the list does not grow while it fills.
            final List<FeatureUseBean> _result = new ArrayList<FeatureUseBean>(
                    _cursor.getCount());
            while (_cursor.moveToNext()) {
                final FeatureUseBean _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final Date _tmpStatsDay;
                final Long _tmp;
                // A NULL statsDay reaches the converter as null instead of being read as 0 by
                // getLong.
                if (_cursor.isNull(_cursorIndexOfStatsDay)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfStatsDay);
                }
                // The converter decides the Date from the raw Long or null, so a NULL column never
                // turns into a timestamp of 0 here.
                _tmpStatsDay = converter.fromTimestamp(_tmp);
                final String _tmpEvent;
                if (_cursor.isNull(_cursorIndexOfEvent)) {
                    _tmpEvent = null;
                } else {
                    _tmpEvent = _cursor.getString(_cursorIndexOfEvent);
                }
                final int _tmpClick;
                _tmpClick = _cursor.getInt(_cursorIndexOfClick);
                final int _tmpIsUpload;
                _tmpIsUpload = _cursor.getInt(_cursorIndexOfIsUpload);
                final String _tmpEdition;
                if (_cursor.isNull(_cursorIndexOfEdition)) {
                    _tmpEdition = null;
                } else {
                    _tmpEdition = _cursor.getString(_cursorIndexOfEdition);
                }
                final String _tmpEventTarget;
                if (_cursor.isNull(_cursorIndexOfEventTarget)) {
                    _tmpEventTarget = null;
                } else {
                    _tmpEventTarget = _cursor.getString(_cursorIndexOfEventTarget);
                }
                final Date _tmpUpdateData;
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfUpdateData)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfUpdateData);
                }
                _tmpUpdateData = converter.fromTimestamp(_tmp_1);
                // Arguments follow the bean constructor's parameter order; the same mapping
                // repeats in the three getUnLoad methods and must change with it.
                _item = new FeatureUseBean(_tmpId,_tmpStatsDay,_tmpEvent,_tmpClick,_tmpIsUpload
                        ,_tmpEdition,_tmpEventTarget,_tmpUpdateData);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs on both return and throw, so the cursor is closed and the pooled query released
            // either way.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Counts pending rows for one event with statsDay at or after dateTime; for pending rows of
     * event "x" at 50, 150 and 250 and dateTime 150 it returns 2. A null event binds NULL, and
     * event = NULL is never true in SQL, so the count is 0.
     */
    @Override
    public int getAll4Data(long dateTime, String event) {
        final String _sql = "SELECT COUNT(*) FROM FeatureUseBean where isUpload = 0 and event=" +
                "(?)  and statsDay >= (?)  ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (event == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, event);
        }
        _argIndex = 2;
        // Compared with >=, so a row at exactly dateTime is counted.
        _statement.bindLong(_argIndex, dateTime);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _result;
            // COUNT(*) yields one row even with no matches, so the 0 fallback only covers an empty
            // cursor.
            if(_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns up to limit pending rows of any edition, oldest statsDay first; SQLite sorts NULL
     * statsDay before all timestamps. A limit of 0 gives an empty list and a negative limit
     * returns every pending row.
     */
    @Override
    public List<FeatureUseBean> getUnLoad(int limit) {
        // isUpload and IsUpload name the same column because SQLite ignores case in column names.
        final String _sql = "SELECT * FROM FeatureUseBean where isUpload = 0  order by statsDay limit (?)  ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, limit);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfStatsDay = CursorUtil.getColumnIndexOrThrow(_cursor,
                    "statsDay");
            final int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
            final int _cursorIndexOfClick = CursorUtil.getColumnIndexOrThrow(_cursor, "click");
            final int _cursorIndexOfIsUpload = CursorUtil.getColumnIndexOrThrow(_cursor,
                    "IsUpload");
            final int _cursorIndexOfEdition = CursorUtil.getColumnIndexOrThrow(_cursor, "edition");
            final int _cursorIndexOfEventTarget = CursorUtil.getColumnIndexOrThrow(_cursor,
                    "eventTarget");
            final int _cursorIndexOfUpdateData = CursorUtil.getColumnIndexOrThrow(_cursor,
                    "updateData");
            final List<FeatureUseBean> _result = new ArrayList<FeatureUseBean>(
                    _cursor.getCount());
            while (_cursor.moveToNext()) {
                final FeatureUseBean _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final Date _tmpStatsDay;
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfStatsDay)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfStatsDay);
                }
                _tmpStatsDay = converter.fromTimestamp(_tmp);
                final String _tmpEvent;
                if (_cursor.isNull(_cursorIndexOfEvent)) {
                    _tmpEvent = null;
                } else {
                    _tmpEvent = _cursor.getString(_cursorIndexOfEvent);
                }
                final int _tmpClick;
                _tmpClick = _cursor.getInt(_cursorIndexOfClick);
                final int _tmpIsUpload;
                _tmpIsUpload = _cursor.getInt(_cursorIndexOfIsUpload);
                final String _tmpEdition;
                if (_cursor.isNull(_cursorIndexOfEdition)) {
                    _tmpEdition = null;
                } else {
                    _tmpEdition = _cursor.getString(_cursorIndexOfEdition);
                }
                final String _tmpEventTarget;
                if (_cursor.isNull(_cursorIndexOfEventTarget)) {
                    _tmpEventTarget = null;
                } else {
                    _tmpEventTarget = _cursor.getString(_cursorIndexOfEventTarget);
                }
                final Date _tmpUpdateData;
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfUpdateData)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfUpdateData);
                }
                _tmpUpdateData = converter.fromTimestamp(_tmp_1);
                _item = new FeatureUseBean(_tmpId,_tmpStatsDay,_tmpEvent,_tmpClick,_tmpIsUpload
                        ,_tmpEdition,_tmpEventTarget,_tmpUpdateData);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Like getUnLoad, but only for pending rows whose edition is 'asp', empty or NULL, so rows
     * stored without an edition land here.
     */
    @Override
    public List<FeatureUseBean> getUnLoad4Asp(int limit) {
        // The is null test is needed because edition = '' does not match NULL; without it rows
        // with no edition would be left out of both edition queries.
        final String _sql = "SELECT * FROM FeatureUseBean where isUpload = 0 and (edition = 'asp' " +
                "or edition = '' or edition is null) order by statsDay limit (?)  ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, limit);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfStatsDay = CursorUtil.getColumnIndexOrThrow(_cursor,
                    "statsDay");
            final int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
            final int _cursorIndexOfClick = CursorUtil.getColumnIndexOrThrow(_cursor, "click");
            final int _cursorIndexOfIsUpload = CursorUtil.getColumnIndexOrThrow(_cursor,
                    "IsUpload");
            final int _cursorIndexOfEdition = CursorUtil.getColumnIndexOrThrow(_cursor, "edition");
            final int _cursorIndexOfEventTarget = CursorUtil.getColumnIndexOrThrow(_cursor,
                    "eventTarget");
            final int _cursorIndexOfUpdateData = CursorUtil.getColumnIndexOrThrow(_cursor,
                    "updateData");
            final List<FeatureUseBean> _result = new ArrayList<FeatureUseBean>(
                    _cursor.getCount());
            while (_cursor.moveToNext()) {
                final FeatureUseBean _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final Date _tmpStatsDay;
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfStatsDay)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfStatsDay);
                }
                _tmpStatsDay = converter.fromTimestamp(_tmp);
                final String _tmpEvent;
                if (_cursor.isNull(_cursorIndexOfEvent)) {
                    _tmpEvent = null;
                } else {
                    _tmpEvent = _cursor.getString(_cursorIndexOfEvent);
                }
                final int _tmpClick;
                _tmpClick = _cursor.getInt(_cursorIndexOfClick);
                final int _tmpIsUpload;
                _tmpIsUpload = _cursor.getInt(_cursorIndexOfIsUpload);
                final String _tmpEdition;
                if (_cursor.isNull(_cursorIndexOfEdition)) {
                    _tmpEdition = null;
                } else {
                    _tmpEdition = _cursor.getString(_cursorIndexOfEdition);
                }
                final String _tmpEventTarget;
                if (_cursor.isNull(_cursorIndexOfEventTarget)) {
                    _tmpEventTarget = null;
                } else {
                    _tmpEventTarget = _cursor.getString(_cursorIndexOfEventTarget);
                }
                final Date _tmpUpdateData;
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfUpdateData)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfUpdateData);
                }
                _tmpUpdateData = converter.fromTimestamp(_tmp_1);
                _item = new FeatureUseBean(_tmpId,_tmpStatsDay,_tmpEvent,_tmpClick,_tmpIsUpload
                        ,_tmpEdition,_tmpEventTarget,_tmpUpdateData);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Like getUnLoad, limited to pending rows whose edition is exactly 'asp_lite'; it never
     * overlaps getUnLoad4Asp, and rows with any other edition come back only from getUnLoad.
     */
    @Override
    public List<FeatureUseBean> getUnLoad4Lite(int limit) {
        final String _sql = "SELECT * FROM FeatureUseBean where isUpload = 0 and edition = 'asp_l" +
                "ite'  order by statsDay limit (?)  ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, limit);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfStatsDay = CursorUtil.getColumnIndexOrThrow(_cursor,
                    "statsDay");
            final int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
            final int _cursorIndexOfClick = CursorUtil.getColumnIndexOrThrow(_cursor, "click");
            final int _cursorIndexOfIsUpload = CursorUtil.getColumnIndexOrThrow(_cursor,
                    "IsUpload");
            final int _cursorIndexOfEdition = CursorUtil.getColumnIndexOrThrow(_cursor, "edition");
            final int _cursorIndexOfEventTarget = CursorUtil.getColumnIndexOrThrow(_cursor,
                    "eventTarget");
            final int _cursorIndexOfUpdateData = CursorUtil.getColumnIndexOrThrow(_cursor,
                    "updateData");
            final List<FeatureUseBean> _result = new ArrayList<FeatureUseBean>(
                    _cursor.getCount());
            while (_cursor.moveToNext()) {
                final FeatureUseBean _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final Date _tmpStatsDay;
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfStatsDay)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfStatsDay);
                }
                _tmpStatsDay = converter.fromTimestamp(_tmp);
                final String _tmpEvent;
                if (_cursor.isNull(_cursorIndexOfEvent)) {
                    _tmpEvent = null;
                } else {
                    _tmpEvent = _cursor.getString(_cursorIndexOfEvent);
                }
                final int _tmpClick;
                _tmpClick = _cursor.getInt(_cursorIndexOfClick);
                final int _tmpIsUpload;
                _tmpIsUpload = _cursor.getInt(_cursorIndexOfIsUpload);
                final String _tmpEdition;
                if (_cursor.isNull(_cursorIndexOfEdition)) {
                    _tmpEdition = null;
                } else {
                    _tmpEdition = _cursor.getString(_cursorIndexOfEdition);
                }
                final String _tmpEventTarget;
                if (_cursor.isNull(_cursorIndexOfEventTarget)) {
                    _tmpEventTarget = null;
                } else {
                    _tmpEventTarget = _cursor.getString(_cursorIndexOfEventTarget);
                }
                final Date _tmpUpdateData;
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfUpdateData)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfUpdateData);
                }
                _tmpUpdateData = converter.fromTimestamp(_tmp_1);
                _item = new FeatureUseBean(_tmpId,_tmpStatsDay,_tmpEvent,_tmpClick,_tmpIsUpload
                        ,_tmpEdition,_tmpEventTarget,_tmpUpdateData);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Counts all pending rows regardless of event, edition or date, e.g. 3 when three rows have
     * isUpload = 0, and 0 for an empty table.
     */
    @Override
    public int queryCount4IsUpload() {
        final String _sql = " SELECT COUNT(*) FROM FeatureUseBean where isUpload = 0 ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _result;
            if(_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Delegates to the interface's default implementation inside one transaction.
    @Override
    public void update(List<FeatureUseBean> list) {
        // Whatever DefaultImpls.update does with this DAO and the list shares this one
        // transaction: nested beginTransaction calls from this DAO's methods commit only when this
        // outer one ends, and a throw rolls all of it back.
        database.beginTransaction();
        try {
            DefaultImpls.update(this, list);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
