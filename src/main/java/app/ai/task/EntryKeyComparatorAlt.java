/*
 * Sorts map entries in ascending order of their Integer key; TasksStatusPollCallback uses it to
 * put the result URLs in task-id order.
 */
package app.ai.task;

import java.util.Comparator;
import java.util.Map;

public final class EntryKeyComparatorAlt<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object t, Object t2) {
        return kotlin.comparisons.ComparisonsKt.compareValues((Integer) ((Map.Entry) t).getKey(), (Integer) ((Map.Entry) t2).getKey());
    }
}
