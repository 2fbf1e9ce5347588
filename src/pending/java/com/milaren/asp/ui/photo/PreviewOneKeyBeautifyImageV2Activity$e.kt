package com.milaren.asp.ui.photo

import com.milaren.asp.App
import com.milaren.asp.ui.user.LoginActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import navigation.startPage

/** 回调：未登录时跳转登录页，否则在后台继续处理。 */
class LoginGateAction(activity: PreviewOneKeyBeautifyImageV2Activity) : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        // The auth code is set first, so the read of App.authCode below returns "0702" unless it
        // changed in between.
        App.setAuthCode("0702")
        val accessToken = App.accessToken
        // A null or empty token sends the user to login and leaves no dialog shown.
        if (accessToken.isNullOrEmpty()) {
            activity.startPage(LoginActivity::class.java)
        } else {
            activity.loadingDialog?.show()
            var authCode = App.authCode
            // This coroutine is not tied to the activity, so it can outlive it.
            CoroutineScope(Dispatchers.IO).launch { beautifyLoad(activity, authCode) }
        }
    }

    private val activity: PreviewOneKeyBeautifyImageV2Activity = activity
}
