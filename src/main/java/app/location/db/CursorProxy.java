/*
 * Wraps an Android Cursor so that each read or navigation call first checks that the cursor is
 * still open, logs any exception under the "CursorProxy" tag, and returns a neutral value instead
 * of throwing. When the cursor is closed or a call fails, callers get null, 0, 0L or false. A loop
 * driven by moveToNext or isAfterLast therefore ends quietly rather than crashing. close() follows
 * the same pattern, so it can be called more than once.
 */
package app.location.db;

import android.database.Cursor;

import logging.Logger2;

import java.io.Closeable;

public final class CursorProxy implements Closeable {

    /**
     * Left public, so code that uses the cursor directly skips the closed checks and exception
     * logging done here.
     */
    public final Cursor cursor;

    public CursorProxy(final Cursor cursor) {
        this.cursor = cursor;
    }

    /**
     * ================================================================
     * 实现 Closeable 接口
     * ================================================================
     */
    @Override
    public void close() {
        // The isClosed check makes a second close a no-op, and any failure is logged rather than
        // thrown, so this can sit in try-with-resources.
        try {
            if (!cursor.isClosed()) {
                cursor.close();
            }
        } catch (Exception e) {
            Logger2.logException("CursorProxy", e);
        }
    }

    /**
     * ================================================================
     * 取值操作
     * ================================================================
     */
    public String getString(int index) {
        try {
            if (!cursor.isClosed()) {
                return cursor.getString(index);
            }
        } catch (Exception e) {
            Logger2.logException("CursorProxy", e);
        }
        // Reached when the cursor is closed or the read threw, for example on an out-of-range
        // index. A SQL NULL column also comes back as null from Cursor.getString.
        return null;
    }

    public int getInt(int index) {
        try {
            if (!cursor.isClosed()) {
                return cursor.getInt(index);
            }
        } catch (Exception e) {
            Logger2.logException("CursorProxy", e);
        }
        return 0;
    }

    public long getLong(int index) {
        try {
            if (!cursor.isClosed()) {
                return cursor.getLong(index);
            }
        } catch (Exception e) {
            Logger2.logException("CursorProxy", e);
        }
        return 0L;
    }

    public byte[] getBlob(int index) {
        try {
            if (!cursor.isClosed()) {
                return cursor.getBlob(index);
            }
        } catch (Exception e) {
            Logger2.logException("CursorProxy", e);
        }
        return null;
    }

    /**
     * ================================================================
     * 其他操作
     * ================================================================
     */
    public int getColumnIndex(String columnName) {
        try {
            if (!cursor.isClosed()) {
                return cursor.getColumnIndex(columnName);
            }
        } catch (Exception e) {
            Logger2.logException("CursorProxy", e);
        }
        // A closed cursor or a failure yields 0 here, while Cursor.getColumnIndex itself reports
        // an absent column as -1.
        return 0;
    }

    public boolean moveToFirst() {
        try {
            if (!cursor.isClosed()) {
                return cursor.moveToFirst();
            }
        } catch (Exception e) {
            Logger2.logException("CursorProxy", e);
        }
        // false on a closed cursor makes an "if (moveToFirst())" block skip its row reading
        // entirely.
        return false;
    }

    public boolean moveToNext() {
        try {
            if (!cursor.isClosed()) {
                return cursor.moveToNext();
            }
        } catch (Exception e) {
            Logger2.logException("CursorProxy", e);
        }
        return false;
    }

    public boolean isAfterLast() {
        try {
            if (!cursor.isClosed()) {
                return cursor.isAfterLast();
            }
        } catch (Exception e) {
            Logger2.logException("CursorProxy", e);
        }
        return false;
    }

    public int getCount() {
        try {
            if (!cursor.isClosed()) {
                return cursor.getCount();
            }
        } catch (Exception e) {
            Logger2.logException("CursorProxy", e);
        }
        return 0;
    }

}
