package tables;

import app.location6.BufferBuilder;
import app.location6.BufferTable;

/**
 * Read-only view over one record table; the static builder writes the same table.
 */
public final class RecordTable extends BufferTable {
    public static final int DEFAULT_OFFSET = 0;

    /**
     * Fields go in from the 8-byte values down to the 4-byte ones, which keeps alignment padding
     * low. The slot numbers, not the order of the calls, decide which field is which.
     */
    public static int createRecord(BufferBuilder builder, long date, double lat, double lng, float accuracy, float speed, int flags, int failures) {
        builder.startTable(7);
        builder.addDouble(2, lng);
        builder.addDouble(1, lat);
        builder.addLong(0, date);
        builder.addInt(6, failures);
        builder.addInt(5, flags);
        builder.addFloat(4, speed);
        builder.addFloat(3, accuracy);
        return builder.endTable();
    }

    public long getTimestamp() {
        // Field offset 4 is slot 0 (4 + 2 * slot). A zero result means the field is absent.
        int __offset = fieldOffset(4);
        return (__offset != 0 ? buffer.getLong(__offset + this.position) : DEFAULT_OFFSET);
    }

    public byte getFlags() {
        // When the field is absent, 0 is returned as a byte.
        int __offset = fieldOffset(12);
        return (__offset != 0 ? buffer.get(__offset + this.position) : DEFAULT_OFFSET);
    }
}
