package app.ui.menu;

import f.ActivityResult;

import jq.Function1;
import kq.Intrinsics;
import kq.Lambda;
import wp.Unit;

/**
 * Refreshes the VIP tip whatever the activity result code is, so returning from the upgrade screen
 * always re-reads points.
 */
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
