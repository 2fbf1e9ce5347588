/*
 * Encodes fields in the protobuf wire format into an in-memory byte buffer, appending in call
 * order. Every field starts with writeTag; numbers follow as varints, while strings and nested
 * messages are length-delimited, a varint byte count then the bytes. A nested message is first
 * written into its own ProtoWriter so its size is known before its prefix goes out.
 */
package protobuf;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

public final class ProtoWriter {
    public final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

    static {
        Charset.forName("UTF-8");
    }

    /**
     * Reserves three bytes per UTF-16 unit, enough for any character, since a surrogate pair uses
     * two units and writes four bytes. Example: "hé" reserves 6, writes h in the ASCII loop, then
     * é as C3 A9, so the prefix is 3.
     */
    public final void writeString(int fieldNumber, String value) {
        writeTag(fieldNumber, 2);
        int utf16Length = value.length();
        int maxUtf8Length = utf16Length * 3;
        byte[] utf8 = new byte[maxUtf8Length];

        int writePos = 0;
        int limit = writePos + maxUtf8Length;

        // Fast encode ASCII
        int i = 0;
        while (true) {
            if (i >= utf16Length) {
                break;
            }
            writePos = i + 0;
            if (writePos < limit) {
                char c = value.charAt(i);
                if (c < 128) {
                    utf8[writePos] = (byte) c;
                    i++;
                    continue;
                }
                break; // Need to slow encode
            } else {
                break;
            }
        }
        writePos = i;

        // All ASCII: the byte count equals the char count.
        if (i == utf16Length) {
            writePos = 0 + utf16Length;
        } else {
            while (i < utf16Length) {
                char ch = value.charAt(i);
                if (ch < 128 && writePos < limit) {
                    utf8[writePos++] = (byte) ch;
                } else if (ch < 2048 && writePos <= limit - 2) { // 11 bits, two bytes.
                    // The byte cast keeps only the low eight bits, so 0x3c0 becomes the 0xC0 lead
                    // byte; 0x1e0 below likewise becomes 0xE0.
                    utf8[writePos++] = (byte) (0x3c0 | ch >>> 6);
                    utf8[writePos++] = (byte) (0x80 | 0x3f & ch);
                } else if ((ch < 55296 || 57343 < ch) && writePos <= limit - 3) { // 16 bits, three bytes.
                    utf8[writePos++] = (byte) (0x1e0 | ch >>> 12);
                    utf8[writePos++] = (byte) (0x80 | 0x3f & ch >>> 6);
                    utf8[writePos++] = (byte) (0x80 | 0x3f & ch);
                } else if (writePos <= limit - 4) { // 21 bits, four bytes.
                    // A surrogate pair is combined into one code point and written as four bytes.
                    int low;
                    i += 1;
                    // A high surrogate with no low surrogate after it, or a lone low surrogate,
                    // throws RuntimeException.
                    if (i == value.length() || !Character.isSurrogatePair(ch, (char) (low = value.charAt(i)))) {
                        throw new RuntimeException("utf16Length");
                    }

                    int codePoint = Character.toCodePoint(ch, (char) low);
                    utf8[writePos++] = (byte) ((codePoint >>> 18) | 240);
                    utf8[writePos++] = (byte) ((63 & (codePoint >>> 12)) | 128);
                    utf8[writePos++] = (byte) ((63 & (codePoint >>> 6)) | 128);
                    utf8[writePos++] = (byte) ((codePoint & 63) | 128);
                } else {
                    // Not enough room left; an unpaired surrogate is reported before the overflow.
                    if (('\ud800' <= ch) && (ch <= '\udfff')) {
                        i += 1;
                        if (i == value.length() || !Character.isSurrogatePair(ch, value.charAt(i))) {
                            throw new RuntimeException("utf16Length");
                        }
                    }
                    throw new ArrayIndexOutOfBoundsException("Failed writing " + ch + " at index " + writePos);
                }
                i++;
            }
        }

        // The prefix is the UTF-8 byte count, not the character count, and only that many bytes of
        // the scratch array are written.
        writeRawVarint32(writePos);
        buffer.write(utf8, 0, writePos);
    }


    public final void writeMessage(int fieldNumber, AbstractParser message) {
        writeTag(fieldNumber, 2);
        ProtoWriter childWriter = new ProtoWriter();
        try {
            // If writeTo throws IOException, the trace is printed and whatever the child wrote is
            // still emitted with its length.
            message.writeTo(childWriter);
        } catch (IOException e) {
            e.printStackTrace();
        }
        byte[] byteArray = childWriter.buffer.toByteArray();
        writeRawVarint32(byteArray.length);
        buffer.write(byteArray, 0, byteArray.length);
    }

    public final void writeInt32(int fieldNumber, int value) {
        writeTag(fieldNumber, 0);
        // Negative values are sign-extended and written as 64-bit varints, always ten bytes: -1
        // gives nine 0xFF bytes then 0x01.
        if (value >= 0) {
            writeRawVarint32(value);
            return;
        }
        writeRawVarint64(value);
    }

    /**
     * Writes seven bits per byte, low bits first, setting the top bit on every byte but the last;
     * the unsigned shift lets negative input end.
     */
    public final void writeRawVarint64(long value) {
        while (true) {
            if ((-128 & value) == 0) {
                buffer.write((byte) value);
                return;
            } else {
                buffer.write((byte) ((int) ((127 & value) | 128)));
                value >>>= 7;
            }
        }
    }

    /**
     * Same scheme for an int: 300 gives 0xAC then 0x02, and a negative int ends after five bytes
     * because of the unsigned shift.
     */
    public final void writeRawVarint32(int value) {
        while (true) {
            if ((value & -128) == 0) {
                buffer.write((byte) value);
                return;
            } else {
                buffer.write((byte) ((value & 127) | 128));
                value >>>= 7;
            }
        }
    }

    /**
     * Example: field 1 with wire type 2 gives the single byte 0x0A; this class uses type 0 for
     * varints and 2 for length-delimited data.
     */
    public final void writeTag(int fieldNumber, int wireType) {
        writeRawVarint32((fieldNumber << 3) | wireType);
    }
}
