package app.imageload;

import f.ActivityResult;

import jq.Function0;
import jq.Function1;

import kq.Intrinsics;
import kq.Lambda;

import wp.Unit;

/**
 * Login result callback. It runs the stored callback only when the result code is -1 (RESULT_OK)
 * and ignores every other code.
 */
public final class LoginResultHandler extends Lambda implements Function1 {
    public final Function0<Unit> callback;

    public LoginResultHandler(Function0<Unit> callback) {
        super(1);
        this.callback = callback;
    }

    @Override
    public final Object P(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        Intrinsics.f(activityResult, "it");
        if (activityResult.a == -1) {
            this.callback.u();
        }
        return Unit.a;
    }
}
