/*
 * Pauses 300 ms, then covers the activity's fragment stack with the fragment held in the shared
 * reference.
 */
package app.photo.adjust

import app.ui.menu.SmartHdFragment
import com.milaren.asp.ui.photo.PhotoAdjustActivity
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 美化
 */
suspend fun PhotoAdjustActivity.runBeautificationTask(finalSmartHdFragment: ObjectRef<SmartHdFragment?>) {
    delay(300)
    // Fragment stack changes run on Dispatchers.Main; the !! throws if the reference is still
    // null.
    withContext(Dispatchers.Main) {
        // The fragment is read only after the delay
        fragmentStackManager.coverFragment(finalSmartHdFragment.element!!)
    }
}
