/*
 * Runs when a screen launched from IdolIndexActivity returns. It passes a null result for the
 * index activity to ActivityNavigator, then finishes the activity only when its own launching
 * intent set the "need_finish" extra to true.
 */
package app.idol;

import navigation.ActivityNavigator;
import com.milaren.asp.ui.idol.IdolIndexActivity;

import androidx.activity.result.ActivityResult;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * Result callback for a launched screen. It always calls ActivityNavigator.setResult, whatever
 * the result code.
 */
public final class IdolIndexFinishCallback extends Lambda implements Function1 {
    public final IdolIndexActivity activity;

    public IdolIndexFinishCallback(IdolIndexActivity idolIndexActivity) {
        super(1);
        this.activity = idolIndexActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        IdolIndexActivity activity = this.activity;
        Intrinsics.checkNotNullParameter((ActivityResult) obj, "it");
        ActivityNavigator.setResult(activity, null);
        // A missing extra reads as false, so by default the index screen stays open.
        if (activity.getIntent().getBooleanExtra("need_finish", false)) {
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
