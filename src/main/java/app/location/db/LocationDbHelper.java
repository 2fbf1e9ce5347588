/*
 * Implements the SqlDatabase interface over Android SQLite: an inner SQLiteOpenHelper opens the
 * file, and the outer class runs queries, inserts, updates, deletes and transactions on the
 * resulting SQLiteDatabase. open() must be called first; it stores the DatabaseCallback and calls
 * getWritableDatabase, whose create, upgrade and downgrade hooks set the database field before
 * delegating. Most operations check isDatabaseOpen, catch exceptions and pass them to handleError,
 * which logs them, reports a full disk once and turns "no such table" into a DbException. Batch
 * inserts map @Column-annotated fields by reflection onto one compiled insert statement.
 */
package app.location.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteFullException;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import logging.Logger2;

import location.SdkContext;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Set;
import java.util.TreeMap;

import database.DatabaseCallback;
import database.DbException;
import database.DbValues;
import database.SqlDatabase;

import annotation.Column;

/**
 * Failure results: count2, delete, insert, insertWithConflict and update return -1; query and
 * rawQuery return null; the void methods do nothing when the database is not open.
 */
public final class LocationDbHelper implements SqlDatabase {

    /**
     * SQLiteOpenHelper子类，将建库与升降级回调转交给 DatabaseCallback
     */
    public static final class DbOpenHelper extends SQLiteOpenHelper {

        // 包含LocationDbHelper实例对象的引用
        public final LocationDbHelper locationDbHelper;

        // 保存 DatabaseCallback
        public DatabaseCallback callback;

        // 构造器
        public DbOpenHelper(final LocationDbHelper locationDbHelper, final String dbName, final int version) {
            // Uses the static SdkContext.appContext, so that must be set before any helper is
            // built.
            super(SdkContext.appContext, dbName, null, version);
            // Kept so that the open hooks below can set the outer helper's database field.
            this.locationDbHelper = locationDbHelper;
        }

        /**
         * Runs inside getWritableDatabase during open(). The database is assigned first so that
         * the callback's statements, which go through the outer helper's isDatabaseOpen check,
         * find it open. A null callback or a failing callback is only logged, so the open itself
         * still returns normally.
         */
        @Override
        public void onCreate(SQLiteDatabase db) {
            try {
                this.locationDbHelper.database = db;
                callback.onCreate();
            } catch (Exception e) {
                Logger2.logError(TAG, Logger2.getStackTraceString(e));
            }
        }

        /**
         * Overriding this replaces SQLiteOpenHelper's default, which throws when the stored
         * version is higher. The old and new version numbers are not passed to the callback.
         */
        @Override
        public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            try {
                this.locationDbHelper.database = db;
                callback.onDowngrade();
            } catch (Exception e) {
                Logger2.logError(TAG, Logger2.getStackTraceString(e));
            }
        }

        /**
         * Same pattern as onDowngrade: the version numbers are dropped and any callback failure is
         * logged without aborting the open.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            try {
                this.locationDbHelper.database = db;
                callback.onUpgrade();
            } catch (Exception e) {
                Logger2.logError(TAG, Logger2.getStackTraceString(e));
            }
        }
    }

    /**
     * 日志Tag
     */
    private static final String TAG = "LocationDbHelper";

    /**
     * SQLiteOpenHelper子类对象
     */
    public final DbOpenHelper helper;

    /**
     * SQLiteDatabase 数据库对象
     */
    public SQLiteDatabase database;

    /**
     * 标记是否已记录磁盘空间满异常，只会记录一次
     */
    public volatile boolean diskFullReported = false;

    /**
     * 构造器
     */
    public LocationDbHelper(final String dbName, final int version) {
        // Only the open helper is built here; no database file is opened until open() runs.
        this.helper = new DbOpenHelper(this, dbName, version);
    }

