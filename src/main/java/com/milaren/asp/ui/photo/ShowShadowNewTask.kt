/*
 * Waits half a second, then runs renderShadowTask on the main thread; it must be called from a
 * coroutine.
 */
package com.milaren.asp.ui.photo

import app.ui.menu.ShadowMenuFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.opencv.core.Mat

internal suspend fun showShadowNew(
    activity: PhotoAdjustActivity,
    add: Boolean,
    matS: Ref.ObjectRef<Mat>,
    menu: Ref.ObjectRef<ShadowMenuFragment>
) {
    delay(500)
    withContext(Dispatchers.Main) { renderShadowTask(activity, add, matS, menu) }
}
