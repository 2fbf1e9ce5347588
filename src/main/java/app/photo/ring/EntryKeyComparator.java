/*
 * Orders Map.Entry objects by their Integer keys, ascending. compareValues puts null keys first,
 * and other element types fail the casts with ClassCastException.
 */
package app.photo.ring;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;
import java.util.Map;

public final class EntryKeyComparator<T> implements Comparator {


    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues((Integer) ((Map.Entry) first).getKey(), (Integer) ((Map.Entry) second).getKey());
    }
}
