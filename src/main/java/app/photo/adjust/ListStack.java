/*
 * Minimal last-in, first-out stack kept in an ArrayList.
 */
package app.photo.adjust;

import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.Intrinsics;

public final class ListStack<T> {

    public final ArrayList<T> items = new ArrayList<>();

    public ListStack() {
    }

    /**
     * Removes and returns the last element of items, or returns null when items is empty, so
     * callers get null rather than an exception.
     */
    public final T pop() {
        ArrayList<T> arrayList = this.items;
        if (arrayList.size() < 1) {
            return null;
        }
        Intrinsics.checkNotNullParameter(arrayList, "<this>");
        if (arrayList.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        // getLastIndex is size minus one. With items [a, b, c], pop returns c and leaves [a, b].
        return arrayList.remove(CollectionsKt.getLastIndex(arrayList));
    }
}
