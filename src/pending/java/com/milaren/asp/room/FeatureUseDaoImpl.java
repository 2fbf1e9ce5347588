package com.milaren.asp.room;

import android.database.Cursor;

import app.database.DateConverter;

import com.milaren.asp.room.FeatureUseDao.FeatureUseDaoUpdater;

import app.tasks.g_2;
import app.tasks.h_2;
import app.tasks.q_2;
import app.tasks.s_2;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room-style DAO for the FeatureUseBean table. Dates are stored as timestamps produced by the
 * converter, and rows move from pending (IsUpload = 0) to uploaded (IsUpload = 1).
 */
public final class FeatureUseDaoImpl implements FeatureUseDao {

    public final q_2 database;

    public final h_2 insertionAdapter;

    public final FeatureUseDeleteAdapter deleteAdapter;

    public final g_2<FeatureUseBean> updateAdapter;

    public final DeleteUploadedStatement deleteUploadedStatement;

    public final DeleteOldStatement deleteOldStatement;

    public final DateConverter converter = new DateConverter();

    public FeatureUseDaoImpl(q_2 database) {
        this.database = database;
        this.insertionAdapter = new h_2(database) {
            @Override
            public final String b() {
                // nullif turns a bound id of 0 into NULL, so a new bean with id 0 is not written
                // with id 0. OR ABORT makes a constraint conflict fail this statement instead of
                // replacing the row.
                return "INSERT OR ABORT INTO `FeatureUseBean` (`id`,`statsDay`,`event`," +
                        "`click`,`IsUpload`,`edition`,`eventTarget`,`updateData`) VALUES (nullif" +
                        "(?, 0),?,?,?,?,?,?,?)";
            }

            // Binds all columns of the bean to the insert statement.
            @Override
            public final void d(SupportSQLiteStatement stmt, Object item) {
                FeatureUseBean value = (FeatureUseBean) item;
                stmt.K(1, value.getId());
                final Long _tmp;
                // A null statsDay is stored as SQL NULL. Queries that order by statsDay then place
                // such rows first in ascending order.
                _tmp = converter.dateToTimestamp(value.getStatsDay());
                if (_tmp == null) {
                    stmt.b0(2);
                } else {
                    stmt.K(2, _tmp);
                }
                if (value.getEvent() == null) {
                    stmt.b0(3);
                } else {
                    stmt.q(3, value.getEvent());
                }
                stmt.K(4, value.getClick());
                stmt.K(5, value.getIsUpload());
                if (value.getEdition() == null) {
                    stmt.b0(6);
                } else {
                    stmt.q(6, value.getEdition());
                }
                if (value.getEventTarget() == null) {
                    stmt.b0(7);
                } else {
                    stmt.q(7, value.getEventTarget());
                }
                final Long _tmp_1;
                _tmp_1 = converter.dateToTimestamp(value.getUpdateData());
                if (_tmp_1 == null) {
                    stmt.b0(8);
                } else {
                    stmt.K(8, _tmp_1);
                }
            }
        };
        // The delete adapter matches on id alone, so the other bean fields have no effect on which
        // row goes.
        this.deleteAdapter = new FeatureUseDeleteAdapter(database);
        this.updateAdapter = new g_2<FeatureUseBean>(database) {
            @Override
            public final String b() {
                // The id is bound both as a SET value and in the WHERE clause, so a row only
                // changes when a row with that id already exists. Zero matches is not an error.
                return "UPDATE OR ABORT `FeatureUseBean` SET `id` = ?,`statsDay` = ?,`event` = " +
                        "?,`click` = ?,`IsUpload` = ?,`edition` = ?,`eventTarget` = ?,`updateData`" +
                        " = ? WHERE `id` = ?";
            }

            // Binds all columns, then the id again for the WHERE clause.
            @Override
            public final void d(SupportSQLiteStatement stmt, Object item) {
                FeatureUseBean value = (FeatureUseBean) item;
                stmt.K(1, value.getId());
                final Long _tmp;
                _tmp = converter.dateToTimestamp(value.getStatsDay());
                if (_tmp == null) {
                    stmt.b0(2);
                } else {
                    stmt.K(2, _tmp);
                }
                if (value.getEvent() == null) {
                    stmt.b0(3);
                } else {
                    stmt.q(3, value.getEvent());
                }
                stmt.K(4, value.getClick());
                stmt.K(5, value.getIsUpload());
                if (value.getEdition() == null) {
                    stmt.b0(6);
                } else {
                    stmt.q(6, value.getEdition());
                }
                if (value.getEventTarget() == null) {
                    stmt.b0(7);
                } else {
                    stmt.q(7, value.getEventTarget());
                }
                final Long _tmp_1;
                _tmp_1 = converter.dateToTimestamp(value.getUpdateData());
                if (_tmp_1 == null) {
                    stmt.b0(8);
                } else {
                    stmt.K(8, _tmp_1);
                }
                // Parameter 9 must stay in step with the WHERE placeholder. Binding a different
                // value here would target another row.
                stmt.K(9, value.getId());
            }
        };
        this.deleteUploadedStatement = new DeleteUploadedStatement(database);
        this.deleteOldStatement = new DeleteOldStatement(database);
    }

