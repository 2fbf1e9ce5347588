/*
 * Orders map entries by their Integer keys in ascending order; TasksStatusQueryCallback uses it to
 * sort URLs by task id.
 */
package app.ai.task;

import java.util.Comparator;
import java.util.Map;

public final class EntryKeyComparator3<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object t, Object t2) {
        return kotlin.comparisons.ComparisonsKt.compareValues((Integer) ((Map.Entry) t).getKey(), (Integer) ((Map.Entry) t2).getKey());
    }
}
