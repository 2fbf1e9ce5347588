/*
 * Maps annotated objects to SQLite rows by reflection. TableInfo on a class gives the table name
 * and which class's fields to read, and ColumnInfo on a field gives the column name and a type
 * code. insert and update turn an object into ContentValues. query turns each result row back into
 * a new object through fromCursor. All three lock on config and share the one database field,
 * which each operation closes and resets to null when it finishes, so every call opens its own
 * handle.
 */
package app.map;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import logging.Logger2;

/**
 * 操作数据库的类
 *
 */
public final class SqlEntityStore {
    /**
     * Shared by all operations and reset to null in their finally blocks, so a handle is never
     * kept between calls.
     */
    public SQLiteDatabase database;
    /**
     * Also the lock that every operation synchronizes on, so inserts, queries and updates sharing
     * this object run one at a time.
     */
    public final DeviceIdentity config;
    /**
     * Stays null if construction fails. Later opens then throw inside their try blocks, the
     * failure is logged, and the operation does nothing.
     */
    public DatabaseHelper openHelper;

    public static final HashMap cache = new HashMap();

    /**
     * 构造 SQLiteHelper
     */
    public SqlEntityStore(Context context, DeviceIdentity config) {
        try {
            Context applicationContext = context.getApplicationContext();
            // The name is read before prepare() runs, and both happen before the helper is built
            // with schema version 1.
            String name = config.getName();
            config.prepare();
            this.openHelper = new DatabaseHelper(applicationContext, name, 1, config);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Assigned outside the try, so the lock object exists even when the helper could not be
        // created.
        this.config = config;
    }

    /**
     * 对象转成连接sql语句的参数
     *
     * @param obj 待转成连接sql语句的参数的对象
     * @return 拼接sql语句的参数
     **/
    public static ContentValues toContentValues(Object obj, TableInfo tableInfo) {
        ContentValues values = new ContentValues();
        Class cls = obj.getClass();
        Field[] fields;
        // Fields come from exactly one class: the direct superclass when includeSuperclass is set,
        // otherwise the class itself. The other class's fields are ignored.
        if (tableInfo.includeSuperclass()) {
            fields = cls.getSuperclass().getDeclaredFields();
        } else {
            fields = cls.getDeclaredFields();
        }
        for (Field field : fields) {
            field.setAccessible(true);//公用私有域。
            Annotation annotation = field.getAnnotation(ColumnInfo.class);
            if (annotation == null) {
                continue;
            }
            ColumnInfo columnInfo = (ColumnInfo) annotation;
            // length() is a type code, not a size: 1 short, 2 int, 3 float, 4 double, 5 long, 6
            // String, 7 byte[]. Any other code leaves the column out. The code must match the
            // field's Java type, since a mismatched getter throws IllegalArgumentException, which
            // is not caught here.
            switch (columnInfo.length()) {
                case 1: { // short
                    try {
                        values.put(columnInfo.name(), field.getShort(obj));
                    } catch (IllegalAccessException e1) {
                        // An access failure only skips this column; the other columns are still
                        // collected.
                        e1.printStackTrace();
                    }
                    break;
                }
                case 2: { // int
                    try {
                        values.put(columnInfo.name(), field.getInt(obj));
                    } catch (IllegalAccessException e1) {
                        e1.printStackTrace();
                    }
                    break;
                }
                case 5: { // long
                    try {
                        values.put(columnInfo.name(), field.getLong(obj));
                    } catch (IllegalAccessException e1) {
                        e1.printStackTrace();
                    }
                    break;
                }
                case 3: { // float
                    try {
                        values.put(columnInfo.name(), field.getFloat(obj));
                    } catch (IllegalAccessException e1) {
                        e1.printStackTrace();
                    }
                    break;
                }
                case 4: { // double
                    try {
                        values.put(columnInfo.name(), field.getDouble(obj));
                    } catch (IllegalAccessException e1) {
                        e1.printStackTrace();
                    }
                    break;
                }
                case 6: { // String
                    try {
                        values.put(columnInfo.name(), (String) field.get(obj));
                    } catch (IllegalAccessException e1) {
                        e1.printStackTrace();
                    }
                    break;
                }
                case 7: { // byte[]
                    try {
                        values.put(columnInfo.name(), (byte[]) field.get(obj));
                    } catch (IllegalAccessException e1) {
                        e1.printStackTrace();
                    }
                    break;
                }
            }
        }
        return values;
    }

    /**
     * 真正的数据库 save 操作
     */
    public final <T> void insert(T data) {
        synchronized (config) { //避免并发问题
            database = openWritable();
            if (database != null) {
                try {
                    // Null data throws here inside the try and is only logged, like any other
                    // insert failure.
                    TableInfo tableInfo = getTableAnnotation(data.getClass());
                    String tableName = tableInfo == null ? null : tableInfo.name();
                    // A class without TableInfo, or with an empty name, is skipped without writing
                    // a row.
                    if (!TextUtils.isEmpty(tableName)) {
                        database.insert(tableName, null,
                                toContentValues(data, tableInfo));
                    }
                } catch (Throwable e) {
                    Logger2.logError("dbs", "itd", e);
                } finally {
                    if (database != null) {
                        database.close();
                        database = null;
                    }
                }
            }
        }
    }


    /**
     * 获取可写的数据库
     */
    public final SQLiteDatabase openWritable() {
        try {
            // Reopens when nothing is open or the held handle is read-only; the read-only handle
            // is closed first.
            if (database == null || database.isReadOnly()) {
                if (database != null) {
                    database.close();
                }
                database = openHelper.getWritableDatabase();
            }
        } catch (Throwable e) {
            // On failure the method returns the field as it stands, which is null if nothing was
            // open, so callers check for null.
            Logger2.logError("dbs", "gwd", e);
        }

        return database;
    }

    /**
     * Joins one key = 'value' term per entry with " and ". Keys go in unchanged, and values must
     * be Strings and are escaped. For example, {type: "it's"} gives type = 'it''s', and two
     * entries give a = 'x' and b = 'y' in HashMap iteration order. An empty map gives an empty
     * string.
     */
    public static String buildWhereClause(HashMap params) {
        StringBuilder buffer = new StringBuilder();
        boolean first = true;
        Set<String> sets = params.keySet();
        for (String key : sets) {
            if (first) {
                buffer.append(key);
                buffer.append(" = '");
                // A null value escapes to null, which StringBuilder appends as the text null,
                // giving key = 'null'.
                buffer.append(escapeSqlValue((String) params.get(key)));
                buffer.append("'");
                first = false;
            } else {
                buffer.append(" and ");
                buffer.append(key);
                buffer.append(" = '");
                buffer.append(escapeSqlValue((String) params.get(key)));
                buffer.append("'");
            }
        }
        return buffer.toString();
    }

    /**
     * 将单引号转义为两个单引号，防止值跳出 SQL 字符串
     */
    private static String escapeSqlValue(String value) {
        // Doubling each quote keeps it inside the literal, so O'Neil becomes O''Neil.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * pk is the whole selection clause without WHERE, such as a buildWhereClause result, not a key
     * value. A null pk, or a class without a table name, returns an empty list without querying.
     * When ex is true, log calls are suppressed.
     */
    public final ArrayList query(Class cls, String pk, boolean ex) {
        synchronized (config) {
            ArrayList entities = new ArrayList();
            TableInfo tableInfo = getTableAnnotation(cls);
            String tableName = tableInfo == null ? null : tableInfo.name();
            Cursor cursor = null;
            // A handle already held in the field is reused; a readable one is opened only when the
            // field is null.
            if (database == null) {
                if (database == null) {
                    try {
                        database = openHelper.getReadableDatabase();
                    } catch (Throwable e) {
                        if (!ex) {
                            Logger2.logError("dbs", "grd", e);
                        } else {
                            e.printStackTrace();
                        }
                    }
                }
                database = database;
            }
            if (database != null && !TextUtils.isEmpty(tableName) && pk != null) {
                try {
                    // Selection arguments are null, so all values must already be written into pk.
                    cursor = database.query(tableName, null, pk, null, null, null, null);
                    if (cursor != null) {
                        while (cursor.moveToNext()) {
                            // If one row fails to convert, the loop stops, and the rows converted
                            // so far are still returned.
                            Object object = fromCursor(cursor, cls, tableInfo);
                            entities.add(object);
                        }
                    } else {
                        database.close();
                        database = null;
                    }
                } catch (Throwable e) {
                    if (!ex) {
                        Logger2.logError("dbs", "sld", e);
                    }
                } finally {
                    // The cursor and the database are closed in separate try blocks, so a failing
                    // cursor close still lets the database close.
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Throwable e) {
                            if (!ex) {
                                Logger2.logError("dbs", "sld", e);
                            }
                        }
                    }
                    try {
                        if (database != null) {
                            database.close();
                            database = null;
                        }
                    } catch (Throwable e) {
                        if (!ex) {
                            Logger2.logError("dbs", "sld", e);
                        }
                    }
                }
            }
            return entities;
        }
    }

