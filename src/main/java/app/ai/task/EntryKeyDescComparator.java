package app.ai.task;


import java.util.Comparator;
import java.util.Map;

/**
 * Compares the same way as EntryKeyComparator, by Integer entry keys through compareValues.
 */
public final class EntryKeyDescComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return kotlin.comparisons.ComparisonsKt.compareValues((Integer) ((Map.Entry) obj).getKey(), (Integer) ((Map.Entry) obj2).getKey());
    }
}
