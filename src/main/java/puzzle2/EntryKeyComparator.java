/*
 * Orders map entries by their Integer keys using compareValues, which places a null key before any
 * non-null one; PuzzleBitmapCollector uses it to sort piece bitmaps by index.
 */
package puzzle2;

import android.graphics.Bitmap;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;
import java.util.Map;

public final class EntryKeyComparator<T> implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        Map.Entry<Integer, Bitmap> entryOne = (Map.Entry<Integer, Bitmap>) o1;
        Map.Entry<Integer, Bitmap> entryTwo = (Map.Entry<Integer, Bitmap>) o2;
        return ComparisonsKt.compareValues(entryOne.getKey(), entryTwo.getKey());
    }
}
