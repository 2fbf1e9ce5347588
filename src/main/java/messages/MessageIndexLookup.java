/*
 * Index function over a list that reads the element at the given index and returns null for it. An
 * index outside the list throws from List.get.
 */
package messages;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MessageIndexLookup extends Lambda implements Function1 {
    public final List list;

    public MessageIndexLookup(List list) {
        super(1);
        this.list = list;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = ((Number) obj).intValue();
        this.list.get(i);
        return null;
    }
}
