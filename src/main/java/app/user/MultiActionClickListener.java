/*
 * Dispatches clicks for several unrelated screens through one listener. The constructor stores an
 * actionId and a BaseActivity, and onClick casts that activity to the class the chosen case
 * expects. Each id must therefore be paired with the matching activity type, or the cast throws
 * ClassCastException. The cases cover a confirmation dialog on CloseAccountActivity, a 16:9 crop
 * frame, a prompt dialog on EditPictureClassificationActivity, and closing the head preview. They
 * also cover opening the mobile editor, opening a WebActivity with a fixed address and title,
 * querying the withdrawal account, redeeming an exchange code, returning to MainActivity, and
 * reloading a web page after a load error.
 */
package app.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.milaren.asp.R;
import com.milaren.asp.databinding.ActivityCropImageV2Binding;
import com.milaren.asp.databinding.ActivityVipExchangeBinding;
import com.milaren.asp.databinding.ActivityWebBinding;
import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.RequestParams;
import com.milaren.asp.response.LoginResult;
import com.milaren.asp.ui.index.MainActivity;
import com.milaren.asp.ui.user.CloseAccountActivity;
import com.milaren.asp.ui.user.CropImageV2Activity;
import com.milaren.asp.ui.user.EditPictureClassificationActivity;
import com.milaren.asp.ui.user.HeadPreviewActivity;
import com.milaren.asp.ui.user.PersonalInfoActivity;
import com.milaren.asp.ui.user.UserInfoEditActivity;
import com.milaren.asp.ui.user.vip.JoinVipActivity;
import com.milaren.asp.ui.user.vip.MyCommissionActivity;
import com.milaren.asp.ui.user.vip.VipExchangeActivity;
import com.milaren.asp.ui.user.vip.WithdrawDetailActivity;
import com.milaren.asp.ui.web.WebActivity;
import ixlalor.DialogActionListener;
import app.draw.DismissDialogListener;
import dialog.AlertParams;
import dialog.MessageDialog;
import navigation.ActivityNavigator;
import app.pay.WithdrawalAccountCallback;
import app.pay.ExchangeCallback;
import app.screen.ResourceUtils;
import app.screen.ToastUtil;
import statusbar.BarUtils;
import webview.WebFragment;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import ui.base.BaseActivity;
import ui.base.BindingActivity;

