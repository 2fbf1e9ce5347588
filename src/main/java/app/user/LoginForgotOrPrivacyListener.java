/*
 * Click handler for the login screen. Click type zero opens ChangePasswordActivity for password
 * recovery, and any other type opens the privacy policy page in WebActivity.
 */
package app.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.milaren.asp.R;
import com.milaren.asp.ui.user.ChangePasswordActivity;
import com.milaren.asp.ui.user.LoginActivity;
import com.milaren.asp.ui.web.WebActivity;
import navigation.ActivityNavigator;

public final class LoginForgotOrPrivacyListener implements View.OnClickListener {

    public final int clickType;

    public final LoginActivity activity;

    public LoginForgotOrPrivacyListener(LoginActivity loginActivity, int i2) {
        this.clickType = i2;
        this.activity = loginActivity;
    }

    @Override
    public void onClick(View view) {
        LoginActivity loginActivity;
        switch (this.clickType) {
            case 0:
                loginActivity = this.activity;
                // Built as an explicit Intent from requireActivity() so that the TITLE extra, set
                // to the password recovery heading, travels with it.
                Intent intent = new Intent(loginActivity.requireActivity(), (Class<?>) ChangePasswordActivity.class);
                intent.putExtra("TITLE", "找回密码");
                loginActivity.startActivity(intent);
                break;
            default:
                loginActivity = this.activity;
                Bundle bundle = new Bundle();
                // Uses the same privacy URL and title as the privacy branch of
                // LoginAlipayListener.
                bundle.putString(loginActivity.getString(R.string.app_webview_url_key), "https://docs.example/photo/privacy.html");
                bundle.putString(loginActivity.getString(R.string.app_webview_title_key), "隐私政策");
                ActivityNavigator.startActivity(loginActivity, WebActivity.class, bundle);
                break;
        }
    }
}
