/*
 * FlatBuffers table for one record: createRecord writes seven slots and returns the table offset,
 * and each getter reads its slot through the vtable, giving 0 when the slot is absent.
 */
package tables;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class RecordTable extends Table {
    public static final int DEFAULT_OFFSET = 0;

    public static int createRecord(FlatBufferBuilder builder, long date, double lat, double lng, float accuracy, float speed, int flags, int failures) {
        builder.startTable(7);
        // Eight-byte fields go before four-byte ones to limit padding; slot numbers, not call
        // order, fix the layout, and a value equal to its default is not written.
        builder.addDouble(2, lng, 0.0);
        builder.addDouble(1, lat, 0.0);
        builder.addLong(0, date, 0L);
        builder.addInt(6, failures, 0);
        builder.addInt(5, flags, 0);
        builder.addFloat(4, speed, 0.0);
        builder.addFloat(3, accuracy, 0.0);
        return builder.endTable();
    }

    public long getTimestamp() {
        // Vtable offset 4 is slot 0, where createRecord stores date.
        int __offset = __offset(4);
        return (__offset != 0 ? bb.getLong(__offset + bb_pos) : DEFAULT_OFFSET);
    }

    public byte getFlags() {
        int __offset = __offset(14);
        return (__offset != 0 ? bb.get(__offset + bb_pos) : DEFAULT_OFFSET);
    }
}