    @Override
    public void insertAll(FeatureUseBean featureUseBean) {
        database.b();
        // Runs the insert inside a transaction that is marked successful before it ends.
        database.c();
        try {
            // Any exception skips o(), so the finally block ends the transaction without it being
            // marked successful.
            insertionAdapter.e(featureUseBean);
            database.o();
        } finally {
            database.f();
        }
    }

    @Override
    public void delete(FeatureUseBean feature) {
        database.b();
        database.c();
        try {
            // Acquire the shared statement, bind the id, execute, then release it.
            final SupportSQLiteStatement _stmt = deleteAdapter.a();
            try {
                deleteAdapter.d(_stmt, feature);
                _stmt.t();
            } finally {
                deleteAdapter.c(_stmt);
            }
            database.o();
        } finally {
            database.f();
        }
    }

    @Override
    public void update(FeatureUseBean... features) {
        database.b();
        database.c();
        try {
            // One statement is rebound and run for every bean. With an empty array, no update runs
            // and the empty transaction still commits.
            final SupportSQLiteStatement _stmt = updateAdapter.a();
            try {
                for (FeatureUseBean feature : features) {
                    updateAdapter.d(_stmt, feature);
                    _stmt.t();
                }
            } finally {
                updateAdapter.c(_stmt);
            }
            database.o();
        } finally {
            database.f();
        }
    }

    /**
     * Removes every uploaded row regardless of date and returns the number of rows deleted.
     */
    @Override
    public int deleterIsUpload() {
        database.b();
        // Here the statement is acquired before the transaction starts and released only after
        // f(). That order keeps it held for the whole transaction.
        final SupportSQLiteStatement _stmt = deleteUploadedStatement.a();
        database.c();
        try {
            final int _result = _stmt.t();
            database.o();
            return _result;
        } finally {
            database.f();
            deleteUploadedStatement.c(_stmt);
        }
    }

    /**
     * dateTime must use the same unit as the converter's dateToTimestamp output, because it is
     * compared directly with stored statsDay values.
     */
    @Override
    public int deleteOldDate(long dateTime) {
        database.b();
        final SupportSQLiteStatement _stmt = deleteOldStatement.a();
        // Only uploaded rows older than dateTime are deleted. Pending rows are kept whatever their
        // age.
        _stmt.K(1, dateTime);
        database.c();
        try {
            final int _result = _stmt.t();
            database.o();
            return _result;
        } finally {
            database.f();
            deleteOldStatement.c(_stmt);
        }
    }

