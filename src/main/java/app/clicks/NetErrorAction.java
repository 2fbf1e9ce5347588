/*
 * No-argument Kotlin callback run when a user-center network request fails. It closes the
 * fragment's loading dialog if one exists, shows a fixed failure toast and returns Unit.
 */
package app.clicks;

import app.screen.ToastUtil;
import app.ui.loading.LoadingDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NetErrorAction extends Lambda implements Function0 {
    public final UserCenterFragment fragment;

    public NetErrorAction(UserCenterFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        LoadingDialog loadingDialog = fragment.getLoadingDialog();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        ToastUtil.show("网络请求失败");
        return Unit.INSTANCE;
    }
}
