/*
 * Adapter of the privacy dialog that LoginActivity opens from its login button. init attaches
 * LoginBackOrAgreementListener to tvOptionTwo and LoginForgotOrPrivacyListener to cancel, both
 * with argument 1. A null content view or a missing view skips that listener.
 */
package com.milaren.asp.ui.user

import android.widget.TextView
import com.milaren.asp.R
import dialog.DetachableView
import app.user.LoginBackOrAgreementListener
import app.user.LoginForgotOrPrivacyListener

class PrivacyDialogBinder(private val loginActivity: LoginActivity): DetachableView() {

    override fun getLayoutRes(): Int = R.layout.dialog_authorization

    override fun init() {
        contentView?.rootView?.findViewById<TextView>(R.id.tvOptionTwo)?.setOnClickListener(LoginBackOrAgreementListener(loginActivity, 1))
        contentView?.rootView?.findViewById<TextView>(R.id.cancel)?.setOnClickListener(LoginForgotOrPrivacyListener(loginActivity, 1))
    }
}
