/*
 * Zero-argument callback that calls moveTaskToBackground on the captured IxlaLorResultActivity,
 * passing null as its only argument, and returns Unit.
 */
package ixlalor;

import com.milaren.asp.ui.ixlalor.IxlaLorResultActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearResultAction extends Lambda implements Function0 {
    public final IxlaLorResultActivity activity;

    public ClearResultAction(IxlaLorResultActivity ixlaLorResultActivity) {
        super(0);
        this.activity = ixlaLorResultActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.activity.moveTaskToBackground(null);
        return Unit.INSTANCE;
    }
}
