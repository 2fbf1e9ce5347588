/*
 * Zero-argument callback that, when invoked, calls addFavoriteItem on the captured
 * IxlaLorModelActivity with the captured item and code, then returns Unit. All three values are
 * fixed at construction, so the call can run later.
 */
package ixlalor;

import com.milaren.asp.bean.IxlaLorModelItem;
import com.milaren.asp.ui.ixlalor.IxlaLorModelActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ApplyModelItemAction extends Lambda implements Function0 {
    public final IxlaLorModelActivity activity;
    public final IxlaLorModelItem item;
    public final String code;

    public ApplyModelItemAction(IxlaLorModelActivity ixlaLorModelActivity, IxlaLorModelItem ixlaLorModelItem, String code) {
        super(0);
        this.activity = ixlaLorModelActivity;
        this.item = ixlaLorModelItem;
        this.code = code;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.activity.addFavoriteItem(this.item, this.code);
        return Unit.INSTANCE;
    }
}
