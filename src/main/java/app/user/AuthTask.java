package app.user;

import com.milaren.asp.ui.user.BindAccountActivity;

/**
 * View model of the bind-account screen: phone, SMS code, countdown and login completion come
 * from PhoneVerifyViewModel; activity is the screen it serves, set in initViews2.
 */
public final class AuthTask extends PhoneVerifyViewModel {
    public BindAccountActivity activity;
}
