/*
 * Converts between java.sql.Date and its epoch-millisecond Long value in both directions, passing
 * null straight through either way.
 */
package app.database;

import java.sql.Date;

public final class DateConverter {
    public final Long dateToTimestamp(Date date) {
        return date != null ? Long.valueOf(date.getTime()) : null;
    }

    public final Date fromTimestamp(Long l) {
        return l != null ? new Date((long) l) : null;
    }
}
