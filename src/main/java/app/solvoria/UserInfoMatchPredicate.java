/*
 * Predicate that returns true when an item's id equals the id of the SubjectsItem held in
 * targetRef; the ref is read on each call, so reassigning it later changes the target.
 */
package app.solvoria;

import com.milaren.asp.bean.SubjectsItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class UserInfoMatchPredicate extends Lambda<Object> implements Function1<Object, Object> {
    public final Ref.ObjectRef<SubjectsItem> targetRef;

    public UserInfoMatchPredicate(Ref.ObjectRef<SubjectsItem> targetRef) {
        super(1);
        this.targetRef = targetRef;
    }

    @Override
    public final Object invoke(Object obj) {
        SubjectsItem item = (SubjectsItem) obj;
        return Intrinsics.areEqual(item.getId(), targetRef.element.getId());
    }
}