    /**
     * 将 DbValues 转换为 ContentValues
     */
    public static ContentValues toContentValues(final DbValues values) {

        // The first path passes the DbValues map to ContentValues' non-public HashMap constructor
        // via reflection, which avoids any per-type conversion.
        final HashMap map = values.map;
        ContentValues contentValues = null;
        try {
            Constructor<ContentValues> declaredConstructor = ContentValues.class.getDeclaredConstructor(HashMap.class);
            declaredConstructor.setAccessible(true);
            contentValues = declaredConstructor.newInstance(map);
        } catch (Exception e) {
            // 尝试第二种方案
            Logger2.logException(TAG, e);
            contentValues = null;
            try {
                // Fallback when reflection fails: entries are copied one at a time, chosen by the
                // value's simple class name. Null values and unlisted types, such as a Character,
                // are dropped. If this loop throws, the partly filled ContentValues is still
                // returned.
                contentValues = new ContentValues();
                for (String key : (Set<String>) map.keySet()) {
                    Object obj = map.get(key);
                    if (obj == null) {
                        continue;
                    }
                    Class<?> aClass = obj.getClass();
                    String simpleName = aClass.getSimpleName();
                    switch (simpleName) {
                        case "Byte":
                            contentValues.put(key, ((Byte) map.get(key)));
                            break;
                        case "Short":
                            contentValues.put(key, ((Short) map.get(key)));
                            break;
                        case "Integer":
                            contentValues.put(key, ((Integer) map.get(key)));
                            break;
                        case "Long":
                            contentValues.put(key, ((Long) map.get(key)));
                            break;
                        case "Float":
                            contentValues.put(key, ((Float) map.get(key)));
                            break;
                        case "Double":
                            contentValues.put(key, ((Double) map.get(key)));
                            break;
                        case "Boolean":
                            contentValues.put(key, ((Boolean) map.get(key)));
                            break;
                        case "String":
                            contentValues.put(key, ((String) map.get(key)));
                            break;
                        case "byte[]":
                            contentValues.put(key, ((byte[]) map.get(key)));
                            break;
                        default:
                            break;
                    }
                }
            } catch (Exception e1) {
                Logger2.logError(TAG, Logger2.getStackTraceString(e1));
            }
        }
        return contentValues;
    }

    /**
     * 生成 insert sql 语句
     */
    public static String buildInsertSql(final String table, final TreeMap map) {
        // Example: a map {1="lat", 2="lng"} with table "t" gives "insert into t(lat,lng) values
        // (?,?)". TreeMap yields values in ascending key order, so column order follows the
        // @Column index.
        StringBuffer insertSql = new StringBuffer();
        try {
            StringBuffer blank = new StringBuffer();
            insertSql.append("insert into ");
            insertSql.append(table);
            insertSql.append("(");
            Collection<String> values = map.values();
            for (String value : values) {
                insertSql.append(value);
                insertSql.append(",");
                blank.append("?,");
            }
            // Drops the trailing comma from both the column list and the placeholder list.
            insertSql.deleteCharAt(insertSql.length() - 1);
            blank.deleteCharAt(blank.length() - 1);
            insertSql.append(") values (");
            insertSql.append(blank);
            insertSql.append(")");
        } catch (Exception e) {
            Logger2.logException(TAG, e);
        }
        return insertSql.toString();
    }

    /**
     * 根据 @Column 注解，保存索引与列名的映射关系
     */
    public static TreeMap getColumnMap(final Class clazz) {
        // Keys are the boxed @Column indexes, sorted ascending. Two fields with the same index
        // leave only the one seen last. getDeclaredFields omits inherited fields, so annotations
        // on a superclass are not picked up.
        TreeMap map = new TreeMap();
        try {
            boolean isExist = false;
            Field[] fields = clazz.getDeclaredFields();
            for (Field field : fields) {
                Column col = field.getAnnotation(Column.class);
                if (col == null) {
                    continue;
                }
                map.put(col.index(), col.name());
                isExist = true;
            }
            if (!isExist) {
                Logger2.logError(TAG, "批量插入数据需要使用Column注解");
            }
        } catch (Exception e) {
            Logger2.logException(TAG, e);
        }
        return map;
    }

