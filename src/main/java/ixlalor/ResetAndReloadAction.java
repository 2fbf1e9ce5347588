/*
 * Zero-argument callback that applies the current filter selections on IxlaLorModelActivity and
 * then refreshes its categories.
 */
package ixlalor;

import com.milaren.asp.ui.ixlalor.IxlaLorModelActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetAndReloadAction extends Lambda implements Function0 {
    public final IxlaLorModelActivity activity;

    public ResetAndReloadAction(IxlaLorModelActivity ixlaLorModelActivity) {
        super(0);
        this.activity = ixlaLorModelActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        IxlaLorModelActivity ixlaLorModelActivity = this.activity;
        // Order matters here: applyFilterSelections runs before refreshCategories(false, true), so
        // the refresh comes after the selections are applied.
        ixlaLorModelActivity.applyFilterSelections();
        ixlaLorModelActivity.refreshCategories(false, true);
        return Unit.INSTANCE;
    }
}
