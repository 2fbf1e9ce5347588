/*
 * Loads a menu item's background image synchronously off the main thread, then switches to the
 * main dispatcher to set it on the given layout as a BitmapDrawable.
 */
package app.clicks

import android.graphics.drawable.BitmapDrawable
import android.widget.LinearLayout
import com.milaren.asp.bean.ChildItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.imageload.ViewHelpersKt

class MenuItemCoroutine(
    private val fragment: ToolboxFragment,
    private val menuItem: ChildItem,
    private val layout: LinearLayout
) {
    suspend operator fun invoke() {
        val context = fragment.requireContext()
        val bitmap = ViewHelpersKt.loadBitmapSync(context, menuItem.bg, null, null)
        // View properties must be changed on the main thread, so only this step runs there.
        withContext(Dispatchers.Main) {
            layout.background = BitmapDrawable(fragment.resources, bitmap)
        }
    }
}
