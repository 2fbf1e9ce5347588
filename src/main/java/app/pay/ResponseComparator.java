/*
 * Comparator that sorts Privileges in ascending getSort() order.
 */
package app.pay;

import com.milaren.asp.response.Privileges;

import java.util.Comparator;

/**
 * Orders Privileges by getSort(), delegating the comparison to ComparisonsKt.compareValues.
 */
public final class ResponseComparator<T> implements Comparator<Privileges> {
    @Override // java.util.Comparator
    public final int compare(Privileges privileges, Privileges privileges2) {
        Privileges privileges3 = privileges;
        Privileges privileges4 = privileges2;
        // compareValues places a null sort before any non-null one and otherwise uses natural
        // order, so sorts 3, 1, 2 come out 1, 2, 3.
        return kotlin.comparisons.ComparisonsKt.compareValues(privileges3.getSort(), privileges4.getSort());
    }
}
