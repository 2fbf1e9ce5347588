package app.ai.task;


import java.util.Comparator;
import java.util.Map;

/**
 * Orders map entries by their Integer keys using compareValues.
 */
public final class EntryKeyComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return kotlin.comparisons.ComparisonsKt.compareValues((Integer) ((Map.Entry) obj).getKey(), (Integer) ((Map.Entry) obj2).getKey());
    }
}
