/*
 * Serializes fields in protobuf wire format into an in-memory byte buffer: each write emits a tag
 * varint (field number shifted left three bits, ORed with the wire type) and then the value.
 * Strings and nested messages are length-delimited, so writeString encodes into a scratch array
 * and writeMessage renders the child into a separate writer before the length prefix and bytes are
 * appended. Integers use base-128 varints, and negative int32 values are widened to 64 bits.
 */
package app.message;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

public final class OutputWriter {
    static {
        Charset.forName("UTF-8");
    }

    /**
     * Accumulates every byte written; callers read the result with toByteArray.
     */
    public final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

    // Encodes the string as UTF-8 into a buffer sized for the worst case of three bytes per char.
    public final void writeString(int fieldNumber, String value) {
        writeTag(fieldNumber, 2);
        int capacity = value.length() * 3;
        byte[] bytes = new byte[capacity];
        int length = value.length();
        int limit = capacity + 0;
        int index;
        // ASCII fast path: copies chars at one byte each until the first char at or above 0x80,
        // leaving index on that char.
        for (index = 0; index < length; index++) {
            int position = index + 0;
            if (position >= limit) {
                break;
            }
            char c = value.charAt(index);
            if (c >= '\u0080') {
                break;
            }
            bytes[position] = (byte) c;
        }
        int written;
        if (index == length) {
            written = length + 0;
        } else {
            written = 0 + index;
            // One byte below 0x80, two below 0x800, four for a surrogate pair, three otherwise;
            // for example 'é' (0xE9) becomes 0xC3 0xA9 and '€' (0x20AC) becomes 0xE2 0x82 0xAC,
            // since the byte cast keeps only the low eight bits of each mask.
            for (; index < length; index++) {
                char c = value.charAt(index);
                if (c < '\u0080' && written < limit) {
                    bytes[written++] = (byte) c;
                } else if (c < '\u0800' && written <= limit - 2) {
                    bytes[written++] = (byte) (c >>> 6 | 0x3C0);
                    bytes[written++] = (byte) (c & 0x3F | 0x80);
                } else if (c >= '\ud800' && c <= '\udfff' || written > limit - 3) {
                    if (written <= limit - 4) {
                        index++;
                        if (index != value.length()) {
                            char low = value.charAt(index);
                            if (Character.isSurrogatePair(c, low)) {
                                int codePoint = Character.toCodePoint(c, low);
                                bytes[written++] = (byte) (codePoint >>> 18 | 0xF0);
                                bytes[written++] = (byte) (codePoint >>> 12 & 0x3F | 0x80);
                                bytes[written++] = (byte) (codePoint >>> 6 & 0x3F | 0x80);
                                bytes[written++] = (byte) (codePoint & 0x3F | 0x80);
                                continue;
                            }
                        }
                        throw new RuntimeException("utf16Length");
                    }
                    if ('\ud800' <= c && c <= '\udfff') {
                        index++;
                        if (index == value.length() || !Character.isSurrogatePair(c, value.charAt(index))) {
                            throw new RuntimeException("utf16Length");
                        }
                    }
                    throw new ArrayIndexOutOfBoundsException("Failed writing " + c + " at index " + written);
                } else {
                    bytes[written++] = (byte) (c >>> 12 | 0x1E0);
                    bytes[written++] = (byte) (c >>> 6 & 0x3F | 0x80);
                    bytes[written++] = (byte) (c & 0x3F | 0x80);
                }
            }
        }
        // The prefix is the UTF-8 byte count, not the char count, so "é" gets length 2.
        writeRawVarint32(written);
        this.buffer.write(bytes, 0, written);
    }

    public final void writeMessage(int fieldNumber, Message2 message) {
        writeTag(fieldNumber, 2);
        // The child goes to its own writer first because its length must be known before the
        // prefix; a message that does not override writeTo yields a zero-length body.
        OutputWriter outputWriter = new OutputWriter();
        try {
            // lets the IOException handler compile
            if (false) {
                throw (IOException) null;
            }
            message.writeTo(outputWriter);
        } catch (IOException e) {
            e.printStackTrace();
        }
        byte[] arrayOfByte = outputWriter.buffer.toByteArray();
        writeRawVarint32(arrayOfByte.length);
        int size = arrayOfByte.length;
        this.buffer.write(arrayOfByte, 0, size);
    }

    public final void writeRawVarint64(long value) {
        while (true) {
            // Emits seven bits per byte, low bits first, with the high bit set while more remain;
            // 300 becomes 0xAC 0x02.
            if ((0xFFFFFFFFFFFFFF80L & value) == 0L) {
                this.buffer.write((byte) (int) value);
                return;
            }
            this.buffer.write((byte) ((int) value & 0x7F | 0x80));
            value >>>= 7L;
        }
    }

    public final void writeRawVarint32(int value) {
        while (true) {
            // The unsigned shift lets a negative int finish after five bytes.
            if ((value & 0xFFFFFF80) == 0) {
                this.buffer.write((byte) value);
                return;
            }
            this.buffer.write((byte) (value & 0x7F | 0x80));
            value >>>= 7;
        }
    }

    public final void writeTag(int fieldNumber, int wireType) {
        // Field 3 with wire type 2 gives tag 26.
        writeRawVarint32(fieldNumber << 3 | wireType);
    }

    public final void writeInt32(int fieldNumber, int value) {
        writeTag(fieldNumber, 0);
        // Negative values take the 64-bit path and are sign-extended, so -1 becomes ten bytes:
        // nine 0xFF and then 0x01.
        if (value >= 0) {
            writeRawVarint32(value);
            return;
        }
        writeRawVarint64(value);
    }
}