    /**
     * 在预编译SQLiteStatement中绑定对象字段
     */
    public static void bindFields(SQLiteStatement statement, Object model) {
        // A null list element is skipped without executing an insert.
        if (model == null) {
            return;
        }
        try {
            // Statement placeholders are numbered from 1, and each field is bound at its own
            // @Column index, so indexes must run 1..n in the order buildInsertSql produced. With
            // "lat" at index 1 and "lng" at index 2, lat fills the first ? and lng the second.
            Field[] fields = model.getClass().getDeclaredFields();
            for (Field field : fields) {
                // Only fields carrying @Column are bound; any other declared field is skipped.
                field.setAccessible(true);
                Column col = field.getAnnotation(Column.class);
                if (col == null) {
                    continue;
                }
                int index = col.index();
                Object value = field.get(model);
                String type = field.getType().getSimpleName();
                // Whole-number types go through toString and Long.parseLong, float and double
                // through Double.parseDouble, and boolean becomes 1 or 0. A field of any other
                // type, such as char, is not bound. A null boxed value throws at toString.
                switch (type) {
                    case "byte":
                    case "Byte":
                        statement.bindLong(index, Long.parseLong(value.toString()));
                        break;
                    case "short":
                    case "Short":
                        statement.bindLong(index, Long.parseLong(value.toString()));
                        break;
                    case "int":
                    case "Integer":
                        statement.bindLong(index, Long.parseLong(value.toString()));
                        break;
                    case "long":
                    case "Long":
                        statement.bindLong(index, Long.parseLong(value.toString()));
                        break;
                    case "float":
                    case "Float":
                        statement.bindDouble(index, Double.parseDouble(value.toString()));
                        break;
                    case "double":
                    case "Double":
                        statement.bindDouble(index, Double.parseDouble(value.toString()));
                        break;
                    case "boolean":
                    case "Boolean":
                        statement.bindLong(index, ((Boolean) value) ? 1 : 0);
                        break;
                    case "String":
                        statement.bindString(index, ((String) value));
                        break;
                    case "byte[]":
                    case "Byte[]":
                        statement.bindBlob(index, (byte[]) value);
                        break;
                    default:
                        break;
                }
            }
            // One executeInsert per model on the shared statement. Any exception in this method is
            // logged and costs only this row, so insertAll still commits the rest.
            statement.executeInsert();
        } catch (Exception e) {
            Logger2.logException(TAG, e);
        }
    }

    /**
     * 打开数据库，并设置建库及升降级回调
     */
    @Override
    public void open(final DatabaseCallback paramDatabaseCallback) {
        // The callback must be stored before getWritableDatabase, because that call may run
        // onCreate, onUpgrade or onDowngrade synchronously. If opening fails, database keeps its
        // prior value, null on a first open, so later calls fail isDatabaseOpen.
        try {
            this.helper.callback = paramDatabaseCallback;
            this.database = this.helper.getWritableDatabase();
        } catch (Exception e) {
            Logger2.logErrorWithException(TAG, "数据库打开失败", e);
        }
    }

