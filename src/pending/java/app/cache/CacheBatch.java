/*
 * Collects CacheItems for one site under an HttpRecord and can absorb another batch for the same
 * site. merge first checks both sites, the other batch's items and site equality, and changes
 * nothing unless all pass. It then widens the inherited date pair and appends the items; totalSize
 * sums each item's capped size.
 */
package app.cache;

import http.HttpRecord;

import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import model.TaggedPair;

/**
 * Items recorded for one site, together with the time range they cover.
 */
public final class CacheBatch extends TaggedPair {
    public final HttpRecord info;
    /**
     * Copy-on-write list, so totalSize can iterate while other threads add items.
     */
    public final CopyOnWriteArrayList<CacheItem> items;

    public CacheBatch(HttpRecord info) {
        super(3);
        this.items = new CopyOnWriteArrayList<>();
        this.info = info;
    }

    public void merge(CacheBatch other) {
        if (other == null || other.info == null || other.info.getTarget() == null || other.info.getTarget().site == null) {
            return;
        }
        if (info == null || info.getTarget() == null || info.getTarget().site == null) return;
        final CopyOnWriteArrayList<CacheItem> nextItems = other.items;
        if (nextItems == null || nextItems.size() == 0) return;
        if (!other.info.getTarget().site.equals(info.getTarget().site)) return;

        // The earlier a is kept only when both values are non-null; if this batch's a is null, it
        // stays null. With a of 10:00 here and 09:00 in the other batch, a becomes 09:00.
        final Date start = (Date) a;
        if (start != null && (Date) other.a != null && start.getTime() > ((Date) other.a).getTime()) {
            a = (Date) other.a;
        }
        final Date end = (Date) b;
        if (end != null && (Date) other.b != null && end.getTime() < ((Date) other.b).getTime()) {
            b = (Date) other.b;
        }

        addItems(nextItems);
    }

    public void addItems(List<CacheItem> nextItems) {
        if (nextItems == null || nextItems.size() == 0) return;
        for (final CacheItem item : nextItems) {
            if (item != null) items.add(item);
        }
    }

    public Long totalSize() {
        if (items.isEmpty()) return 0L;
        long size = 0L;
        for (CacheItem item : items) {
            if (item != null) size += item.getCachedSize();
        }
        return size;
    }
}
