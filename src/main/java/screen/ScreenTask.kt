package screen

import android.app.Activity
import android.webkit.WebView
import com.milaren.asp.R
import kotlinx.coroutines.CoroutineScope

/** Sends [token] to the page shown in [activity] (kind [kind], [extra] unused by the page). */
class ScreenTask(
    private val activity: Activity,
    private val token: String,
    private val kind: Int,
    private val extra: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.findViewById<WebView>(R.id.new_web)?.loadUrl("javascript:getNativeToken('$token')")
    }
}
