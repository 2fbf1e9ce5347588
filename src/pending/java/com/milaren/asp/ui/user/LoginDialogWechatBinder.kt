package com.milaren.asp.ui.user

import android.widget.TextView
import com.milaren.asp.R
import dialog.DetachableView
import app.user.LoginAlipayListener
import app.user.LoginWechatListener

/**
 * Dialog content where option two starts WeChat login and cancel starts Alipay login, both in mode
 * 1.
 */
class LoginDialogWechatBinder(private val activity: LoginActivity): DetachableView() {

    override fun getLayoutRes(): Int = R.layout.dialog_authorization

    override fun init() {
        detachedView?.rootView?.findViewById<TextView>(R.id.tvOptionTwo)
            ?.setOnClickListener(LoginWechatListener(activity, 1))
        detachedView?.rootView?.findViewById<TextView>(R.id.cancel)
            ?.setOnClickListener(LoginAlipayListener(activity, 1))
    }
}
