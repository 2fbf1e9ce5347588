/*
 * Re-runs BgPaneSingleFragment.refreshVipTip whenever an activity result arrives, whatever its
 * code or data. The membership prompt is then recomputed from the current login state and points
 * after the launched screen returns.
 */
package app.ui.menu;

import androidx.activity.result.ActivityResult;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class VipRefreshCallback extends Lambda implements Function1 {
    private final BgPaneSingleFragment fragment;

    public VipRefreshCallback(BgPaneSingleFragment f) {
        super(1);
        this.fragment = f;
    }

    @Override
    public final Object invoke(Object it) {
        ActivityResult it2 = (ActivityResult) it;
        Intrinsics.checkNotNullParameter(it2, "it");
        fragment.refreshVipTip();
        return Unit.INSTANCE;
    }
}
