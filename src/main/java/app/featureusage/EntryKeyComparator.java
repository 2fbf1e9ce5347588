/*
 * Orders Map entries by their keys in natural String order. Keys that are not Strings cause a
 * ClassCastException, and a null key causes a NullPointerException.
 */
package app.featureusage;

import java.util.Comparator;
import java.util.Map;

public final class EntryKeyComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object it, Object t1) {
        Map.Entry entry = (Map.Entry) it;
        Map.Entry entry1 = (Map.Entry) t1;
        return ((String) entry.getKey()).compareTo((String) entry1.getKey());
    }
}