    @Override
    public List<FeatureUseBean> getAll() {
        final String _sql = "SELECT * FROM FeatureUseBean";
        final s_2 _statement = s_2.c(0, _sql);
        database.b();
        // The cursor and statement are both closed in finally, so an exception while mapping rows
        // does not leak them.
        final Cursor _cursor = DBUtil.b(database, _statement, false);
        try {
            final int _cursorIndexOfId = CursorUtil.b(_cursor, "id");
            final int _cursorIndexOfStatsDay = CursorUtil.b(_cursor,
                    "statsDay");
            final int _cursorIndexOfEvent = CursorUtil.b(_cursor, "event");
            final int _cursorIndexOfClick = CursorUtil.b(_cursor, "click");
            final int _cursorIndexOfIsUpload = CursorUtil.b(_cursor,
                    "IsUpload");
            final int _cursorIndexOfEdition = CursorUtil.b(_cursor, "edition");
            final int _cursorIndexOfEventTarget = CursorUtil.b(_cursor,
                    "eventTarget");
            final int _cursorIndexOfUpdateData = CursorUtil.b(_cursor,
                    "updateData");
            // The list is presized to the row count. An empty table yields an empty list, never
            // null.
            final List<FeatureUseBean> _result = new ArrayList<FeatureUseBean>(
                    _cursor.getCount());
            while (_cursor.moveToNext()) {
                final FeatureUseBean _item;
                final int _tmpId;
                // The id is read as an int, so ids beyond the int range would not round-trip.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final Date _tmpStatsDay;
                final Long _tmp;
                // NULL timestamps are passed to the converter as null rather than read as 0.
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
            _statement.o();
        }
    }

    @Override
    public int getAll4Data(long dateTime, String event) {
        final String _sql = "SELECT COUNT(*) FROM FeatureUseBean where isUpload = 0 and event=" +
                "(?)  and statsDay >= (?)  ";
        final s_2 _statement = s_2.c(2, _sql);
        int _argIndex = 1;
        // A null event binds NULL, and `event = NULL` never matches in SQL, so the result is then
        // 0.
        if (event == null) {
            _statement.b0(_argIndex);
        } else {
            _statement.q(_argIndex, event);
        }
        _argIndex = 2;
        _statement.K(_argIndex, dateTime);
        database.b();
        final Cursor _cursor = DBUtil.b(database, _statement, false);
        try {
            final int _result;
            // COUNT(*) always returns one row. The fallback to 0 covers only a cursor with no
            // first row.
            if(_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.o();
        }
    }

    /**
     * Returns at most limit pending rows, oldest statsDay first. In SQLite a negative limit means
     * no limit.
     */
    @Override
    public List<FeatureUseBean> getUnLoad(int limit) {
        final String _sql = "SELECT * FROM FeatureUseBean where isUpload = 0  order by statsDay limit (?)  ";
        final s_2 _statement = s_2.c(1, _sql);
        int _argIndex = 1;
        _statement.K(_argIndex, limit);
        database.b();
        final Cursor _cursor = DBUtil.b(database, _statement, false);
        try {
            final int _cursorIndexOfId = CursorUtil.b(_cursor, "id");
            final int _cursorIndexOfStatsDay = CursorUtil.b(_cursor,
                    "statsDay");
            final int _cursorIndexOfEvent = CursorUtil.b(_cursor, "event");
            final int _cursorIndexOfClick = CursorUtil.b(_cursor, "click");
            final int _cursorIndexOfIsUpload = CursorUtil.b(_cursor,
                    "IsUpload");
            final int _cursorIndexOfEdition = CursorUtil.b(_cursor, "edition");
            final int _cursorIndexOfEventTarget = CursorUtil.b(_cursor,
                    "eventTarget");
            final int _cursorIndexOfUpdateData = CursorUtil.b(_cursor,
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
            _statement.o();
        }
    }

    @Override
    public List<FeatureUseBean> getUnLoad4Asp(int limit) {
        // Rows with edition 'asp', an empty edition or a NULL edition all count as asp rows.
        // Narrowing this filter would leave those rows pending forever.
        final String _sql = "SELECT * FROM FeatureUseBean where isUpload = 0 and (edition = 'asp' " +
                "or edition = '' or edition is null) order by statsDay limit (?)  ";
        final s_2 _statement = s_2.c(1, _sql);
        int _argIndex = 1;
        _statement.K(_argIndex, limit);
        database.b();
        final Cursor _cursor = DBUtil.b(database, _statement, false);
        try {
            final int _cursorIndexOfId = CursorUtil.b(_cursor, "id");
            final int _cursorIndexOfStatsDay = CursorUtil.b(_cursor,
                    "statsDay");
            final int _cursorIndexOfEvent = CursorUtil.b(_cursor, "event");
            final int _cursorIndexOfClick = CursorUtil.b(_cursor, "click");
            final int _cursorIndexOfIsUpload = CursorUtil.b(_cursor,
                    "IsUpload");
            final int _cursorIndexOfEdition = CursorUtil.b(_cursor, "edition");
            final int _cursorIndexOfEventTarget = CursorUtil.b(_cursor,
                    "eventTarget");
            final int _cursorIndexOfUpdateData = CursorUtil.b(_cursor,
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
            _statement.o();
        }
    }

    @Override
    public List<FeatureUseBean> getUnLoad4Lite(int limit) {
        // Only rows with exactly 'asp_lite' match. Unlike the asp query, NULL or empty editions
        // are excluded.
        final String _sql = "SELECT * FROM FeatureUseBean where isUpload = 0 and edition = 'asp_l" +
                "ite'  order by statsDay limit (?)  ";
        final s_2 _statement = s_2.c(1, _sql);
        int _argIndex = 1;
        _statement.K(_argIndex, limit);
        database.b();
        final Cursor _cursor = DBUtil.b(database, _statement, false);
        try {
            final int _cursorIndexOfId = CursorUtil.b(_cursor, "id");
            final int _cursorIndexOfStatsDay = CursorUtil.b(_cursor,
                    "statsDay");
            final int _cursorIndexOfEvent = CursorUtil.b(_cursor, "event");
            final int _cursorIndexOfClick = CursorUtil.b(_cursor, "click");
            final int _cursorIndexOfIsUpload = CursorUtil.b(_cursor,
                    "IsUpload");
            final int _cursorIndexOfEdition = CursorUtil.b(_cursor, "edition");
            final int _cursorIndexOfEventTarget = CursorUtil.b(_cursor,
                    "eventTarget");
            final int _cursorIndexOfUpdateData = CursorUtil.b(_cursor,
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
            _statement.o();
        }
    }

    @Override
    public int queryCount4IsUpload() {
        // SQLite column names are case-insensitive, so isUpload here and IsUpload in the schema
        // name the same column.
        final String _sql = " SELECT COUNT(*) FROM FeatureUseBean where isUpload = 0 ";
        final s_2 _statement = s_2.c(0, _sql);
        database.b();
        final Cursor _cursor = DBUtil.b(database, _statement, false);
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
            _statement.o();
        }
    }

    // Delegates to the interface's default implementation inside one transaction.
    @Override
    public void update(List<FeatureUseBean> list) {
        // All list updates run in one transaction, so a failure partway through commits none of
        // them.
        database.c();
        try {
            FeatureUseDaoUpdater.update(this, list);
            database.o();
        } finally {
            database.f();
        }
    }
}
