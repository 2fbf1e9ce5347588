package bridge

import com.bumptech.glide.Glide
import com.milaren.asp.ui.web.DefScriptInterface

/**
 * Loads the thumbnail [thumbUrl] and then shows the share dialog for [url] with [title] and
 * [description]; without a thumbnail the dialog shows at once.
 */
class WxShareRunnable(
    private val target: DefScriptInterface,
    private val thumbUrl: String,
    private val url: String,
    private val title: String,
    private val description: String,
) : Runnable {
    override fun run() {
        if (thumbUrl.isBlank()) {
            target.dismissLoadingDialog()
            target.showShareDialog(null, url, title, description)
            return
        }
        Glide.with(target.activity).asBitmap().load(thumbUrl)
            .into(DefScriptInterface.ShareImageTarget(target, url, title, description, null))
    }
}
