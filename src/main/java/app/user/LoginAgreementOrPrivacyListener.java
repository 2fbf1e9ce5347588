/*
 * Click handler for the login screen that opens one of two legal documents in WebActivity, chosen
 * by the click type given at construction. Both branches pass the page URL and its title in a
 * Bundle, under keys read from string resources.
 */
package app.user;

import android.os.Bundle;
import android.view.View;

import com.milaren.asp.R;
import com.milaren.asp.ui.user.LoginActivity;
import com.milaren.asp.ui.web.WebActivity;
import navigation.ActivityNavigator;

public final class LoginAgreementOrPrivacyListener implements View.OnClickListener {
    /**
     * Zero selects the user service agreement; any other value, not just one, selects the privacy
     * policy.
     */
    public final int clickType;

    public final LoginActivity activity;

    public LoginAgreementOrPrivacyListener(LoginActivity loginActivity, int clickType) {
        this.clickType = clickType;
        this.activity = loginActivity;
    }

    @Override
    public void onClick(View view) {
        LoginActivity loginActivity;
        switch (this.clickType) {
            case 0:
                loginActivity = this.activity;
                Bundle bundle = new Bundle();
                bundle.putString(loginActivity.getString(R.string.app_webview_url_key), "https://docs.example/photo/agreement.html");
                bundle.putString(loginActivity.getString(R.string.app_webview_title_key), "用户服务协议");
                ActivityNavigator.startActivity(loginActivity, WebActivity.class, bundle);
                break;
            default:
                loginActivity = this.activity;
                Bundle privacyExtras = new Bundle();
                privacyExtras.putString(loginActivity.getString(R.string.app_webview_url_key), "https://docs.example/photo/privacy.html");
                privacyExtras.putString(loginActivity.getString(R.string.app_webview_title_key), "隐私政策");
                ActivityNavigator.startActivity(loginActivity, WebActivity.class, privacyExtras);
                break;
        }
    }
}
