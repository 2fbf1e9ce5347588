/*
 * Function0 bound to one result screen: invoking it calls startGeneration(false) on that screen
 * and returns Unit, so the call can be passed wherever a Kotlin no-argument lambda is expected.
 */
package ixlalor;

import com.milaren.asp.ui.ixlalor.IxlaLorResultActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResultHideAction extends Lambda implements Function0 {
    public final IxlaLorResultActivity activity;

    public ResultHideAction(IxlaLorResultActivity ixlaLorResultActivity) {
        super(0);
        this.activity = ixlaLorResultActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.startGeneration(false);
        return Unit.INSTANCE;
    }
}