    /**
     * 真正的数据库 update
     */
    public final <T> void update(String pk, Object data) {
        synchronized (config) {
            if (data != null) {
                TableInfo tableInfo = getTableAnnotation(data.getClass());
                String tableName = tableInfo == null ? null : tableInfo.name();

                // Every annotated field is written, so all mapped columns of the matched rows are
                // overwritten, including with zeros or nulls. pk selects the rows, for example id
                // = '5', and a null pk matches every row.
                if (!TextUtils.isEmpty(tableName)) {
                    ContentValues value = toContentValues(data, tableInfo);
                    database = openWritable();
                    if (database != null) {
                        try {
                            database.update(tableName, value, pk, null);
                        } catch (Throwable e) {
                            Logger2.logError("dbs", "udd", e);
                        } finally {
                            if (database != null) {
                                database.close();
                                database = null;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 获取表的注解
     */
    public static TableInfo getTableAnnotation(Class cls) {
        TableInfo tableInfo = (TableInfo) cls.getAnnotation(TableInfo.class);
        if (tableInfo == null) {
            return null;
        }
        return tableInfo;
    }

    /**
     * 对象反射构造
     */
    public static Object fromCursor(Cursor cursor, Class cls, TableInfo tableInfo)
            throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        Field[] fields;
        if (tableInfo.includeSuperclass()) {
            fields = cls.getSuperclass().getDeclaredFields();
        } else {
            fields = cls.getDeclaredFields();
        }
        Object object = null;
        // Needs a no-argument constructor of any visibility, since it is made accessible.
        Constructor constructor = cls.getDeclaredConstructor();
        constructor.setAccessible(true);
        object = constructor.newInstance();

        // Fields are chosen exactly as in toContentValues, so a class reads back the same columns
        // it writes.
        for (Field field : fields) {
            field.setAccessible(true);//公用私有域。
            Annotation annotation = field.getAnnotation(ColumnInfo.class);
            if (annotation == null) {
                continue;
            }
            ColumnInfo columnInfo = (ColumnInfo) annotation;
            Object value = null;
            int index = -1;
            switch (columnInfo.length()) {
                case 2: { // int
                    // Each annotated column must be in the result set; getColumnIndex returns -1
                    // otherwise.
                    index = cursor.getColumnIndex(columnInfo.name());
                    value = cursor.getInt(index);
                    break;
                }
                case 3: { // float
                    index = cursor.getColumnIndex(columnInfo.name());
                    value = cursor.getFloat(index);
                    break;
                }
                case 4: { // double
                    index = cursor.getColumnIndex(columnInfo.name());
                    value = cursor.getDouble(index);
                    break;
                }
                case 6: { // String
                    index = cursor.getColumnIndex(columnInfo.name());
                    value = cursor.getString(index);
                    break;
                }
                case 1: { // short
                    index = cursor.getColumnIndex(columnInfo.name());
                    value = cursor.getShort(index);
                    break;
                }
                case 5: { // long
                    index = cursor.getColumnIndex(columnInfo.name());
                    value = cursor.getLong(index);
                    break;
                }
                case 7: { // byte[]
                    index = cursor.getColumnIndex(columnInfo.name());
                    byte[] bytes = cursor.getBlob(index);
                    // The array is set directly, and the shared set below is skipped.
                    field.set(object, bytes);
                    continue;
                }
                // An unknown type code leaves the field at the value the constructor gave it.
                default: //不支持
                    continue;
            }


            field.set(object, value);
        }

        return object;
    }
}
