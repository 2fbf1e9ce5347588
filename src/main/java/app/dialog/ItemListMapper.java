package app.dialog;

import com.milaren.asp.bean.ChildItem;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemListMapper extends Lambda implements Function1 {
    public static final ItemListMapper INSTANCE = new ItemListMapper();

    public ItemListMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ChildItem it = (ChildItem) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        List<ChildItem> children = it.getChildren();
        // A null children list is treated as empty, so the result is always a sequence and never null.
        return kotlin.collections.CollectionsKt.asSequence((Iterable) (children == null ? kotlin.collections.CollectionsKt.emptyList() : children));
    }
}
