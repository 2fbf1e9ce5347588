/*
 * Predicate that is true when an item's id equals the id of the item currently held in a shared
 * ObjectRef.
 */
package scenegraph;

import com.milaren.asp.bean.SubjectsItem;

public final class SameAccountPredicate extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.internal.Ref.ObjectRef<SubjectsItem> $currentAccount;

    @Override
    public final Object invoke(Object obj) {
        SubjectsItem it = (SubjectsItem) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        // The ref is read on every call, so reassigning its element changes later results. The
        // element must be non-null, and two null ids compare equal.
        return kotlin.jvm.internal.Intrinsics.areEqual(it.getId(), this.$currentAccount.element.getId());
    }

    public SameAccountPredicate(kotlin.jvm.internal.Ref.ObjectRef<SubjectsItem> objectRef) {
        super(1);
        this.$currentAccount = objectRef;
    }
}
