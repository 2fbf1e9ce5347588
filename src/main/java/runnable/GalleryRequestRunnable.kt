package runnable

import android.app.Activity
import androidx.activity.result.ActivityResult
import com.milaren.asp.App
import com.milaren.asp.ui.user.LoginActivity
import com.milaren.asp.ui.web.DefScriptInterface
import navigation.ActivityNavigator

/**
 * Opens the contest gallery for the page's request [requestId] (kind [kind]); a user who is not
 * logged in logs in first, and a cancelled login cancels the request.
 */
class GalleryRequestRunnable(private val target: DefScriptInterface, private val kind: Int, private val requestId: String) : Runnable {
    override fun run() {
        val callback = DefScriptInterface.ContestResultCallback(target, requestId)
        if (App.accessToken.isNotEmpty()) {
            callback.invoke(ActivityResult(Activity.RESULT_OK, null))
        } else {
            ActivityNavigator.startActivity(target.activity, LoginActivity::class.java, null, callback)
        }
    }
}
