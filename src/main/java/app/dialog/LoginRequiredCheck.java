/*
 * Activity-result callback that ignores the result itself and calls requestFilters on the overlay
 * only when App holds a non-empty access token after the launched screen returns.
 */
package app.dialog;

import com.milaren.asp.App;

import androidx.activity.result.ActivityResult;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class LoginRequiredCheck extends Lambda implements Function1 {
    public final Overlay dialog;

    public LoginRequiredCheck(Overlay overlay) {
        super(1);
        this.dialog = overlay;
    }

    @Override
    public final Object invoke(Object obj) {
        ActivityResult it = (ActivityResult) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        App.Companion.getClass();
        String accessToken = App.accessToken;
        // The ternary gives 1 for a null or empty token and 0 otherwise, so a comparison with 0
        // means a token is present; for example, "" gives 1 and nothing is requested.
        if ((accessToken == null || accessToken.length() == 0 ? 1 : 0) == 0) {
            this.dialog.requestFilters();
        }
        return Unit.INSTANCE;
    }
}
