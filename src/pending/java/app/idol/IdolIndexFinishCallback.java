package app.idol;

import com.milaren.asp.app.navigation.ActivityNavigator;
import com.milaren.asp.ui.idol.IdolIndexActivity;

import f.ActivityResult;

import jq.Function1;

import kq.Intrinsics;
import kq.Lambda;

import wp.Unit;

/**
 * Result callback for a launched screen. It always calls ActivityNavigator.finishWith, whatever
 * the result code.
 */
public final class IdolIndexFinishCallback extends Lambda implements Function1 {
    public final IdolIndexActivity activity;

    public IdolIndexFinishCallback(IdolIndexActivity idolIndexActivity) {
        super(1);
        this.activity = idolIndexActivity;
    }

    @Override // jq.Function1
    public final Object invoke(Object obj) {
        IdolIndexActivity activity = this.activity;
        Intrinsics.f((ActivityResult) obj, "it");
        ActivityNavigator.finishWith(activity);
        // Closes this screen only when the caller asked for it with the "need_finish" extra. The
        // default is to stay open.
        if (activity.getIntent().getBooleanExtra("need_finish", false)) {
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
