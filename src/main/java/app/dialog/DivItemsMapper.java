/*
 * Maps a Div to one lazy sequence of grandchild items: each child ChildItem is expanded through
 * ItemListMapper and the results are flattened in order, so a child without children adds nothing.
 */
package app.dialog;

import com.milaren.asp.bean.Div;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DivItemsMapper extends Lambda implements Function1 {
    public static final DivItemsMapper INSTANCE = new DivItemsMapper();

    public DivItemsMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Div div = (Div) obj;
        Intrinsics.checkNotNullParameter(div, "div");
        return kotlin.sequences.SequencesKt.flatMap(kotlin.collections.CollectionsKt.asSequence((Iterable) div.getChildren()), ItemListMapper.INSTANCE);
    }
}
