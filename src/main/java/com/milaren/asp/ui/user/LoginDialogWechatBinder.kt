/*
 * Binds a dialog_authorization layout: init looks up tvOptionTwo and cancel from the content's
 * root view and attaches LoginWechatListener and LoginAlipayListener, both with argument 1. A null
 * content view or a missing view skips that listener.
 */
package com.milaren.asp.ui.user

import android.widget.TextView
import com.milaren.asp.R
import dialog.DetachableView
import app.user.LoginAlipayListener
import app.user.LoginWechatListener

class LoginDialogWechatBinder(private val loginActivity: LoginActivity): DetachableView() {

    override fun getLayoutRes(): Int = R.layout.dialog_authorization

    override fun init() {
        contentView?.rootView?.findViewById<TextView>(R.id.tvOptionTwo)
            ?.setOnClickListener(LoginWechatListener(loginActivity, 1))
        contentView?.rootView?.findViewById<TextView>(R.id.cancel)
            ?.setOnClickListener(LoginAlipayListener(loginActivity, 1))
    }
}