public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * Values 0 to 8 each have their own case; every other value takes the web-reload branch, so
     * the target must then be a WebActivity.
     */
    public final int actionId;
    /**
     * The activity the click acts on; its runtime class must match the class that the actionId's
     * case casts it to.
     */
    public final BaseActivity target;

    public MultiActionClickListener(BaseActivity baseActivity, int actionId) {
        this.actionId = actionId;
        this.target = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        // Set only in case 4: the user's mobile, or null when the activity has no userInfo loaded.
        String mobile;
        BaseActivity webActivity = this.target;
        switch (actionId) {
            case 0:
                CloseAccountActivity closeAccountActivity = (CloseAccountActivity) webActivity;
                Intrinsics.checkNotNullParameter(closeAccountActivity, "this$0");
                // When canClose is false the click does nothing, with no dialog and no message.
                if (closeAccountActivity.canClose) {
                    AlertParams alertParams = new AlertParams();
                    float appDimension = ResourceUtils.getAppDimension(com.easy.core.R.dimen.x36);
                    AlertParams.StringData stringData = alertParams.title;
                    // The title text and font size are applied only if AlertParams supplies a
                    // title object; with a null title the dialog is shown without them.
                    if (stringData != null) {
                        stringData.str = "确定要注销吗？";
                    }
                    if (stringData != null) {
                        stringData.fontSize = appDimension;
                    }
                    // The positive button goes to a DialogActionListener holding the activity, so
                    // what happens after confirming is decided there, not here.
                    DialogActionListener dialogActionListener = new DialogActionListener(7, closeAccountActivity);
                    alertParams.positiveText = "确定";
                    alertParams.positiveListener = dialogActionListener;
                    alertParams.negativeListener = new DismissDialogListener(5);
                    alertParams.negativeText = "取消";
                    // The MessageDialog gets all its text and buttons from the params object
                    // filled above.
                    MessageDialog messageDialog = new MessageDialog<>();
                    messageDialog.params = alertParams;
                    androidx.fragment.app.FragmentManager supportFragmentManager = closeAccountActivity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                    messageDialog.showDialog(supportFragmentManager);
                    return;
                }
                return;
            case 1:
                // Switches the crop view to a fixed 16:9 frame; unlike the fit-image case in
                // ViewClickListener, no view-model crop mode is updated.
                BindingActivity cropImageV2Activity = (CropImageV2Activity) webActivity;
                Intrinsics.checkNotNullParameter(cropImageV2Activity, "this$0");
                ((ActivityCropImageV2Binding) cropImageV2Activity.getBinding()).cropImageView.setCropMode(com.isseiaoki.simplecropview.CropImageView.CropMode.RATIO_16_9);
                return;
            case 2:
                androidx.fragment.app.FragmentActivity fragmentHost = (EditPictureClassificationActivity) webActivity;
                Intrinsics.checkNotNullParameter(fragmentHost, "this$0");
                AlertParams alertParams2 = new AlertParams();
                float appDimension2 = ResourceUtils.getAppDimension(com.easy.core.R.dimen.x36);
                AlertParams.StringData stringData2 = alertParams2.title;
                if (stringData2 != null) {
                    stringData2.str = "提示";
                }
                if (stringData2 != null) {
                    stringData2.fontSize = appDimension2;
                }
                AlertParams.StringData stringData3 = alertParams2.message;
                // Unlike the title, the message is not null-checked: getClass() throws a
                // NullPointerException here if AlertParams has no message object.
                stringData3.getClass();
                stringData3.str = "是否删除?";
                // Only a positive text and listener are set for this prompt; no negative button is
                // configured.
                DialogActionListener dialogActionListener2 = new DialogActionListener(8, fragmentHost);
                alertParams2.positiveText = "确定";
                alertParams2.positiveListener = dialogActionListener2;
                MessageDialog messageDialog2 = new MessageDialog<>();
                messageDialog2.params = alertParams2;
                androidx.fragment.app.FragmentManager supportFragmentManager2 = fragmentHost.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager2, "getSupportFragmentManager(...)");
                messageDialog2.showDialog(supportFragmentManager2);
                return;
            case 3:
                BaseActivity headPreviewActivity = (HeadPreviewActivity) webActivity;
                Intrinsics.checkNotNullParameter(headPreviewActivity, "this$0");
                headPreviewActivity.finish();
                return;
            case 4:
                PersonalInfoActivity personalInfoActivity = (PersonalInfoActivity) webActivity;
                Intrinsics.checkNotNullParameter(personalInfoActivity, "this$0");
                // UserInfoEditActivity receives the field key in activity_name and the current
                // value in user_info; that value is null when userInfo is not loaded.
                Bundle bundle = new Bundle();
                bundle.putString("activity_name", "user_mobile");
                LoginResult.UserInfo userInfo = personalInfoActivity.userInfo;
                if (userInfo != null) {
                    mobile = userInfo.getMobile();
                } else {
                    mobile = null;
                }
                bundle.putString("user_info", mobile);
                Unit unit = Unit.INSTANCE;
                ActivityNavigator.startActivity(personalInfoActivity, UserInfoEditActivity.class, bundle);
                return;
            case 5:
                JoinVipActivity joinVipActivity = (JoinVipActivity) webActivity;
                Intrinsics.checkNotNullParameter(joinVipActivity, "this$0");
                Bundle bundle2 = new Bundle();
                // The bundle keys are read from the web_url and web_title string resources, so
                // WebActivity must look them up with the same resources.
                bundle2.putString(joinVipActivity.getString(R.string.web_url), "https://app.example/photo/powered.html");
                bundle2.putString(joinVipActivity.getString(R.string.web_title), "会员协议");
                Unit unit2 = Unit.INSTANCE;
                ActivityNavigator.startActivity(joinVipActivity, WebActivity.class, bundle2);
                return;
            case 6:
                MyCommissionActivity myCommissionActivity = (MyCommissionActivity) webActivity;
                Intrinsics.checkNotNullParameter(myCommissionActivity, "this$0");
                WithdrawalAccountCallback commissionCallback = new WithdrawalAccountCallback(myCommissionActivity);
                // Sends a signed request with no extra parameters; only WithdrawalAccountCallback
                // reacts to the result, so the click itself changes nothing on screen.
                ApiClient.client.findWithdrawalAccount(RequestParams.buildSignedParams(new RequestParams(), false, null, 3)).enqueue(commissionCallback);
                return;
            case 7:
                VipExchangeActivity vipExchangeActivity = (VipExchangeActivity) webActivity;
                Intrinsics.checkNotNullParameter(vipExchangeActivity, "this$0");
                String exchangeCode = ((ActivityVipExchangeBinding) vipExchangeActivity.getBinding()).etExchangeCode.getText().toString();
                // The keyboard is hidden before validation, so it closes even when the code turns
                // out to be empty.
                BarUtils.hideKeyboard(vipExchangeActivity);
                boolean isEmpty = true;
                // Only null or zero-length text counts as empty; text is not trimmed, so an input
                // of "   " is sent as the code.
                if (exchangeCode != null && exchangeCode.length() != 0) {
                    isEmpty = false;
                }
                if (!isEmpty) {
                    ExchangeCallback exchangeCallback = new ExchangeCallback(vipExchangeActivity);
                    Intrinsics.checkNotNullParameter(exchangeCode, "sn");
                    RequestParams requestParams = new RequestParams();
                    // put takes the value first and the key second, so the typed code is stored
                    // under the key sn.
                    requestParams.put(exchangeCode, "sn");
                    ApiClient.client.exchangeSnApp(RequestParams.buildSignedParams(requestParams, false, null, 3)).enqueue(exchangeCallback);
                    return;
                }
                // Empty input shows a toast and returns without making a request.
                ToastUtil.show("请输入兑换码");
                return;
            case 8:
                Context withdrawDetailActivity = (WithdrawDetailActivity) webActivity;
                Intrinsics.checkNotNullParameter(withdrawDetailActivity, "this$0");
                // No flags are set, so MainActivity is started on top of the current task and this
                // activity is not finished.
                Intent intent = new Intent(withdrawDetailActivity, MainActivity.class);
                withdrawDetailActivity.startActivity(intent);
                return;
            default:
                WebActivity webActivity2 = (WebActivity) webActivity;
                Intrinsics.checkNotNullParameter(webActivity2, "this$0");
                ((ActivityWebBinding) webActivity2.getBinding()).llError.setVisibility(View.GONE);
                ((ActivityWebBinding) webActivity2.getBinding()).flLayout.setVisibility(View.VISIBLE);
                // The error layout is hidden and the content layout is shown before the reload, so
                // the page area becomes visible even when the reload below is skipped.
                WebFragment webFragment = webActivity2.webFragment;
                String url = webFragment.url;
                // The page reloads only when the fragment has both a url and a created webView;
                // otherwise only the layouts are switched. webFragment itself must be non-null by
                // this point.
                if (url != null) {
                    WebView webView = webFragment.webView;
                    if (webView != null) {
                        webView.loadUrl(url);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
