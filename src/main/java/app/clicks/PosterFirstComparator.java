/*
 * Orders jigsaw items so those whose type equals "poster" come first: poster maps to 0 and
 * anything else to 1. Under a stable sort, items keep their order within each group.
 */
package app.clicks;

import java.util.Comparator;

import com.milaren.asp.bean.JigsawItem;
import kotlin.jvm.internal.Intrinsics;

public final class PosterFirstComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(!Intrinsics.areEqual(((JigsawItem) obj).getType(), "poster") ? 1 : 0, !Intrinsics.areEqual(((JigsawItem) obj2).getType(), "poster") ? 1 : 0);
    }
}
