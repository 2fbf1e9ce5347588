package app.clicks;

import android.app.Dialog;

import com.milaren.asp.ui.index.fragment.UserCenterFragment$setUserBirthday$$inlined$launchRequest$1;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Submits the chosen birthday string: shows the loading dialog, then launches the request.
 */
public final class BirthdaySubmitHandler extends Lambda implements Function1<String, Unit> {
    public final UserCenterFragment fragment;

    public BirthdaySubmitHandler(UserCenterFragment userCenterFragment) {
        super(1);
        this.fragment = userCenterFragment;
    }

    @Override
    public final Unit invoke(String str) {
        Intrinsics.checkNotNullParameter(str, "it");
        UserCenterFragment fragment = this.fragment;
        Dialog loadingDialog = fragment.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        androidx.lifecycle.o_2 scope = i0.c1_2.t(fragment);
        // Failure handler passed into the request so errors close the dialog and toast.
        SetBirthdayFailureCoroutine onFailure = new SetBirthdayFailureCoroutine(fragment, null);
        // The request runs in a scope tied to the fragment, carrying the birthday string.
        kotlinx.coroutines.BuildersKt.q0(scope, kotlinx.coroutines.Dispatchers.getIO(), 0, new UserCenterFragment$setUserBirthday$$inlined$launchRequest$1(onFailure, null, str, fragment), 2);
        return Unit.INSTANCE;
    }
}
