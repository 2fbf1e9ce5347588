/*
 * Handles the reply to a WeChat sign-in request for LoginViewModel, clearing its loadingState on
 * every reply. A reply marked as bound becomes a LoginResult for handleLogin. An unbound reply
 * opens BindAccountActivity on the top activity with the WeChat ids and profile fields, so the
 * account can be bound.
 */
package app.user

import android.os.Bundle
import com.easy.core.AppConfig
import ui.base.BaseActivity
import com.milaren.asp.net.NetCallback
import com.milaren.asp.net.NetResponseBody
import com.milaren.asp.response.LoginResult
import com.milaren.asp.response.WechatOAuthToken
import com.milaren.asp.ui.user.BindAccountActivity
import navigation.ActivityNavigator

class WechatBindCallback(private val viewModel: LoginViewModel) : NetCallback<WechatOAuthToken>() {

    override fun onError(code: String?, message: String?, body: NetResponseBody<*>?) {
        showMessage(message)
        viewModel.loadingState.value = false
    }

    override fun onSuccess(data: WechatOAuthToken?) {
        val result = data
        // This is cleared before the null check, so a null reply still ends the loading state,
        // though nothing else happens.
        viewModel.loadingState.value = false
        if (null != result) {
            // The unbound branch casts the top activity to BaseActivity. The cast throws if that
            // activity is null or of another type.
            if (result.binding) {
                //绑定成功
                val loginResult = LoginResult()
                loginResult.token = result.token
                loginResult.user = result.user
                viewModel.handleLogin(loginResult)
            } else {
                //未绑定 则绑定账号
                val configInstance = AppConfig.Instance.getInstance()
                (configInstance.getTopActivity() as BaseActivity).let { topActivity ->
                    val bundle = Bundle()
                    bundle.putString("bindType", "wechat")
                    bundle.putString("unionId", result.getWxMpUser().unionId)
                    // The openId is read from the reply itself, while unionId, image and nickname
                    // come from getWxMpUser().
                    bundle.putString("openId", result.getOpenId())
                    bundle.putString("imageUrl", result.getWxMpUser().headImgUrl)
                    bundle.putString("nickName", result.getWxMpUser().nickname)
                    ActivityNavigator.startActivity(topActivity, BindAccountActivity::class.java, bundle)
                }
            }
        }
    }
}
