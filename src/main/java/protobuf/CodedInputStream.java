/*
 * Decodes protobuf wire format from a byte array: varint tags and integers, zigzag ints, booleans,
 * length-prefixed strings and byte arrays, and skipping of unwanted fields and groups. Reads
 * advance pos and stop at limit; pushLimit narrows limit to a nested message's end via
 * recomputeBufferSizeAfterLimit, which parks the hidden byte count in bufferSizeAfterLimit so that
 * restoring currentLimit widens limit again. recursionDepth counts open nested messages and groups
 * against recursionLimit, and lastTag keeps the latest tag so callers can check how a message
 * ended. In every switch on tagMode, the case 0 and default branches run identical steps.
 */
package protobuf;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class CodedInputStream {

    /**
     * Backing array read in place; the constructor keeps the caller's reference rather than a
     * copy, so later changes to that array are seen by reads.
     */
    public final byte[] buffer;
    /**
     * Absolute end of the message now being read, measured from startPos; Integer.MAX_VALUE means
     * no nested limit is active, pushLimit lowers it and AbstractParser.popLimit puts back the
     * value pushLimit returned.
     */
    public int currentLimit;
    /**
     * Set to 0 by the constructor, so offsets measured from startPos equal array indexes.
     */
    public final int startPos;
    /**
     * Fixed at 100; readNestedMessage and the group case of skipField refuse to go deeper once
     * recursionDepth reaches it.
     */
    public final int recursionLimit;
    /**
     * Chooses the branch in every switch below; because both branches of each switch are the same,
     * reads give the same results for any mode value.
     */
    public final int tagMode;

    /**
     * Open nested messages and groups: readNestedMessage and skipField raise it, popLimit and
     * skipField lower it again.
     */
    public int recursionDepth;
    /**
     * One past the last index that may be read now: the readable buffer end, or currentLimit when
     * that is smaller.
     */
    public int limit;

    /**
     * Index of the next unread byte; reads only ever move it forward.
     */
    public int pos;
    public int lastTag;
    /**
     * Readable bytes past currentLimit that limit currently hides; recomputeBufferSizeAfterLimit
     * adds them back before cutting again.
     */
    public int bufferSizeAfterLimit;

    /**
     * Only the first length bytes of the array can be read, starting at index 0 with no nested
     * limit, recursionDepth 0 and lastTag 0.
     */
    public CodedInputStream(byte[] bytes, int length, int mode) {
        this.tagMode = mode;
        switch (mode) {
            case 0:
                this.currentLimit = Integer.MAX_VALUE;
                this.recursionLimit = 100;
                this.buffer = bytes;
                this.limit = length + 0;
                this.pos = 0;
                this.startPos = 0;
                break;
            default:
                this.currentLimit = Integer.MAX_VALUE;
                this.recursionLimit = 100;
                this.buffer = bytes;
                this.limit = length + 0;
                this.pos = 0;
                this.startPos = 0;
                break;
        }
    }

    /**
     * Returns 0 at the end of input or of the current limit instead of throwing, which mergeFrom
     * and skipMessage treat as the signal to stop.
     */
    public final int readTag() {
        int tag = 0;
        switch (tagMode) {
            case 0:
                if (isAtEnd()) {
                    this.lastTag = 0;
                } else {
                    tag = readRawVarint32();
                    this.lastTag = tag;
                    // Tags 0 to 7 carry field number 0 and are rejected, so a zero byte where a
                    // tag is expected fails with zero tag rather than ending the message.
                    if ((tag >>> 3) == 0) {
                        throw new RuntimeException("zero tag");
                    }
                }
                return tag;
            default:
                if (isAtEnd()) {
                    this.lastTag = 0;
                } else {
                    tag = readRawVarint32();
                    this.lastTag = tag;
                    if ((tag >>> 3) == 0) {
                        throw new RuntimeException("zero tag");
                    }
                }
                return tag;
        }
    }

    /**
     * Starts a nested region of byteLimit bytes at pos and returns the enclosing currentLimit,
     * which the caller must later restore through AbstractParser.popLimit.
     */
    public final int pushLimit(int byteLimit) throws IOException {
        int start = this.startPos;
        switch (tagMode) {
            case 0:
                if (byteLimit >= 0) {
                    int position;
                    switch (tagMode) {
                        case 0:
                            position = this.pos;
                            break;
                        default:
                            position = this.pos;
                            break;
                    }
                    // newLimit is absolute: with pos 5 and byteLimit 10 the nested message ends at
                    // index 15.
                    int newLimit = (position - start) + byteLimit;
                    int oldLimit = this.currentLimit;
                    // newLimit >= 0 catches int overflow of pos plus byteLimit, and newLimit <=
                    // oldLimit keeps a nested message inside its parent, so under a parent ending
                    // at 12 the example above is refused.
                    if (newLimit >= 0 && newLimit <= oldLimit) {
                        this.currentLimit = newLimit;
                        recomputeBufferSizeAfterLimit();
                        return oldLimit;
                    }
                }
                // Negative lengths and regions reaching past the enclosing limit end here.
                throw new IOException();
            default:
                if (byteLimit >= 0) {
                    int position;
                    switch (tagMode) {
                        case 0:
                            position = this.pos;
                            break;
                        default:
                            position = this.pos;
                            break;
                    }
                    int newLimit = (position - start) + byteLimit;
                    int oldLimit = this.currentLimit;
                    if (newLimit >= 0 && newLimit <= oldLimit) {
                        this.currentLimit = newLimit;
                        recomputeBufferSizeAfterLimit();
                        return oldLimit;
                    }
                }
                throw new IOException();
        }
    }

    /**
     * Decodes a base-128 varint, seven bits per byte with the low group first and the high bit
     * marking that more bytes follow, and returns its low 32 bits.
     */
    public final int readRawVarint32() {
        switch (tagMode) {
            case 0: {
                int tempPos = this.pos;
                int end = this.limit;
                int x;
                // With nothing left, the slow path is taken so that readRawByte throws length
                // error.
                if (end != tempPos) {
                    x = this.buffer[tempPos++];
                    // The first byte is read signed, so non-negative means no continuation bit and
                    // the byte is the whole value.
                    if (x >= 0) {
                        this.pos = tempPos;
                        return x;
                    }
                    // fast path only when a full ten-byte varint fits in the buffer
                    if (end - tempPos >= 9) {
                        // Each step XORs the next byte in at its 7-bit offset; the sign of x flips
                        // whenever a byte with its high bit set is folded in, so the sign tested
                        // at each step shows whether that byte ended the varint, and the XOR
                        // constant then clears the continuation and sign bits left by earlier
                        // bytes. Example: bytes AC 02 give x = -84, then -84 ^ 256 is still
                        // negative, so the varint ends and the constant turns x into 300.
                        if ((x ^= this.buffer[tempPos++] << 7) < 0) {
                            x ^= 0xffffff80;
                        } else if ((x ^= this.buffer[tempPos++] << 14) >= 0) {
                            x ^= 0x3f80;
                        } else if ((x ^= this.buffer[tempPos++] << 21) < 0) {
                            x ^= 0xffe03f80;
                        } else {
                            // The fifth byte supplies bits 28 to 31; its upper bits fall off the
                            // int shift.
                            byte high = this.buffer[tempPos++];
                            x ^= high << 28;
                            x ^= 0xfe03f80;
                            // A longer encoding, such as a negative int32 written as ten bytes,
                            // has its extra bytes consumed and ignored, the && stopping right
                            // after the first one without the high bit; if all five still
                            // continue, the slow path rereads from pos and throws malformed
                            // varint.
                            if (high < 0
                                    && this.buffer[tempPos++] < 0
                                    && this.buffer[tempPos++] < 0
                                    && this.buffer[tempPos++] < 0
                                    && this.buffer[tempPos++] < 0
                                    && this.buffer[tempPos++] < 0) {
                                return (int) readRawVarint64SlowPath();
                            }
                        }
                        // pos is written only once a value is complete, so every fallback to the
                        // slow path starts again from the varint's first byte.
                        this.pos = tempPos;
                        return x;
                    }
                }
                // Fewer than ten bytes remain, so bytes are read one at a time with bounds checks
                // and the long result is cut to int.
                return (int) readRawVarint64SlowPath();
            }
            default: {
                int tempPos = this.pos;
                int end = this.limit;
                int x;
                if (end != tempPos) {
                    x = this.buffer[tempPos++];
                    if (x >= 0) {
                        this.pos = tempPos;
                        return x;
                    }
                    // fast path only when a full ten-byte varint fits in the buffer
                    if (end - tempPos >= 9) {
                        if ((x ^= this.buffer[tempPos++] << 7) < 0) {
                            x ^= 0xffffff80;
                        } else if ((x ^= this.buffer[tempPos++] << 14) >= 0) {
                            x ^= 0x3f80;
                        } else if ((x ^= this.buffer[tempPos++] << 21) < 0) {
                            x ^= 0xffe03f80;
                        } else {
                            byte high = this.buffer[tempPos++];
                            x ^= high << 28;
                            x ^= 0xfe03f80;
                            if (high < 0
                                    && this.buffer[tempPos++] < 0
                                    && this.buffer[tempPos++] < 0
                                    && this.buffer[tempPos++] < 0
                                    && this.buffer[tempPos++] < 0
                                    && this.buffer[tempPos++] < 0) {
                                return (int) readRawVarint64SlowPath();
                            }
                        }
                        this.pos = tempPos;
                        return x;
                    }
                }
                return (int) readRawVarint64SlowPath();
            }
        }
    }

    /**
     * Checks against limit, so a read stops at a nested message's end as well as at the buffer
     * end.
     */
    public final byte readRawByte() {
        switch (tagMode) {
            case 0: {
                if (this.pos == this.limit) {
                    throw new RuntimeException("length error");
                }
                byte[] bytes = this.buffer;
                int position = this.pos;
                this.pos = position + 1;
                return bytes[position];
            }
            default: {
                if (this.pos == this.limit) {
                    throw new RuntimeException("length error");
                }
                byte[] bytes = this.buffer;
                int position = this.pos;
                this.pos = position + 1;
                return bytes[position];
            }
        }
    }

    /**
     * Compares with limit, which pushLimit may have narrowed, so it also reports the end of a
     * nested message.
     */
    public final boolean isAtEnd() {
        switch (tagMode) {
            case 0:
                return this.pos == this.limit;
            default:
                return this.pos == this.limit;
        }
    }

    /**
     * Builds the value seven bits at a time, lowest group first, through readRawByte, so running
     * out of bytes throws length error. Example: AC 02 gives 0x2C | (0x02 << 7) = 300.
     */
    public final long readRawVarint64SlowPath() {
        int shift = 0;
        long result = 0;
        switch (tagMode) {
            case 0:
                // shift runs 0, 7, ..., 63, allowing at most ten bytes; at 63 only the lowest bit
                // of the tenth byte survives, and a tenth byte still marked as continuing ends the
                // loop and throws.
                while (shift < 64) {
                    byte b = readRawByte();
                    result |= ((long) (b & 127)) << shift;
                    if (!((b & 128) != 0)) {
                        return result;
                    }
                    shift += 7;
                }
                throw new RuntimeException("malformed varint");
            default:
                while (shift < 64) {
                    byte b = readRawByte();
                    result |= ((long) (b & 127)) << shift;
                    if (!((b & 128) != 0)) {
                        return result;
                    }
                    shift += 7;
                }
                throw new RuntimeException("malformed varint");
        }
    }

    /**
     * Callers pass 0 to require that a nested read reached its limit, or an end-group tag to
     * require the matching group end.
     */
    public final void checkLastTagWas(int value) {
        switch (tagMode) {
            case 0:
                if (this.lastTag != value) {
                    throw new RuntimeException("not expected tag");
                }
                break;
            default:
                if (this.lastTag != value) {
                    throw new RuntimeException("not expected tag");
                }
                break;
        }

    }

    /**
     * Compares length with limit - pos instead of computing pos + length, so a huge length cannot
     * overflow and the skip cannot cross a nested limit.
     */
    public final void skipRawBytes(int length) {
        switch (tagMode) {
            case 0:
                if (length < 0) {
                    throw new RuntimeException("negative size");
                }
                if (length > this.limit - this.pos) {
                    throw new RuntimeException("trunk size");
                }
                this.pos += length;
                return;
            default:
                if (length < 0) {
                    throw new RuntimeException("negative size");
                }
                if (length > this.limit - this.pos) {
                    throw new RuntimeException("trunk size");
                }
                this.pos += length;
                return;
        }

    }

    /**
     * Any non-zero varint, such as 2, reads as true.
     */
    public final boolean readBool() {
        switch (tagMode) {
            case 0:
                return readRawVarint64() != 0;
            default:
                return readRawVarint64() != 0;
        }

    }

    /**
     * Takes the low 32 bits of the varint, so a negative int32 written as a ten-byte varint comes
     * back as the same negative value.
     */
    public final int readInt32() {
        switch (tagMode) {
            case 0:
                return readRawVarint32();
            default:
                return readRawVarint32();
        }

    }

    public final long readInt64() {
        return readRawVarint64();
    }

    public final int readSInt32() {
        int raw;
        switch (tagMode) {
            case 0:
                raw = readRawVarint32();
                break;
            default:
                raw = readRawVarint32();
                break;
        }
        // Reverses ZigZag encoding: raw 3 gives -1 ^ 1 = -2 and raw 4 gives 0 ^ 2 = 2, so raw
        // values 0, 1, 2, 3 map to 0, -1, 1, -2.
        return (-(1 & raw)) ^ (raw >>> 1);
    }

    /**
     * Same XOR fast path as readRawVarint32, carried on to ten bytes so all 64 bits are kept.
     */
    public final long readRawVarint64() {
        switch (tagMode) {
            case 0: {
                int tempPos = this.pos;
                int end = this.limit;
                long x;
                if (end != tempPos) {
                    int y = this.buffer[tempPos++];
                    if (y >= 0) {
                        this.pos = tempPos;
                        return y;
                    }
                    // fast path only when a full ten-byte varint fits in the buffer
                    if (end - tempPos >= 9) {
                        if ((y ^= this.buffer[tempPos++] << 7) < 0) {
                            x = y ^ 0xffffff80;
                        } else if ((y ^= this.buffer[tempPos++] << 14) >= 0) {
                            x = y ^ 0x3f80;
                        } else if ((y ^= this.buffer[tempPos++] << 21) < 0) {
                            x = y ^ 0xffe03f80;
                        } else if ((x = y ^ (long) this.buffer[tempPos++] << 28) >= 0L) {
                            x ^= 0xfe03f80L;
                        } else if ((x ^= (long) this.buffer[tempPos++] << 35) < 0L) {
                            x ^= -34093383808L;
                        } else if ((x ^= (long) this.buffer[tempPos++] << 42) >= 0L) {
                            x ^= 0x3f80fe03f80L;
                        } else if ((x ^= (long) this.buffer[tempPos++] << 49) < 0L) {
                            x ^= -558586000294016L;
                        } else {
                            x ^= (long) this.buffer[tempPos++] << 56;
                            x ^= 0xfe03f80fe03f80L;
                            // x < 0 here means the ninth byte still continued, so a tenth is read;
                            // if that one continues too, the slow path rereads the varint and
                            // throws malformed varint.
                            if (x < 0L && this.buffer[tempPos++] < 0L) {
                                return readRawVarint64SlowPath();
                            }
                        }
                        this.pos = tempPos;
                        return x;
                    }
                }
                return readRawVarint64SlowPath();
            }
            default: {
                int tempPos = this.pos;
                int end = this.limit;
                long x;
                if (end != tempPos) {
                    int y = this.buffer[tempPos++];
                    if (y >= 0) {
                        this.pos = tempPos;
                        return y;
                    }
                    // fast path only when a full ten-byte varint fits in the buffer
                    if (end - tempPos >= 9) {
                        if ((y ^= this.buffer[tempPos++] << 7) < 0) {
                            x = y ^ 0xffffff80;
                        } else if ((y ^= this.buffer[tempPos++] << 14) >= 0) {
                            x = y ^ 0x3f80;
                        } else if ((y ^= this.buffer[tempPos++] << 21) < 0) {
                            x = y ^ 0xffe03f80;
                        } else if ((x = y ^ (long) this.buffer[tempPos++] << 28) >= 0L) {
                            x ^= 0xfe03f80L;
                        } else if ((x ^= (long) this.buffer[tempPos++] << 35) < 0L) {
                            x ^= -34093383808L;
                        } else if ((x ^= (long) this.buffer[tempPos++] << 42) >= 0L) {
                            x ^= 0x3f80fe03f80L;
                        } else if ((x ^= (long) this.buffer[tempPos++] << 49) < 0L) {
                            x ^= -558586000294016L;
                        } else {
                            x ^= (long) this.buffer[tempPos++] << 56;
                            x ^= 0xfe03f80fe03f80L;
                            if (x < 0L && this.buffer[tempPos++] < 0L) {
                                return readRawVarint64SlowPath();
                            }
                        }
                        this.pos = tempPos;
                        return x;
                    }
                }
                return readRawVarint64SlowPath();
            }
        }

    }

    /**
     * Reinterprets the bits of a varint-decoded long as an IEEE 754 double.
     */
    public final double readDouble() {
        switch (tagMode) {
            case 0:
                return Double.longBitsToDouble(readRawVarint64());
            default:
                return Double.longBitsToDouble(readRawVarint64());
        }
    }

    /**
     * Reads a varint length and copies that many bytes into a new array, then moves pos past them.
     */
    public final byte[] readByteArray() {
        byte[] retVal = new byte[0];
        int readRawVarint32;
        switch (tagMode) {
            case 0:
                readRawVarint32 = readRawVarint32();
                // A zero, negative or too long length returns an empty array without throwing,
                // having consumed only the length varint.
                if (readRawVarint32 > 0 && readRawVarint32 <= this.limit - this.pos) {
                    retVal = Arrays.copyOfRange(this.buffer, this.pos, this.pos + readRawVarint32);
                    this.pos += readRawVarint32;
                    return retVal;
                }
                return retVal;
            default:
                readRawVarint32 = readRawVarint32();
                if (readRawVarint32 > 0 && readRawVarint32 <= this.limit - this.pos) {
                    retVal = Arrays.copyOfRange(this.buffer, this.pos, this.pos + readRawVarint32);
                    this.pos += readRawVarint32;
                    return retVal;
                }
                return retVal;
        }

    }

    /**
     * Reads a varint length, then decodes that many bytes as UTF-8 straight from the buffer and
     * moves pos past them.
     */
    public final String readString() {
        String str = "";
        int readRawVarint32;
        String result;
        switch (tagMode) {
            case 0:
                readRawVarint32 = readRawVarint32();
                // Length 0 returns an empty string, a length read as a negative int throws
                // negative size, and one larger than the bytes left before limit throws trunk
                // size.
                if (readRawVarint32 <= 0 || readRawVarint32 > this.limit - this.pos) {
                    if (readRawVarint32 == 0) {
                        return str;
                    }

                    if (readRawVarint32 <= 0) {
                        throw new RuntimeException("negative size");
                    }

                    throw new RuntimeException("trunk size");
                }
                // The String constructor replaces malformed UTF-8 sequences instead of throwing.
                str = new String(this.buffer, this.pos, readRawVarint32, StandardCharsets.UTF_8);
                this.pos += readRawVarint32;
                return str;
            default:
                readRawVarint32 = readRawVarint32();
                if (readRawVarint32 <= 0 || readRawVarint32 > this.limit - this.pos) {
                    if (readRawVarint32 == 0) {
                        return str;
                    }

                    if (readRawVarint32 <= 0) {
                        throw new RuntimeException("negative size");
                    }

                    throw new RuntimeException("trunk size");
                }
                result = new String(this.buffer, this.pos, readRawVarint32, StandardCharsets.UTF_8);
                this.pos += readRawVarint32;
                return result;
        }
    }

    /**
     * Consumes the payload after an already read tag according to the wire type in its low three
     * bits; returns false only for an end-group tag, telling the calling loop to stop, and true
     * after anything is skipped.
     */
    public final boolean skipField(int tag) {

        int count = 0;

        switch (tagMode) {
            case 0:
                switch (tag & 7) {
                    case 0:
                        if (0 - this.pos >= 10) {
                            for (; count < 10; count++) {
                                if (this.buffer[this.pos++] >= 0) {
                                    return true;
                                }
                            }
                            throw new RuntimeException("malformed varint");
                        }
                        // Wire type 0: reads byte by byte until one without its high bit; a tenth
                        // byte still marked as continuing throws malformed varint.
                        while (true) {
                            if (count >= 10) {
                                throw new RuntimeException("malformed varint");
                            }
                            if (readRawByte() >= 0) {
                                break;
                            }
                            count++;
                        }
                        break;
                    case 1:
                        // Wire type 1 is a fixed eight-byte value.
                        skipRawBytes(8);
                        break;
                    case 2:
                        // Wire type 2: a varint length followed by that many bytes; a negative
                        // length throws negative size.
                        skipRawBytes(readRawVarint32());
                        break;
                    case 3:
                        // Wire type 3 opens a group, which counts toward the same depth limit as
                        // nested messages.
                        if (this.recursionDepth >= this.recursionLimit) {
                            throw new RuntimeException("recursion limit exceeded");
                        }
                        this.recursionDepth++;
                        skipMessage();
                        this.recursionDepth--;
                        // The group must close with wire type 4 and the same field number: tag 11
                        // (field 1, type 3) requires lastTag 12, while reaching the end of input
                        // leaves lastTag 0 and throws.
                        checkLastTagWas(
                                ((tag >>> 3) << 3) | 4);
                        break;
                    case 4:
                        // Wire type 4 closes a group; nothing follows it, and false makes
                        // skipMessage or mergeFrom return.
                        return false;
                    case 5:
                        // Wire type 5 is a fixed four-byte value.
                        skipRawBytes(4);
                        break;
                    default:
                        // Wire types 6 and 7 are undefined.
                        throw new RuntimeException("invalidWireType");

                }
                return true;
            default:
                switch (tag & 7) {
                    case 0:
                        if (0 - this.pos >= 10) {
                            for (; count < 10; count++) {
                                if (this.buffer[this.pos++] >= 0) {
                                    return true;
                                }
                            }
                            throw new RuntimeException("malformed varint");
                        }
                        while (true) {
                            if (count >= 10) {
                                throw new RuntimeException("malformed varint");
                            }
                            if (readRawByte() >= 0) {
                                break;
                            }
                            count++;
                        }
                        break;
                    case 1:
                        skipRawBytes(8);
                        break;
                    case 2:
                        skipRawBytes(readRawVarint32());
                        break;
                    case 3:
                        if (this.recursionDepth >= this.recursionLimit) {
                            throw new RuntimeException("recursion limit exceeded");
                        }
                        this.recursionDepth++;
                        skipMessage();
                        this.recursionDepth--;
                        checkLastTagWas(
                                ((tag >>> 3) << 3) | 4);
                        break;
                    case 4:
                        return false;
                    case 5:
                        skipRawBytes(4);
                        break;
                    default:
                        throw new RuntimeException("invalidWireType");
                }
                return true;
        }
    }

    /**
     * Skips whole fields until readTag returns 0 at the end of input or limit, or skipField meets
     * an end-group tag, which stays in lastTag for the caller's check.
     */
    public final void skipMessage() {
        switch (tagMode) {
            case 0:
                while (true) {
                    int tag = readTag();
                    if (tag != 0) {
                        if (!skipField(tag)) {
                            return;
                        }
                    } else {
                        return;
                    }
                }
            default:
                while (true) {
                    int tag = readTag();
                    if (tag != 0) {
                        if (!skipField(tag)) {
                            return;
                        }
                    } else {
                        return;
                    }
                }
        }
    }

    /**
     * Sets limit to the smaller of the readable buffer end and currentLimit, storing the
     * difference in bufferSizeAfterLimit; adding the previous difference back first lets it serve
     * both pushLimit lowering currentLimit and popLimit raising it.
     */
    public final void recomputeBufferSizeAfterLimit() {
        int start = this.startPos;
        switch (tagMode) {
            case 0: {
                // Undoes the last cut, putting limit back at the real end of readable data.
                int recomputeBufferSizeAfterLimit = this.limit + this.bufferSizeAfterLimit;
                this.limit = recomputeBufferSizeAfterLimit;
                int bufferEnd = recomputeBufferSizeAfterLimit - start;
                int current = this.currentLimit;
                // With 40 readable bytes and currentLimit 15, bufferSizeAfterLimit becomes 25 and
                // limit 15; once currentLimit returns to Integer.MAX_VALUE, limit becomes 40 again
                // and bufferSizeAfterLimit 0.
                if (bufferEnd > current) {
                    this.bufferSizeAfterLimit = bufferEnd - current;
                    this.limit = recomputeBufferSizeAfterLimit - this.bufferSizeAfterLimit;
                } else {
                    this.bufferSizeAfterLimit = 0;
                }
                return;
            }
            default: {
                int recomputeBufferSizeAfterLimit = this.limit + this.bufferSizeAfterLimit;
                this.limit = recomputeBufferSizeAfterLimit;
                int bufferEnd = recomputeBufferSizeAfterLimit - start;
                int current = this.currentLimit;
                if (bufferEnd > current) {
                    this.bufferSizeAfterLimit = bufferEnd - current;
                    this.limit = recomputeBufferSizeAfterLimit - this.bufferSizeAfterLimit;
                } else {
                    this.bufferSizeAfterLimit = 0;
                }
                return;
            }
        }
    }

}
