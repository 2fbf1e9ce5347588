/*
 * Handles a submitted birthday string. It first shows the user center fragment's loading dialog,
 * if one exists. It then starts the birthday request in the fragment's lifecycle scope. The
 * request is given a failure coroutine that dismisses that dialog and shows an error toast.
 */
package app.clicks;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.ui.loading.LoadingDialog;
import com.milaren.asp.ui.index.fragment.BirthdayRequestKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BirthdaySubmitHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public final UserCenterFragment fragment;

    public BirthdaySubmitHandler(UserCenterFragment userCenterFragment) {
        super(1);
        this.fragment = userCenterFragment;
    }

    @Override
    public final Unit invoke(String str) {
        Intrinsics.checkNotNullParameter(str, "it");
        UserCenterFragment fragment = this.fragment;
        // The dialog is shown on the calling thread before the launch, so it is already visible
        // when the background work starts.
        LoadingDialog loadingDialog = fragment.getLoadingDialog();
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(fragment);
        SetBirthdayFailureCoroutine onFailure = new SetBirthdayFailureCoroutine(fragment, null);
        // The job runs on the IO dispatcher and belongs to the fragment's lifecycle scope, so it
        // is cancelled when the fragment's lifecycle is destroyed.
        kotlinx.coroutines.BuildersKt.launch(scope, kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (coroutineScope, continuation) -> BirthdayRequestKt.setUserBirthday(fragment, onFailure, str, continuation));
        return Unit.INSTANCE;
    }
}
