/*
 * Drives the progress and offset state of a TryOnConfirmFragment once per second until the given
 * scope ends or a dismissal is requested.
 */
package ixlalor

import androidx.compose.runtime.MutableFloatState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class ProgressSimulation(private val v: TryOnConfirmFragment) {
    // Raises the progress by one percent per second, held at 95 until the result is ready
    suspend fun run(scope: CoroutineScope) {
        while (scope.isActive) {
            // When a dismissal is requested the confirm state is forced false and progress jumps
            // straight to 100.
            val shouldDismiss = v.shouldDismissOnCancel?.invoke() == true
            val shouldShowConfirm=v.shouldShowConfirm?.invoke() == true&&!shouldDismiss
            v.showConfirmState.value =shouldShowConfirm
            if (shouldDismiss) {
                v.progress.value = 100
                (v.offset as MutableFloatState).floatValue = 1.0f
                break
            }
            delay(1000)
            // If the scope ended during the wait, stop without a further increment.
            if (!scope.isActive) break
            val p = v.progress.value + 1
            // For example, 95 plus 1 gives 96, which is clamped back to 95, and the offset then
            // becomes 0.95.
            v.progress.value = if (p > 95) 95 else p
            (v.offset as MutableFloatState).floatValue = v.progress.value / 100f
        }
    }
}
