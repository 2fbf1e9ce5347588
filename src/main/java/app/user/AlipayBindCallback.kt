/*
 * Handles the reply to an Alipay sign-in request. A reply marked as bound becomes a LoginResult
 * handed to the shared LoginViewModel. An unbound reply opens BindAccountActivity on the current
 * top activity, carrying the Alipay profile fields. Failures only show the server message.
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

class AlipayBindCallback(private val viewModel: LoginViewModel) : NetCallback<WechatOAuthToken>() {

    override fun onSuccess(data: WechatOAuthToken?) {
        // A null reply does nothing: no message is shown and no screen opens.
        data?.let {
            // The unbound branch casts the top activity to BaseActivity. The cast throws if that
            // activity is null or of another type.
            if (it.binding) {
                //绑定成功
                val loginResult = LoginResult()
                loginResult.token = it.token
                loginResult.user = it.user
                viewModel.handleLogin(loginResult)
            } else {
                //未绑定 则绑定账号
                val configInstance = AppConfig.Instance.getInstance()
                (configInstance.getTopActivity() as BaseActivity).let { topActivity ->
                    val bundle = Bundle()
                    // bindType "alipay" goes with alipayUserId here, whereas WechatBindCallback
                    // sends "wechat" with unionId and openId.
                    bundle.putString("bindType", "alipay")
                    bundle.putString("alipayUserId", it.getWxMpUser().alipayUserId)
                    bundle.putString("imageUrl", it.getWxMpUser().headImgUrl)
                    bundle.putString("nickName", it.getWxMpUser().nickname)
                    ActivityNavigator.startActivity(topActivity, BindAccountActivity::class.java, bundle)
                }
            }
        }
    }

    override fun onError(code: String?, message: String?, body: NetResponseBody<*>?) {
        showMessage(message)
    }
}
