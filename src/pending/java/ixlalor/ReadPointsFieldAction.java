/*
 * Zero-argument supplier that reads the points field of the result activity's utils object
 * directly, without a getter, and returns whatever the field holds at the moment of the call.
 */
package ixlalor;

import com.milaren.asp.ui.ixlalor.IxlaLorResultActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReadPointsFieldAction extends Lambda implements Function0 {
    public final IxlaLorResultActivity activity;

    public ReadPointsFieldAction(IxlaLorResultActivity ixlaLorResultActivity) {
        super(0);
        this.activity = ixlaLorResultActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = IxlaLorResultActivity.DEFAULT_FLAG;
        return this.activity.getUtils().points;
    }
}
