/*
 * A no-argument Kotlin callback for the user center. It closes the fragment's loading dialog if
 * one exists, then runs the fragment's birthday-click handling and returns Unit to its Kotlin
 * caller.
 */
package app.clicks;

import app.ui.loading.LoadingDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissAndRefreshAction extends Lambda implements Function0 {
    public final UserCenterFragment fragment;

    public DismissAndRefreshAction(UserCenterFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        LoadingDialog loadingDialog = fragment.getLoadingDialog();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        UserCenterFragment.handleBirthdayClick(fragment);
        return Unit.INSTANCE;
    }
}
