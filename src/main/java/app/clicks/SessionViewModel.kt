/*
 * Holds the signed-in user as LiveData and performs logout. initData fills sessionLiveData from
 * the stored user when an access token exists. logout queues a sign-out request without waiting
 * for it, clears local authority state, then opens the login screen and closes the current one.
 */
package app.clicks

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.milaren.asp.App
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.NetCallback
import com.milaren.asp.net.NetResponseBody
import com.milaren.asp.net.RequestParams
import com.milaren.asp.response.LoginResult
import com.milaren.asp.ui.user.LoginActivity
import com.easy.core.AppConfig
import ui.base.BaseActivity
import ui.base.BaseViewModel
import app.authority.FindAuthorityRepository
import app.featureusage.user
import navigation.ActivityNavigator
import app.screen.ToastUtil

/**
 *用户会话ViewModel
 * 如果界面需要在登录状态变化时重新渲染，需要订阅LiveData状态
 */
class SessionViewModel : BaseViewModel() {

    val sessionLiveData = MutableLiveData<LoginResult.UserInfo>()

    // BaseViewModel.onCreate is final; initData runs once when the screen creates this model.
    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        // A null or empty token leaves sessionLiveData unset, so observers see no user.
        if (!App.accessToken.isNullOrEmpty()) {
            user?.let { sessionLiveData.value = it }
        }
    }

    // 退出登录
    fun logout(showToast: Boolean) {
        // The request is queued asynchronously, and the local logout below goes ahead whether or
        // not the server call succeeds.
        val request = ApiClient.client.signOut(RequestParams().buildSignedParams())
        request.enqueue(LogoutCallback())
        FindAuthorityRepository.logout(false)
        if (showToast) ToastUtil.show("退出成功")
        //跳转至登录页
        val activity = AppConfig.Instance.getInstance().topActivity
        // The cast requires the top activity to be a BaseActivity.
        ActivityNavigator.startActivity(activity as BaseActivity, LoginActivity::class.java)
        goBack()
    }

    /**
     * 退出登录回调
     */
    class LogoutCallback : NetCallback<String>() {
        override fun onSuccess(data: String?) {
            // 不做处理
        }

        override fun onError(errorCode: String?, message: String?, netResponseBody: NetResponseBody<*>?) {
        }
    }
}
