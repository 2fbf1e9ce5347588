/*
 * Zero-argument supplier that returns the value of getPoints on the result activity's utils
 * object, read fresh on every invocation.
 */
package ixlalor;

import com.milaren.asp.ui.ixlalor.IxlaLorResultActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GetPointsAction extends Lambda implements Function0 {
    public final IxlaLorResultActivity activity;

    public GetPointsAction(IxlaLorResultActivity ixlaLorResultActivity) {
        super(0);
        this.activity = ixlaLorResultActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = IxlaLorResultActivity.DEFAULT_FLAG;
        return this.activity.getUtils().getPoints();
    }
}
