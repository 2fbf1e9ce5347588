/*
 * Serializes a list of points into a little-endian byte record and hands it to ByteEncoder for the
 * string form. The record is one count byte followed by 13 bytes per point: latitude and longitude
 * as scaled ints, heading as a short, the source code as a byte and margin as a short.
 */
package gps.track;

import encoding.ByteEncoder;
import location.SourceType;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

public final class TrackList extends ArrayList<TrackList.Point2> {

    @Override
    public final String toString() {
        // One byte holds the count, so two points need 1 + 2 * 13 = 27 bytes.
        int size = 1;
        for (Point2 item: this) {
            size += 4;  // latitude
            size += 4;  // longitude
            size += 2;  // heading
            size += 1;  // source
            size += 2;  // margin
        }
        ByteBuffer buffer = ByteBuffer.allocate(size);
        buffer.order(ByteOrder.LITTLE_ENDIAN);

        // The point count is cast to a single byte.
        buffer.put((byte) size());
        for (final Point2 item : this) {
            // Latitude and longitude are scaled by 1000000, so 45.5 is written as 45500000; the
            // int cast truncates toward zero.
            buffer.putInt((int) (item.latitude * 1000000.0));
            buffer.putInt((int) (item.longitude * 1000000.0));
            buffer.putShort(item.heading);
            buffer.put(item.source.code.byteValue());
            buffer.putShort(item.margin);
        }
        return ByteEncoder.encode(buffer.array());
    }

    public static final class Point2 {
        public double latitude = 0.0;
        public double longitude = 0.0;
        public short heading = 0;
        public SourceType source = SourceType.GPS;
        public short margin = 0;
    }
}
