/*
 * Click handler for the login screen. Click type zero starts WeChat login through the WeChat
 * OpenSDK, and any other type opens the user service agreement in WebActivity. The WeChat path
 * needs the rules checkbox ticked and the WeChat app installed. It registers the activity's auth
 * callback on the shared wxResponse holder, sends the authorization request, and then makes the
 * WeChat icon unclickable. Without the checkbox it shows the privacy agreement dialog instead.
 */
package app.user;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.solvoria.ActionDialogClickListener;
import com.easy.core.AppConfig;
import com.milaren.asp.R;
import com.milaren.asp.databinding.ActivityLoginBinding;
import com.milaren.asp.ui.user.LoginActivity;
import com.milaren.asp.ui.user.LoginDialogWechatBinder;
import com.milaren.asp.ui.web.WebActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import dialog.AlertParams;
import dialog.MessageDialog;
import navigation.ActivityNavigator;
import media.AppState;
import app.screen.ResourceUtils;
import app.screen.ToastUtil;

public final class LoginWechatListener implements View.OnClickListener {
    public final int clickType;

    public final LoginActivity activity;

    public LoginWechatListener(LoginActivity loginActivity, int i2) {
        this.clickType = i2;
        this.activity = loginActivity;
    }

    @Override
    public void onClick(View view) {
        LoginActivity loginActivity;
        switch (this.clickType) {
            case 0:
                loginActivity = this.activity;
                // Read on every click, so the consent state at click time decides the path.
                if (((ActivityLoginBinding) loginActivity.getBinding()).obeyRules.isChecked()) {
                    // 懒加载全局配置单例
                    if (AppConfig.instance == null) {
                        // Double-checked creation: the second null test inside the lock stops two
                        // threads that both saw null from each making an instance.
                        synchronized (AppConfig.class) {
                            if (AppConfig.instance == null) {
                                AppConfig.instance = new AppConfig();
                            }
                        }
                    }
                    AppConfig appConfig = AppConfig.instance;
                    // The SDK is given the application context rather than the activity.
                    Context applicationContext = appConfig.getApplication().getApplicationContext();
                    IWXAPI iwxapi = WXAPIFactory.createWXAPI(applicationContext, "YOUR_WECHAT_APP_ID", false);
                    if (iwxapi.isWXAppInstalled()) {
                        // Observing before sendReq means a reply posted to wxResponse reaches the
                        // auth callback, which is observed with the activity as owner.
                        AppState.wxResponse.observe(loginActivity, loginActivity.getWechatAuthCallback());
                        SendAuth.Req req = new SendAuth.Req();
                        req.scope = "snsapi_userinfo";
                        // The state string is sent with the request; this class does not compare
                        // it against the reply.
                        req.state = "wechat_sdk_demo_test";
                        iwxapi.sendReq(req);
                        ((ActivityLoginBinding) loginActivity.getBinding()).ivWechat.setClickable(false);
                    }
                    else {
                        ToastUtil.show("未安装微信");
                    }
                }
                else {
                    AlertParams alertParams = new AlertParams();
                    alertParams.adapter = new LoginDialogWechatBinder(loginActivity);
                    // Confirmation uses ActionDialogClickListener with the value 6, where the
                    // Alipay listener uses DialogClickHandler with 5. Otherwise the dialog is
                    // built the same way.
                    ActionDialogClickListener actionDialogClickListener = new ActionDialogClickListener(loginActivity, 6);
                    alertParams.positiveText = "确定";
                    alertParams.positiveListener = actionDialogClickListener;
                    float x36 = ResourceUtils.getAppDimension(com.easy.core.R.dimen.x36);
                    AlertParams.StringData stringData = alertParams.title;
                    if (stringData != null) {
                        stringData.str = "用户隐私协议与隐私政策";
                    }
                    if (stringData != null) {
                        stringData.fontSize = x36;
                    }
                    MessageDialog messageDialog = new MessageDialog();
                    messageDialog.params = alertParams;
                    FragmentManager fragmentManager = loginActivity.getSupportFragmentManager();
                    messageDialog.showDialog(fragmentManager);
                }
                break;
            default:
                loginActivity = this.activity;
                Bundle bundle = new Bundle();
                bundle.putString(loginActivity.getString(R.string.app_webview_url_key), "https://docs.example/photo/agreement.html");
                bundle.putString(loginActivity.getString(R.string.app_webview_title_key), "用户服务协议");
                ActivityNavigator.startActivity(loginActivity, WebActivity.class, bundle);
                break;
        }
    }
}
