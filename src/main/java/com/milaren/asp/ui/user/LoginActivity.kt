/*
 * Login screen: initViews2 binds the toolbar, password, WeChat, Alipay, phone and agreement views
 * to listener objects, and observes view-model and app-wide LiveData to finish the screen or open
 * the captcha dialog. A login tap either calls viewModel.onLoginClick directly or opens a privacy
 * dialog built on PrivacyDialogBinder. WeChat results arrive through wechatAuthCallback, which
 * sends the signed auth code to ApiClient and then detaches itself. openAuthScheme starts Alipay
 * authorization through OpenAuthTask, and WechatLoginDelayCoroutine ticks the agreement box before
 * replaying a WeChat button click.
 */
package com.milaren.asp.ui.user

import android.view.View
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import ui.base.ViewModelActivity
import app.dialog.CaptchaDialog
import com.easy.core.R as CoreR
import com.milaren.asp.R
import com.alipay.sdk.app.OpenAuthTask
import com.milaren.asp.databinding.ActivityLoginBinding
import com.milaren.asp.net.ApiClient
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import app.featureusage.DebouncedClickListener
import app.featureusage.DeviceInfo
import dialog.AlertParams
import dialog.MessageDialog
import app.ui.listeners.ClickDispatcher
import app.user.LoginAgreementOrPrivacyListener
import app.user.LoginAlipayListener
import app.user.LoginBackOrAgreementListener
import app.user.LoginClickListener
import app.user.LoginDialogListener
import app.user.LoginForgotOrPrivacyListener
import app.user.LoginResultListener
import app.user.LoginViewModel
import app.user.LoginWechatListener
import app.user.SettingsClickListener
import app.user.WechatBindCallback
import app.geo.Enums
import media.AppState
import statusbar.BarUtils
import app.screen.ResourceUtils
import app.screen.ToastUtil
import app.toolbar.DefaultToolbar

class LoginActivity : ViewModelActivity<LoginViewModel, ActivityLoginBinding>() {

    companion object {
        const val DEFAULT_RESULT = 0
    }

    /**
     * Observers registered here with this activity as owner follow its lifecycle and are dropped
     * when it is destroyed.
     */
    override fun initViews2() {
        //toolbar返回键
        (overlay as DefaultToolbar).getBackButton().setOnClickListener(LoginBackOrAgreementListener(this, 0))
        //标题
        overlay?.setTitle("欢迎登录")
        BarUtils.setLightStatusBar(this)
        //忘记密码
        binding.tvFindPassword.setOnClickListener(LoginForgotOrPrivacyListener(this, 0))
        //显示密码
        binding.ivShowPassword.setOnClickListener(ClickDispatcher(29, this))

        // These listener classes take 0 here, while the dialog binders create the same classes
        // with 1.
        binding.ivWechat.setOnClickListener(LoginWechatListener(this, 0))
        binding.ivAlipay.setOnClickListener(LoginAlipayListener(this, 0))

        binding.llPhone.setOnClickListener(LoginClickListener(this, 0))
        //点击登录
        binding.tvLogin.setOnClickListener(object :DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                // A null view neither logs in nor opens the dialog.
                if (v == null) return
                // When loading3 holds true, the login runs at once. Otherwise the privacy dialog
                // is shown, and its positive listener receives the tapped view.
                if (viewModel.loading3.value as Boolean) {
                    viewModel.onLoginClick(v)
                    //弹出隐私政策对话框
                }else {
                    val params = AlertParams().apply {
                        adapter = PrivacyDialogBinder(this@LoginActivity)
                        positiveListener = LoginDialogListener(this@LoginActivity, 0, v)
                        positiveText = "确定"
                        val size = ResourceUtils.getAppDimension(CoreR.dimen.x36)
                        // The title text and size are set only if the params already carry a title
                        // object.
                        title?.apply {
                            str = "用户隐私协议与隐私政策"
                            fontSize = size
                        }
                    }
                    MessageDialog<PrivacyDialogBinder>().apply {
                        this.params = params
                    }.showDialog(supportFragmentManager)
                }
            }
        })
        viewModel.agreementChecked.observe(this) {
            BarUtils.setLightStatusBar(activity)
        }
        viewModel.lifecycleOwner2 = this
        //返回
        AppState.isVisible.observe(this@LoginActivity) {
            // Only a true value finishes the screen.
            if (it) finish()
        }
        //用户协议
        binding.userRules.setOnClickListener(LoginAgreementOrPrivacyListener(this, 0))
        //隐私政策
        binding.privacyPolicy.setOnClickListener(SettingsClickListener(this, 5))
         //验证码对话框
         viewModel.loading.observe(this@LoginActivity) {
            // Null or false leaves the captcha dialog closed.
            if (it == true) {
                CaptchaDialog().apply {
                    showDialog(this@LoginActivity.supportFragmentManager)
                    confirmListener = LoginSuccessCallback(this, this@LoginActivity)
                }
            }
        }
    }


    /**
     * The view argument is not read, and the outcome is delivered to LoginResultListener.
     */
    fun openAuthScheme(view: View) {
        val params = HashMap<String, String>()
        params["url"] = "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=YOUR_ALIPAY_APP_ID&scope=auth_user&state=init"
        val listener = LoginResultListener(this)
        // The scheme must match the android:scheme of Alipay's result activity in the manifest.
        OpenAuthTask(this).execute("YOUR_ALIPAY_SCHEME", OpenAuthTask.BizType.AccountAuth, params, listener, true)
    }

    override fun getLayoutId(): Int = R.layout.activity_login

    /**
     * There is one shared instance, so removeObserver(this) below detaches exactly this observer.
     */
    val wechatAuthCallback: Observer<Any?> = object : Observer<Any?> {
      override fun onChanged(value: Any?) {
        val resp = value as BaseResp
        // The WeChat button is made clickable again on every outcome, success or not.
        binding.ivWechat.isClickable = true
        // Any other response type or error code, including a cancel, shows the cancel toast
        // instead.
        if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // 处理第三方登录(绑定)
            viewModel.loadingState.value = true
            val code = resp.code
            val callback = WechatBindCallback(viewModel)
            val params = Enums.buildParams(code, "code", "Android", "osType")
            params.put(DeviceInfo.getDeviceId(), "deviceNumber")
            // 第三方登录(绑定)
            ApiClient.client.getWechatAccessToken(params.buildSignedParams()).enqueue(callback)
        } else {
            ToastUtil.show("授权取消")
        }
        //remove Observer
        AppState.wxResponse.removeObserver(this)
        // A new observer on the old LiveData would be handed this same response again, while the
        // fresh instance holds no value.
        AppState.wxResponse = MutableLiveData()
      }
    }

    /**
     * The privacy terms were accepted in the dialog: after a short pause (the dialog closes), the
     * agreement box is ticked and the WeChat login starts as if its button were tapped again.
     */
    class WechatLoginDelayCoroutine(
        private val activity: LoginActivity,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
    ) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

        /**
         * The scope is ignored. execute runs on the given continuation, and either its result or
         * the suspended marker is returned, which is the compiled shape of a suspend block with a
         * CoroutineScope receiver.
         */
        override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
            this::execute.startCoroutineUninterceptedOrReturn(completion)

        suspend fun execute() {
            // Both view updates run on the main thread and finish before the 200 ms wait in
            // wechatLoginDelayed, so the box is already ticked when the replayed click lands.
            withContext(Dispatchers.Main) {
                activity.viewModel.loadingState.value = false
                activity.binding.obeyRules.isChecked = true
            }
            activity.wechatLoginDelayed()
        }
    }
}
