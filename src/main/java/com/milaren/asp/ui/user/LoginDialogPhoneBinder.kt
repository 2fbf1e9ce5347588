/*
 * Binds a dialog_authorization layout: init looks up tvOptionTwo and cancel from the content's
 * root view and attaches LoginClickListener and LoginAgreementOrPrivacyListener, both with
 * argument 1. A null content view or a missing view skips that listener.
 */
package com.milaren.asp.ui.user

import android.widget.TextView
import com.milaren.asp.R
import dialog.DetachableView
import app.user.LoginAgreementOrPrivacyListener
import app.user.LoginClickListener

class LoginDialogPhoneBinder(private val loginActivity: LoginActivity): DetachableView() {

    override fun getLayoutRes(): Int = R.layout.dialog_authorization

    override fun init() {
        contentView?.rootView?.findViewById<TextView>(R.id.tvOptionTwo)
            ?.setOnClickListener(LoginClickListener(loginActivity, 1))
        contentView?.rootView?.findViewById<TextView>(R.id.cancel)
            ?.setOnClickListener(LoginAgreementOrPrivacyListener(loginActivity, 1))
    }
}
