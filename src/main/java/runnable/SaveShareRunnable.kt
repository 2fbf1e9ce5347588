package runnable

import app.dialog.ShareDialog
import com.milaren.asp.ui.web.DefScriptInterface
import json.JsonUtil

/** Shows the share dialog for the image "url" and link "shareUrl" that the page sent in [message] (kind [kind]). */
class SaveShareRunnable(private val message: String?, private val kind: Int, private val target: DefScriptInterface) : Runnable {
    override fun run() {
        val url = JsonUtil.getValue(message, "url").toString().replace("\"", "")
        val shareUrl = JsonUtil.getValue(message, "shareUrl").toString().replace("\"", "")
        val shareDialog = ShareDialog()
        shareDialog.shareType = 4
        shareDialog.subtitle = shareUrl
        shareDialog.imagePath = url
        shareDialog.showDialog(target.activity.supportFragmentManager)
    }
}
