/*
 * Holds a decoded index table: a kind byte, its entries in read order, and a root entry that the
 * reader picks. Equality and hashing look only at kind and the entry list, so root has no effect
 * on them. The nested TableEntry compares all five of its own fields.
 */
package storage.index;

import java.util.ArrayList;
import java.util.Objects;

public final class IndexTable {

    // flag given at construction; it plays no part in equals or hashCode
    public final boolean useRoot;
    public byte kind;
    public final ArrayList<TableEntry> entries = new ArrayList<>();

    /**
     * readTable sets this to the last entry whose flags equal 1 and leaves it null when there is
     * none.
     */
    public TableEntry root;

    public IndexTable(boolean useRoot) {
        this.useRoot = useRoot;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || !(o instanceof IndexTable)) return false;

        IndexTable that = (IndexTable) o;

        return this.kind == that.kind && Objects.equals(entries, that.entries);
    }

    /**
     * The hash depends only on kind and entries, the same fields equals compares.
     */
    @Override
    public int hashCode() {
        return entries == null ? kind : kind * 31 + entries.hashCode();
    }

    @Override
    public String toString() {
        return entries.toString() + "#" + kind;
    }

    /**
     * One 28-byte record of a table. Its toString prints four of the five fields and leaves out
     * flags.
     */
    public static final class TableEntry {
        public int offset;
        public int length;
        public long startKey;
        public long endKey;
        public int flags;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || !(o instanceof TableEntry)) return false;

            TableEntry that = (TableEntry) o;

            return this.offset == that.offset &&
                    this.length == that.length &&
                    this.startKey == that.startKey &&
                    this.endKey == that.endKey &&
                    this.flags == that.flags;
        }

        @Override
        public int hashCode() {
            // The int casts keep only the low 32 bits of each key, so entries that differ only in
            // their upper key bits share a hash but are still unequal.
            return (((offset * 31 + length) * 31 + (int) startKey) * 31 + (int) endKey) * 31 + flags;
        }

        @Override
        public String toString() {
            return offset + "," + length + "," + startKey + "," + endKey;
        }
    }

}
