package storage.index;

import java.util.HashSet;

/**
 * A key and its set of ids, as IndexFormat reads and writes them.
 */
public final class IdRecord {
    public long key;
    public HashSet<Long> ids = new HashSet<>();
}
