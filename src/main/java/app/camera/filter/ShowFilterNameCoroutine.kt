/*
 * Hides the filter-name label two seconds after the call, changing the view on the main thread. It
 * does nothing when the label is null.
 */
package app.camera.filter

import android.view.View
import com.milaren.asp.ui.pat.BasePatFilterActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun showFilterNameCoroutine(activity: BasePatFilterActivity<*>) {
    delay(2000)
    withContext(Dispatchers.Main) {
        activity.filterNameView?.visibility = View.GONE
    }
}
