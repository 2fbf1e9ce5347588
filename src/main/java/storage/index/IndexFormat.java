/*
 * Converts index tables and id records to and from little-endian byte arrays. writeTable and
 * readTable share one layout: a kind byte, a four-byte entry count, then 28 bytes per entry.
 * writeIdRecord and readIdRecord share another: an eight-byte key, a four-byte count, then eight
 * bytes per id. The writers build their bytes with intToBytes and longToBytes, and the readers
 * decode them with readInt and readLong at a running position. The readers do not throw on short
 * or malformed input; they return an empty or partly filled object instead.
 */
package storage.index;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashSet;

public final class IndexFormat {

    /**
     * Reads the key from bytes 0 to 7 and the count from bytes 8 to 11, then adds one id from each
     * following 8-byte slot. A count larger than the data stops at the last complete slot, and a
     * count of zero or less adds nothing. Input under 12 bytes, or any exception, gives a new
     * empty record.
     */
    public static IdRecord readIdRecord(byte[] bytes) {
        IdRecord record = new IdRecord();

        if (bytes == null || bytes.length < 12) {
            return record;
        }

        try {
            int pos = 0;

            record.key = readLong(pos, bytes);

            pos += 8;

            int validElements = readInt(pos, bytes);

            pos += 4;

            for (int i = 0; i < validElements; i++) {
                int next = pos + 8;

                if (next <= bytes.length) {
                    record.ids.add(readLong(pos, bytes));
                } else {
                    break;
                }

                pos += 8;
            }
        } catch (Exception x) {
            //ignore
            record = new IdRecord();
        }
        return record;
    }

    /**
     * Joins four bytes from pos with the lowest byte first, so 01 02 00 00 gives 0x0201 = 513.
     * Masking each byte with 0xFF keeps a negative byte from sign-extending over the higher bits.
     */
    public static int readInt(int pos, byte[] bytes) {
        return (bytes[pos] & 0xFF) |
                (bytes[pos + 1] & 0xFF) << 8 |
                (bytes[pos + 2] & 0xFF) << 16 |
                (bytes[pos + 3] & 0xFF) << 24;
    }

    /**
     * Terms from the third byte on are widened to long before shifting. Without that, an int
     * shifted by 24 could turn negative and sign-extend, and an int shift of 32 or more would wrap
     * around.
     */
    public static long readLong(int pos, byte[] bytes) {
        return (bytes[pos] & 0xFF) |
                (bytes[pos + 1] & 0xFF) << 8 |
                (long) (bytes[pos + 2] & 0xFF) << 16 |
                (long) (bytes[pos + 3] & 0xFF) << 24 |
                (long) (bytes[pos + 4] & 0xFF) << 32 |
                (long) (bytes[pos + 5] & 0xFF) << 40 |
                (long) (bytes[pos + 6] & 0xFF) << 48 |
                (long) (bytes[pos + 7] & 0xFF) << 56;

    }

    /**
     * If the bytes after the 5-byte header are not an exact multiple of 28, the table comes back
     * with its kind set but no entries. Each entry whose flags equal 1 replaces root, so the last
     * such entry wins.
     */
    public static IndexTable readTable(byte[] bytes, boolean useRoot) {
        IndexTable tbl = null;

        if (bytes == null || bytes.length < 5) {
            return new IndexTable(useRoot);
        }
        try {
            tbl = new IndexTable(useRoot);

            int pos = 0;

            tbl.kind = bytes[pos];
            pos++;
            int validElements = readInt(pos, bytes);
            pos += 4;
            int leftOver = bytes.length - pos;

            if (leftOver % 28 != 0) {
                return tbl;
            }

            // Reads no more entries than the data holds: with 84 bytes after the header (three
            // entries) and a count of 5, reading stops after the third.
            for (int i = 0; i < validElements; i++) {
                int next = pos + 28;

                if (next > bytes.length) {
                    break;
                }
                IndexTable.TableEntry entry = new IndexTable.TableEntry();

                entry.offset = readInt(pos, bytes);
                pos += 4;
                entry.length = readInt(pos, bytes);
                pos += 4;
                entry.startKey = readLong(pos, bytes);
                pos += 8;
                entry.endKey = readLong(pos, bytes);
                pos += 8;
                entry.flags = readInt(pos, bytes);
                pos += 4;
                tbl.entries.add(entry);

                if (entry.flags == 1) {
                    tbl.root = entry;
                }
            }
        } catch (Exception x) {
            //ignore
            tbl = new IndexTable(useRoot);
        }
        return tbl;
    }

    /**
     * Returns null for kind 0. Otherwise it writes the low byte of kind, the count, and each
     * entry's five fields in the order readTable expects.
     */
    public static byte[] writeTable(IndexTable tableEntry) {
        byte[] results = null;

        if (tableEntry.kind == 0) {
            return results;
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream(64);

        bos.write(tableEntry.kind);

        ArrayList<IndexTable.TableEntry> entries = tableEntry.entries;

        if (entries == null) {
            byte[] bytes = intToBytes(0);

            bos.write(bytes, 0, bytes.length);
        } else {
            byte[] bytes = intToBytes(entries.size());

            bos.write(bytes, 0, bytes.length);
            for (IndexTable.TableEntry entry : entries) {
                // 28 bytes: offset, length, start key, end key, flags
                bytes = intToBytes(entry.offset);
                bos.write(bytes, 0, bytes.length);
                bytes = intToBytes(entry.length);
                bos.write(bytes, 0, bytes.length);
                bytes = longToBytes(entry.startKey);
                bos.write(bytes, 0, bytes.length);
                bytes = longToBytes(entry.endKey);
                bos.write(bytes, 0, bytes.length);
                bytes = intToBytes(entry.flags);
                bos.write(bytes, 0, bytes.length);
            }
        }
        return bos.toByteArray();
    }

    /**
     * Returns null when the key is 0 and the set is empty. Otherwise it writes the key, the count
     * and each id, in the set's iteration order.
     */
    public static byte[] writeIdRecord(IdRecord idRecord) {
        byte[] results = null;
        long key = idRecord.key;
        HashSet<Long> ids = idRecord.ids;

        if (key == 0L && ids.size() == 0) {
            return results;
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream(1024);
        byte[] bytes = longToBytes(idRecord.key);

        bos.write(bytes, 0, bytes.length);
        if (ids == null) {
            // zero entries
            bytes = intToBytes(0);
            bos.write(bytes, 0, bytes.length);
        } else {
            bytes = intToBytes(ids.size());
            bos.write(bytes, 0, bytes.length);
            for (long t : ids) {
                bytes = longToBytes(t);
                bos.write(bytes, 0, bytes.length);
            }
        }
        return bos.toByteArray();
    }

    /**
     * Splits v into four bytes, lowest first, so 513 becomes 01 02 00 00 and readInt turns it back
     * into 513.
     */
    public static byte[] intToBytes(int v) {
        int remainder = v;
        byte[] results = new byte[4];

        for (int i = 0; i < 4; i++) {
            results[i] = Integer.valueOf((remainder & 0xFF)).byteValue();
            remainder >>= 8;
        }
        return results;
    }

    public static byte[] longToBytes(long v) {
        long remainder = v;
        byte[] results = new byte[8];

        for (int i = 0; i < 8; i++) {
            results[i] = Long.valueOf((remainder & 0xFF)).byteValue();
            remainder >>= 8;
        }
        return results;
    }
}
