/*
 * Drives phone sign-in on the login screen, using phone, code and message LiveData inherited from
 * PhoneVerifyViewModel. The agreementChecked flag picks the route. When false, phone and codeText
 * go as a password login to signIn. When true, phone and tipText go as an SMS-code login to
 * signInByCode. Both routes sign the same parameter set plus device id and osType, and pass any
 * LoginResult to handleLogin.
 */
package app.user

import android.view.View
import androidx.lifecycle.MutableLiveData
import app.featureusage.DeviceInfo
import app.geo.Enums
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.NetCallback
import com.milaren.asp.net.NetResponseBody
import com.milaren.asp.response.LoginResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.format2.ActivityUtil

class LoginViewModel : PhoneVerifyViewModel() {

    /**
     * Starts true, so the !! reads here and in LoginClickListener hold unless null is posted.
     */
    val agreementChecked: MutableLiveData<Boolean> = MutableLiveData(true)
    /**
     * Gate for the password route: a request goes out only while this is true.
     */
    val loading3 = MutableLiveData(false)

    fun onLoginClick(v: View) {
        if (!agreementChecked.value!!) {
            // 密码登录
            val phoneNumber = phone.value
            // msg is set only for a missing field. The else branch returns from the function
            // itself, so toastMessage below is reached only on a validation failure.
            val msg = when {
                phoneNumber.isNullOrEmpty() -> "请输入手机号码"
                codeText.value.isNullOrEmpty() -> "请输入密码"
                else -> {
                    val password = codeText.value!!
                    // When loading3 is false, the click ends with no request and no message.
                    if (loading3.value!!) {
                        setLoading(true)
                        CoroutineScope(Dispatchers.IO).launch {
                            // Arguments go value first, then key, as in the put calls below.
                            val params = Enums.buildParams(phoneNumber, "phoneNum", password, "password")
                            params.put(DeviceInfo.getDeviceId(), "deviceNumber")
                            params.put("Android", "osType")
                            // Password login goes to signIn (as PasswordLoginCoroutine sends it);
                            // signInByCode is the SMS-code login below.
                            val call = ApiClient.client.signIn(params.buildSignedParams())
                            call.enqueue(object : NetCallback<LoginResult>() {
                                override fun onSuccess(data: LoginResult?) {
                                    data?.let { handleLogin(it) }
                                    // setLoading(false) runs on both success and error. A null
                                    // body still clears loading without logging in.
                                    setLoading(false)
                                }

                                override fun onError(
                                    code: String?,
                                    message: String?,
                                    body: NetResponseBody<*>?
                                ) {
                                    showMessage(message)
                                    setLoading(false)
                                }
                            })
                        }
                        return
                    }
                    return
                }
            }
            toastMessage.postValue(msg)
        } else {
            // 验证码登录
            val phoneNumber = phone.value
            if (ActivityUtil.validatePhone(phoneNumber)) {
                return
            }
            val code = tipText.value
            if (code.isNullOrEmpty()) {
                toastMessage.postValue("请输入验证码")
                return
            }
            setLoading(true)
            val callback = object : NetCallback<LoginResult>() {
                override fun onSuccess(data: LoginResult?) {
                    data?.let {
                        handleLogin(it)
                    }
                }

                override fun onError(code: String?, message: String?, body: NetResponseBody<*>?) {
                    showMessage(message)
                    setLoading(false)
                }
            }
            // phoneNumber!! throws if phone is null and validatePhone returned false for it.
            val params = Enums.buildParams(
                phoneNumber!!,
                "phoneNum",
                code,
                "code"
            )
            params.put(DeviceInfo.getDeviceId(), "deviceNumber")
            params.put("Android", "osType")
            val call = ApiClient.client.signInByCode(params.buildSignedParams())
            call.enqueue(callback)
        }
    }

}
