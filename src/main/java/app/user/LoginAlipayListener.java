/*
 * Click handler for the login screen whose behaviour depends on the click type. Type zero starts
 * the Alipay login, and other types open the privacy policy page. The Alipay path goes ahead only
 * when the rules checkbox in the activity's binding is ticked. Otherwise it shows a dialog about
 * the user agreement and privacy policy instead of logging in.
 */
package app.user;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.milaren.asp.R;
import com.milaren.asp.databinding.ActivityLoginBinding;
import com.milaren.asp.ui.user.LoginActivity;
import com.milaren.asp.ui.user.LoginDialogPhoneBinder;
import com.milaren.asp.ui.web.WebActivity;
import dialog.AlertParams;
import dialog.MessageDialog;
import ixlalor.DialogClickHandler;
import navigation.ActivityNavigator;
import app.screen.ResourceUtils;
import app.screen.ToastUtil;

public final class LoginAlipayListener implements View.OnClickListener {
    public final int clickType;

    public final LoginActivity activity;

    public LoginAlipayListener(LoginActivity loginActivity, int i2) {
        this.clickType = i2;
        this.activity = loginActivity;
    }

    @Override
    public void onClick(View view) {
        LoginActivity loginActivity;
        switch (this.clickType) {
            case 0:
                loginActivity = this.activity;
                // Checked on each click, so ticking the box afterwards lets the next click go
                // through.
                if (((ActivityLoginBinding) loginActivity.getBinding()).obeyRules.isChecked()) {
                    // This intent is only a probe: resolving it tells whether any installed app
                    // handles the alipays scheme, and it is never started here.
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("alipays://platformapi/startApp"));
                    if (intent.resolveActivity(loginActivity.getPackageManager()) != null) {
                        loginActivity.openAuthScheme(view);
                    }
                    else {
                        ToastUtil.show("请安装支付宝");
                    }
                }
                else {
                    AlertParams alertParams = new AlertParams();
                    // The dialog body comes from LoginDialogPhoneBinder, and its confirm button
                    // uses DialogClickHandler with the value 5 on this activity.
                    alertParams.adapter = new LoginDialogPhoneBinder(loginActivity);
                    DialogClickHandler dialogClickHandler = new DialogClickHandler(5, loginActivity);
                    alertParams.positiveText = "确定";
                    alertParams.positiveListener = dialogClickHandler;
                    // The x36 dimension from the core library sets the title's font size.
                    float x36 = ResourceUtils.getAppDimension(com.easy.core.R.dimen.x36);
                    AlertParams.StringData stringData = alertParams.title;
                    // The title is filled only if AlertParams already provides a StringData. The
                    // two fields are null-checked separately but test the same object.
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
                bundle.putString(loginActivity.getString(R.string.app_webview_url_key), "https://docs.example/photo/privacy.html");
                bundle.putString(loginActivity.getString(R.string.app_webview_title_key), "隐私政策");
                ActivityNavigator.startActivity(loginActivity, WebActivity.class, bundle);
                break;
        }
    }
}
