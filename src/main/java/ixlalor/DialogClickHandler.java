/*
 * Routes a dialog button press to one of several actions, chosen by the integer kind given at
 * construction. The target field holds the screen object that action works on, and onClick casts
 * it to a type that depends on the kind. Callers must pair each kind with the matching target
 * type, because a mismatched pair fails with a ClassCastException only when the button is pressed.
 * TryOnConfirmFragment creates kind 0 for its confirm dialog. Any kind outside 0 to 7 falls to the
 * default branch, which opens the VIP page from a BaseActivity.
 */
package ixlalor;

import android.content.DialogInterface;

import app.authority.FindAuthorityRepository;
import app.clicks.SessionViewModel;
import app.clicks.UserCenterFragment;
import app.featureusage.TimeoutConfig;
import navigation.ActivityNavigator;
import app.screen.ToastUtil;
import app.clicks.SessionViewModel.LogoutCallback;
import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.RequestParams;
import com.milaren.asp.ui.index.MainActivity;
import com.milaren.asp.ui.index.PublishProductActivity;
import com.milaren.asp.ui.index.fragment.MainIndexFragmentV5;
import com.milaren.asp.ui.photo.watermark.RemoveWatermarkActivity;
import com.milaren.asp.ui.user.LoginActivity;
import com.milaren.asp.ui.user.PersonalInfoActivity;
import com.milaren.asp.ui.user.vip.JoinVipActivity;
import com.milaren.asp.ui.user.vip.OrderActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import ui.base.BaseActivity;
import ui.base.ViewModelFragment;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick: values 0 to 7 each have their own case, and every other
     * value, including negatives, takes the default branch.
     */
    public final int kind;
    /**
     * Receiver of the chosen action, whose runtime type must match the kind; for example, kind 7
     * needs an OrderActivity and kind 4 a RemoveWatermarkActivity.
     */
    public final Object target;

    public DialogClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int kind = this.kind;
        MainIndexFragmentV5 mainIndexFragment = null;
        Object obj = this.target;
        switch (kind) {
            case 0: {
                TryOnConfirmFragment this_ = (TryOnConfirmFragment) obj;
                Intrinsics.checkNotNullParameter(this_, "this$0");
                // Dismisses before running the fragment's callback, so the confirm dialog closes
                // even when onDismissCallback is null.
                dialog.dismiss();
                Function0<Unit> function0 = this_.onDismissCallback;
                if (function0 != null) {
                    function0.invoke();
                }
            } break;
            case 1: {
                MainActivity mainActivity = (MainActivity) obj;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.getLoadingDialog().show();
                dialog.dismiss();
                FindAuthorityRepository.refreshAuthority();
                // Creates the shared TimeoutConfig on first use, so the read of its config below
                // always has an instance; mainActivity.fetchConfig runs only while that config is
                // still null.
                if (TimeoutConfig.instance == null) {
                    TimeoutConfig.instance = new TimeoutConfig();
                }
                TimeoutConfig timeoutConfig = TimeoutConfig.instance;
                Intrinsics.checkNotNull(timeoutConfig);
                if (timeoutConfig.config == null) {
                    mainActivity.fetchConfig();
                }
                // The home content reloads only when the visible fragment is a
                // MainIndexFragmentV5; for any other fragment, mainIndexFragment stays null and
                // the reload is skipped.
                androidx.fragment.app.Fragment currentFragment = mainActivity.fragmentSwitcher.currentFragment;
                if (currentFragment instanceof MainIndexFragmentV5) {
                    mainIndexFragment = (MainIndexFragmentV5) currentFragment;
                }
                if (mainIndexFragment != null) {
                    mainIndexFragment.loadingHomeV8();
                }
            } break;
            case 2: {
                ((PublishProductActivity) obj).confirmExit(dialog);
            } break;
            case 3: {
                ViewModelFragment userCenterFragment = (UserCenterFragment) obj;
                Intrinsics.checkNotNullParameter(userCenterFragment, "this$0");
                ((SessionViewModel) userCenterFragment.getViewModel()).logout(true);
                // This branch guards the dialog against null before dismissing, unlike the
                // branches that call dismiss directly.
                if (dialog != null) {
                    dialog.dismiss();
                }
            } break;
            case 4: {
                RemoveWatermarkActivity removeWatermarkActivity = (RemoveWatermarkActivity) obj;
                Intrinsics.checkNotNullParameter(removeWatermarkActivity, "this$0");
                ActivityNavigator.startActivity(removeWatermarkActivity, JoinVipActivity.class);
                dialog.dismiss();
            } break;
            case 5: {
                LoginActivity loginActivity = (LoginActivity) obj;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                dialog.dismiss();
                // Sets the view model's loading flag to true before the delayed Alipay login is
                // launched.
                loginActivity.getViewModel().loading.setValue(Boolean.TRUE);
                com.milaren.asp.ui.user.AlipayLoginDelayCoroutineKt.launchAlipayLoginDelayed(loginActivity);
            } break;
            case 6: {
                BaseActivity baseActivity = (PersonalInfoActivity) obj;
                Intrinsics.checkNotNullParameter(baseActivity, "this$0");
                LogoutCallback logoutCallback = new LogoutCallback();
                // The sign-out request is queued asynchronously and local authority state is
                // cleared at once, without waiting for its reply; the user is then sent to the
                // login screen and this activity finishes.
                ApiClient.client.signOut(RequestParams.buildSignedParams(new RequestParams(), false, null, 3)).enqueue(logoutCallback);
                FindAuthorityRepository.logout(false);
                ToastUtil.show("\u9000\u51fa\u6210\u529f");
                ActivityNavigator.startActivity(baseActivity, LoginActivity.class);
                baseActivity.finish();
                if (dialog != null) {
                    dialog.dismiss();
                }
            } break;
            case 7: {
                OrderActivity orderActivity = (OrderActivity) obj;
                Intrinsics.checkNotNullParameter(orderActivity, "this$0");
                dialog.dismiss();
                orderActivity.payByWeChat();
            } break;
            // Also reached by any kind value outside 0 to 7, so the target must then be a
            // BaseActivity.
            default: {
                BaseActivity baseActivity2 = (BaseActivity) obj;
                Intrinsics.checkNotNullParameter(baseActivity2, "$activity");
                ActivityNavigator.startActivity(baseActivity2, JoinVipActivity.class);
                dialog.dismiss();
            } break;
        }
    }
}
