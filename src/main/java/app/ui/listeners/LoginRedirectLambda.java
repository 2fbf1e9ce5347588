/*
 * Callback for MainActivity that, when given true, opens LoginActivity and then posts false to
 * FindAuthorityRepository.refreshSignal. When given false, it does nothing.
 */
package app.ui.listeners;

import com.milaren.asp.ui.index.MainActivity;
import com.milaren.asp.ui.user.LoginActivity;
import app.authority.FindAuthorityRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import navigation.ActivityNavigator;

public final class LoginRedirectLambda extends Lambda <Object> implements Function1<Object, Object> {
    public final MainActivity activity;

    public LoginRedirectLambda(MainActivity p) {
        super(1);
        this.activity = p;
    }

    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        // The argument must be a non-null Boolean: null throws here, and any other type fails the
        // cast.
        Intrinsics.checkNotNull(bool);
        if (bool.booleanValue()) {
            MainActivity b = this.activity;
            ActivityNavigator.startActivity(b, LoginActivity.class);
            // Resetting the signal to false means the stored value no longer asks for a login
            // redirect.
            FindAuthorityRepository.refreshSignal.postValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
