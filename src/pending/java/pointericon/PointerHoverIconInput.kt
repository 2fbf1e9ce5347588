/*
 * Tracks pointer hover for a pointer-icon node and switches the shown icon between the node and
 * its parent. pointerHoverIconInput runs HoverIconUpdateLoop inside one awaitPointerEventScope.
 * The loop reacts to Enter and Exit events and ignores every other event type.
 */
package pointericon

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerIconModifierLocal
import androidx.compose.ui.input.pointer.PointerInputScope

private class PointerHoverIconInput(private val node: PointerIconModifierLocal) {
    suspend fun PointerInputScope.pointerHoverIconInput() = awaitPointerEventScope {
        with(HoverIconUpdateLoop(node)) { loop() }
    }

    class HoverIconUpdateLoop(private val node: PointerIconModifierLocal) {
        suspend fun AwaitPointerEventScope.loop() {
            // Never returns by itself; it ends when the pointer-input coroutine is cancelled.
            while (true) {
                val event = awaitPointerEvent(PointerEventPass.Main)
                when (event.type) {
                    PointerEventType.Enter -> {
                        // Hover started
                        node.isHovered = true
                        // A paused node records the hover but leaves the current icon alone.
                        if (!node.isPaused) {
                            node.parentInfo?.pause()
                            node.onSetIcon(node.icon)
                        }
                    }
                    PointerEventType.Exit -> {
                        // Hover ended
                        val icon = node.parentInfo
                        // Only a node that saw Enter gives its icon back. It hands it to the
                        // parent through reassignIcon, or clears it when there is no parent.
                        if (node.isHovered) {
                            if (icon == null) {
                                node.onSetIcon(null)
                            } else {
                                icon.reassignIcon()
                            }
                        }
                        node.isHovered = false
                    }
                }
            }
        }
    }
}
