package scenegraph;

import com.milaren.asp.bean.SubjectsItem;

public final class SameAccountPredicate extends kq.m_2 implements jq.l_2 {
    /**
     * Holds a mutable reference, so the comparison always uses the item it points to when called.
     */
    public final kq.x_2<SubjectsItem> $currentAccount;

    @Override
    public final Object P(Object obj) {
        SubjectsItem it = (SubjectsItem) obj;
        kq.l_2.f(it, "it");
        // Matches by id only. Two items with equal ids count as the same even if other fields
        // differ.
        return kq.l_2.a(it.getId(), this.$currentAccount.a.getId());
    }

    public SameAccountPredicate(kq.x_2<SubjectsItem> objectRef) {
        super(1);
        this.$currentAccount = objectRef;
    }
}
