/*
 * Click handler for the login screen. Click type zero goes back through the activity's back
 * handling, and any other type opens the user service agreement in WebActivity, with its URL and
 * title passed in a Bundle.
 */
package app.user;

import android.os.Bundle;
import android.view.View;

import com.milaren.asp.R;
import com.milaren.asp.ui.user.LoginActivity;
import com.milaren.asp.ui.web.WebActivity;
import navigation.ActivityNavigator;

public final class LoginBackOrAgreementListener implements View.OnClickListener {
    public final int clickType;

    public final LoginActivity activity;

    public LoginBackOrAgreementListener(LoginActivity loginActivity, int clickType) {
        this.clickType = clickType;
        this.activity = loginActivity;
    }

    @Override
    public void onClick(View view) {
        LoginActivity loginActivity;
        switch (this.clickType) {
            case 0:
                loginActivity = this.activity;
                // Goes through onBackPressed rather than finish, so any back handling the activity
                // defines still runs.
                loginActivity.onBackPressed();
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
