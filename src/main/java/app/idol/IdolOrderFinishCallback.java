/*
 * Ignores the returned result entirely: it sets a null result on IdolOrderActivity through
 * ActivityNavigator and always finishes it, with no check of the result code or any extra.
 */
package app.idol;

import navigation.ActivityNavigator;
import ui.base.BaseActivity;
import com.milaren.asp.ui.idol.IdolOrderActivity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class IdolOrderFinishCallback extends Lambda implements Function1 {
    public final IdolOrderActivity activity;

    public IdolOrderFinishCallback(IdolOrderActivity idolOrderActivity) {
        super(1);
        this.activity = idolOrderActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        BaseActivity baseActivity = this.activity;
        ActivityNavigator.setResult(baseActivity, null);
        baseActivity.finish();
        return Unit.INSTANCE;
    }
}
