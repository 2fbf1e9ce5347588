/*
 * Eleven-slot table: createGroup writes bounds, times, intervals and two offset fields through
 * BufferBuilder and returns the table's offset. getItem and getEntry read the j-th RecordTable
 * from the vectors at field offsets 14 and 16, or return null when the field is absent.
 */
package tables;

import app.location6.BufferBuilder;
import app.location6.BufferTable;

import java.nio.ByteBuffer;

public final class GroupTable extends BufferTable {
    public static final int DEFAULT_OFFSET = 0;

    public static int createGroup(BufferBuilder builder, double minLat, double minLng, double maxLat, double maxLng, long startTime, int rowCount, int columnCount, long endTime, double intervalX, long nextTime, double intervalY) {
        builder.startTable(11);
        builder.addDouble(10, intervalY);
        builder.addLong(9, nextTime);
        builder.addDouble(8, intervalX);
        builder.addLong(7, endTime);
        builder.addLong(4, startTime);
        builder.addDouble(3, maxLng);
        builder.addDouble(2, maxLat);
        builder.addDouble(1, minLng);
        builder.addDouble(0, minLat);
        // rowCount and columnCount go in with addOffset rather than as scalar fields, after all
        // the eight-byte values.
        builder.addOffset(6, columnCount);
        builder.addOffset(5, rowCount);
        return builder.endTable();
    }

    public RecordTable getItem(int j) {
        RecordTable result = new RecordTable();
        int __offset = fieldOffset(14);
        if (__offset != 0) {
            ByteBuffer b = this.buffer;
            // follow the vector, then the j-th element's relative offset
            int vector = __offset + this.position;
            // Example: position 100 holding 20 puts the vector at 120, whose length sits there, so
            // elements start at 124 and j = 2 reads the element at 132. j is not checked against
            // that length, so callers must keep it below it.
            int element = (j * 4) + b.getInt(vector) + vector + 4;
            // Each element holds an offset relative to itself: if 132 holds 40, the record starts
            // at 172.
            int start = b.getInt(element) + element;
            ByteBuffer b2 = this.buffer;
            result.position = start;
            // The returned RecordTable shares this table's buffer; a new wrapper is allocated on
            // every call.
            result.buffer = b2;
            return result;
        }
        return null;
    }

    public RecordTable getEntry(int j) {
        RecordTable result = new RecordTable();
        int __offset = fieldOffset(16);
        if (__offset != 0) {
            ByteBuffer b = this.buffer;
            // follow the vector, then the j-th element's relative offset
            int vector = __offset + this.position;
            int element = (j * 4) + b.getInt(vector) + vector + 4;
            int start = b.getInt(element) + element;
            ByteBuffer b2 = this.buffer;
            result.position = start;
            result.buffer = b2;
            return result;
        }
        return null;
    }
}
