/*
 * Waits 500 ms, then calls onCloneSelected on the fragment's listener if both exist.
 */
package app.photo.adjust

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import app.ui.menu.CloneSizeFragment

suspend fun cloneDismiss(ref: Ref.ObjectRef<CloneSizeFragment?>) {
    delay(500L)
    ref.element?.selectionListener?.onCloneSelected()
}
