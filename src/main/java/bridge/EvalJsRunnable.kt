package bridge

import android.webkit.WebView
import com.milaren.asp.ui.web.DefScriptInterface

/** Runs the callback [script] in [webView], the page of [target]. */
class EvalJsRunnable(private val webView: WebView?, private val target: DefScriptInterface, private val script: String) : Runnable {
    override fun run() {
        webView?.loadUrl(script)
    }
}
