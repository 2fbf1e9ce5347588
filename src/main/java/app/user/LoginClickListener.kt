/*
 * One listener class serves two login-screen views, chosen by index. Index 0 flips the agreement
 * flag held in LoginViewModel. Any other index opens the user service agreement in WebActivity.
 */
package app.user

import android.os.Bundle
import android.view.View
import com.milaren.asp.R
import com.milaren.asp.ui.user.LoginActivity
import com.milaren.asp.ui.web.WebActivity
import navigation.ActivityNavigator

/**
 * 登录页面点击事件监听器
 */
class LoginClickListener(private val activity: LoginActivity, private val index: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        // The cast fails if the activity's viewModel is not a LoginViewModel. The !! relies on
        // agreementChecked never holding null.
        when (index) {
            0 -> {
                (activity.viewModel as LoginViewModel).agreementChecked.value =
                    !(activity.viewModel as LoginViewModel).agreementChecked.value!!
            }
            else -> {
                val bundle = Bundle()
                bundle.putString(activity.getString(R.string.key_page_url), "https://app.example/photo/agreement.html")
                bundle.putString(activity.getString(R.string.key_nav_title), "用户服务协议")
                ActivityNavigator.startActivity(activity, WebActivity::class.java, bundle)
            }
        }
    }
}
