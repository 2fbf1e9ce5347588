/*
 * Serializes data as a little-endian two-byte length followed by the bytes, then Base64 without
 * line breaks; 300 bytes give the prefix 0x2C 0x01.
 */
package gps.track;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class Payload {
    public byte[] data = new byte[0];

    public final String toString() {
        ByteBuffer buffer = ByteBuffer.allocate(2 + data.length);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.putShort((short) data.length);
        buffer.put(data);
        return Base64.encodeToString(buffer.array(), Base64.NO_WRAP);
    }
}
