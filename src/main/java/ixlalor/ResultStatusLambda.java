/*
 * Two-argument callback that marks the result activity as generating. It rejects null strings and
 * ignores both values.
 */
package ixlalor;

import com.milaren.asp.ui.ixlalor.IxlaLorResultActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResultStatusLambda extends Lambda implements Function2 {
    public final IxlaLorResultActivity activity;

    @Override
    public final Object invoke(Object o, Object o1) {
        String first = (String) o;
        String second = (String) o1;
        Intrinsics.checkNotNullParameter(first, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(second, "<anonymous parameter 1>");
        IxlaLorResultActivity activity = this.activity;
        // The flag is set only while IxlaLorResultActivity.isActive reports the activity as
        // active. Otherwise the call is a no-op that still returns Unit.
        if (IxlaLorResultActivity.isActive(activity)) {
            activity.setGenerating(true);
        }
        return Unit.INSTANCE;
    }

    public ResultStatusLambda(IxlaLorResultActivity activity) {
        super(2);
        this.activity = activity;
    }
}
