package com.milaren.asp.ui.user

import android.widget.TextView
import com.milaren.asp.R
import dialog.DetachableView
import app.user.LoginBackOrAgreementListener
import app.user.LoginForgotOrPrivacyListener

/**
 * Content of the privacy dialog opened from the login button; both options use mode 1 listeners.
 */
class PrivacyDialogBinder(private val activity: LoginActivity): DetachableView() {

    override fun getLayoutRes(): Int = R.layout.dialog_authorization

    override fun init() {
        detachedView?.rootView?.findViewById<TextView>(R.id.tvOptionTwo)?.setOnClickListener(LoginBackOrAgreementListener(activity, 1))
        detachedView?.rootView?.findViewById<TextView>(R.id.cancel)?.setOnClickListener(LoginForgotOrPrivacyListener(activity, 1))
    }
}