    /**
     * 统计表记录数
     * @param table 表名
     */
    @Override
    public long count2(String table) {
        // -1 means not open or failed. count(*) always returns one row, so moveToFirst then
        // getLong(0) reads the total. The table name is concatenated into the SQL.
        long l = -1L;
        Cursor cursor = null;
        try {
            if (isDatabaseOpen()) {
                cursor = this.database.rawQuery("select count(*) from " + table, null);
                cursor.moveToFirst();
                long l1 = cursor.getLong(0);
                l = l1;
            }
        } catch (Exception e) {
            handleError(table, e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return l;
    }

    /**
     * 插入所有数据
     * @param table 表名
     * @param list 对象列表
     */
    @Override
    public void insertAll(String table, ArrayList list) {
        // 如果数据为空数据返回
        if (list == null || list.size() == 0) {
            return;
        }
        try {
            // The column layout comes from the first element's class only, while each element is
            // bound using its own declared fields, so the list is expected to hold one class.
            Class<?> clazz = list.get(0).getClass();
            TreeMap map = getColumnMap(clazz);
            String sql = buildInsertSql(table, map);
            // There is no isDatabaseOpen check here. A null database throws at beginTransaction,
            // that exception goes to handleError, and the finally block skips endTransaction.
            this.database.beginTransaction();
            SQLiteStatement statement = this.database.compileStatement(sql);
            for (Object obj:list) {
                bindFields(statement, obj);
            }
            // Reached even when single rows failed inside bindFields. Only an exception thrown in
            // this method itself, for example from compileStatement on bad SQL, skips this line
            // and rolls the whole batch back.
            this.database.setTransactionSuccessful();
        } catch (Exception e) {
            handleError(table, e);
        } finally {
            try {
                if (this.database != null) {
                    // Commits if setTransactionSuccessful ran and rolls back otherwise. A
                    // DbException thrown by handleError still propagates to the caller after this
                    // block.
                    this.database.endTransaction();
                }
            } catch (Exception e) {
                Logger2.logException(TAG, e);
            }
        }
    }

    /**
     * 执行 SQL 语句
     * @param sql SQL 语句
     */
    @Override
    public void execSql(String sql) {
        // Every failure is swallowed, including the DbException that handleError raises for a
        // missing table. execRaw is the variant that lets other errors out.
        try {
            if (isDatabaseOpen()) {
                this.database.execSQL(sql);
            }
        } catch (Exception e) {
            try {
                handleError(null, e);
            } catch (Exception e1) {
            }
        }
    }

    /**
     * 生成select查询
     * @param table 表名
     * @param columns 查询列
     * @param where 选择条件
     * @param whereArgs where参数
     * @param orderBy 排序
     * @param limits 条数限制
     * @return CursorProxy 对象，数据库未打开或出错时返回 null
     */
    @Override
    public CursorProxy query(String table, String[] columns, String where, String[] whereArgs,
                             String orderBy, String limits) {
        try {
            if (isDatabaseOpen()) {
                // The caller owns the returned proxy and must close it. groupBy and having are
                // always null. A DbException from handleError propagates instead of returning
                // null.
                Cursor cursor = database.query(table, columns, where, whereArgs, null, null, orderBy, limits);
                return new CursorProxy(cursor);
            }
        } catch (Exception e) {
            handleError(table, e);
        }
        return null;
    }

    /**
     * 执行 SQL 查询，返回 CursorProxy 对象
     * @param table 表名
     * @param selection 查询语句
     * @return CursorProxy 对象，数据库未打开或出错时返回 null
     */
    @Override
    public CursorProxy rawQuery(String table, String selection) {

        // read database
        try {
            if (isDatabaseOpen()) {
                // Here table is used only for error reporting. selection is the complete SQL
                // statement and runs with no bind arguments.
                Cursor cursor = this.database.rawQuery(selection, null);
                return new CursorProxy(cursor);
            }
        } catch (Exception e) {
            handleError(table, e);
        }
        return null;
    }

    /**
     * 删除表
     * @param table 表名
     */
    @Override
    public void dropTable(String table) {
        try {
            if (isDatabaseOpen()) {
                // The table name is appended unquoted. Any failure, including a DbException, is
                // swallowed.
                this.database.execSQL("DROP TABLE IF EXISTS ".concat(table));
            }
        } catch (Exception e) {
            try {
                handleError(table, e);
            } catch (Exception e1) {
            }
        }
    }

    /**
     * 删除符合条件的数据
     * @param table 表名
     * @param where 选择条件
     * @param whereArgs where参数
     * @return 影响的数据条数
     */
    @Override
    public int delete(String table, String where, String[] whereArgs) {
        // Returns -1 for a closed database or any failure; a missing table also gives -1 because
        // the DbException is swallowed here.
        try {
            if (isDatabaseOpen()) {
                return this.database.delete(table, where, whereArgs);
            }
        } catch (Exception e) {
            try {
                handleError(table, e);
            } catch (Exception e1) {
            }
        }
        return -1;
    }

    @Override
    public void beginTransaction() {
        // The three transaction wrappers only log failures and never call handleError, so a
        // disk-full error here is logged every time, not once.
        try {
            if (isDatabaseOpen()) {
                this.database.beginTransaction();
            }
        } catch (Exception e) {
            Logger2.logException(TAG, e);
        }
    }

    @Override
    public void setTransactionSuccessful() {
        try {
            if (isDatabaseOpen()) {
                this.database.setTransactionSuccessful();
            }
        } catch (Exception e) {
            Logger2.logException(TAG, e);
        }
    }

    @Override
    public void endTransaction() {
        try {
            if (isDatabaseOpen()) {
                this.database.endTransaction();
            }
        } catch (Exception e) {
            Logger2.logException(TAG, e);
        }
    }

    @Override
    public void execRaw(String sql) {
        // handleError can only throw a DbException, which is dropped here, or one of its own
        // internal failures, which is rethrown to the caller.
        try {
            if (isDatabaseOpen()) {
                this.database.execSQL(sql);
            }
        } catch (Exception e) {
            try {
                handleError(null, e);
            } catch (Exception e1) {
                // 只忽略 DbException，其余异常继续抛出
                if (!(e1 instanceof DbException)) {
                    throw e1;
                }
            }
        }
    }

    /**
     * 插入数据
     * @param table 表名
     * @param values 插入值
     * @return 新行ID，失败返回 -1
     */
    @Override
    public long insert(String table, DbValues values) {
        try {
            if (isDatabaseOpen()) {
                // SQLiteDatabase.insert catches SQL errors itself and returns -1, so errors such
                // as a missing table usually never reach handleError from this call.
                return this.database.insert(table, null, toContentValues(values));
            }
        } catch (Exception e) {
            handleError(table, e);
        }
        return -1L;
    }

    /**
     * 插入数据
     * @param table 表名
     * @param values 插入值
     * @param conflictAlgorithm 主键冲突策略
     * @return 新行ID，失败返回 -1
     */
    @Override
    public long insertWithConflict(String table, DbValues values, int conflictAlgorithm) {
        try {
            if (isDatabaseOpen()) {
                // conflictAlgorithm takes a SQLiteDatabase CONFLICT_* constant. Unlike insert,
                // insertWithOnConflict throws SQL errors, so a missing table raises DbException
                // here. With CONFLICT_IGNORE, a skipped row also returns -1.
                return this.database.insertWithOnConflict(table, null,
                        toContentValues(values), conflictAlgorithm);
            }
        } catch (Exception e) {
            handleError(table, e);
        }
        return -1L;
    }

    /**
     * 更新数据
     * @param table 表名
     * @param values 更新值
     * @param whereClause 选择器
     * @param whereArgs 参数
     */
    @Override
    public int update(String table, DbValues values, String whereClause, String[] whereArgs) {
        try {
            if (isDatabaseOpen()) {
                // Returns the number of rows changed. A DbException for a missing table propagates
                // to the caller.
                return this.database.update(table, toContentValues(values), whereClause, whereArgs);
            }
        } catch (Exception e) {
            handleError(table, e);
        }
        return -1;
    }

    /**
     * 数据库异常处理
     * @param table 表名
     * @param ex 异常
     */
    public void handleError(String table, Exception ex) {
        // The first SQLiteFullException sets the flag and falls through to be logged; later ones
        // return silently, so two disk-full errors produce one log entry. A SQLiteException whose
        // message contains "no such table" is logged and rethrown as DbException(table), where
        // table is null when called from execSql or execRaw. Other exceptions are only logged.
        try {
            if (ex instanceof android.database.sqlite.SQLiteFullException) {
                if (!this.diskFullReported) {
                    this.diskFullReported = true;
                } else {
                    return;
                }
            } else if ((ex instanceof android.database.sqlite.SQLiteException)
                    && ex.getMessage().contains("no such table")) {
                Logger2.logException(TAG, ex);
                throw new DbException(table);
            }
            Logger2.logException(TAG, ex);
        } catch (Throwable thrown) {
            // DbException 不在方法签名中声明，原样抛给调用方
            throw sneakyThrow(thrown);
        }
    }

    /**
     * 判断数据库是否打开
     */
    public boolean isDatabaseOpen() {
        // Each false result logs a new Exception, created only to record the caller's stack trace,
        // on every call.
        try {
            if (this.database == null) {
                Logger2.logError(TAG, Logger2.getStackTraceString(new Exception("database is null")));

                return false;
            }
            if (!this.database.isOpen()) {
                Logger2.logError(TAG, Logger2.getStackTraceString(new Exception("database not open")));
                return false;
            }
            return true;
        } catch (Exception paramThrowable) {
            return false;
        }
    }

    /**
     * Generic erasure makes the cast unchecked, so any Throwable leaves unchanged and undeclared.
     * The RuntimeException return type lets callers write "throw sneakyThrow(...)" so the compiler
     * sees the path end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
