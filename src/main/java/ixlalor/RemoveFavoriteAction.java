/*
 * Zero-argument callback that removes the captured key from
 * IxlaLorModelActivity.favoriteInFlightIds, the same collection that CancelFavoriteErrorHandler
 * clears on failure, and returns Unit.
 */
package ixlalor;

import com.milaren.asp.ui.ixlalor.IxlaLorModelActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RemoveFavoriteAction extends Lambda implements Function0 {
    public final IxlaLorModelActivity activity;
    public final String key;

    public RemoveFavoriteAction(IxlaLorModelActivity ixlaLorModelActivity, String key) {
        super(0);
        this.activity = ixlaLorModelActivity;
        this.key = key;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.activity.favoriteInFlightIds.remove(this.key);
        return Unit.INSTANCE;
    }
}
