/*
 * Pairs an index with a time. Ordering compares time, while equality and hashCode use the index
 * alone. TrackContext relies on this to replace a recent entry that has the same index, whatever
 * its time.
 */
package gps.track;

import android.text.TextUtils;

public final class TimedIndex implements Comparable {
    public final int index;
    public final int time;

    @Override
    public final int compareTo(Object other) {
        return time > ((TimedIndex) other).time ? 1 : -1;
    }

    public TimedIndex(final int index, final int time) {
        this.index = index;
        this.time = time;
    }

    public final boolean equals(final Object other) {
        return other instanceof TimedIndex && index == ((TimedIndex) other).index;
    }

    public final int hashCode() {
        return index;
    }


    public final String toString() {
        return TextUtils.join(",", new Object[]{index, time});
    }
}
