package runnable

import android.webkit.WebView
import com.milaren.asp.R
import com.milaren.asp.ui.web.DefScriptInterface

/** Hands the gallery result [script] back to the page of [target] (kind [kind]). */
class GalleryCallbackRunnable(private val target: DefScriptInterface, private val kind: Int, private val script: String) : Runnable {
    override fun run() {
        target.activity.findViewById<WebView>(R.id.new_web)?.loadUrl(script)
    }
}
