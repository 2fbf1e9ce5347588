/*
 * Ticks a simulated progress value up by one every 350 ms until the scope ends or
 * isBackgroundRunning() turns true, mirroring the integer percent into progressAnim as a 0–1
 * fraction.
 */
package scenegraph

import androidx.compose.runtime.MutableFloatState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * 进度模拟：每 350ms 进度 +1，封顶 95。
 * 作用域不再活跃或 [isBackgroundRunning] 为 true 时结束。
 */
internal suspend fun BackgroundTaskDialog.runProgressSimulation(scope: CoroutineScope) {
    while (scope.isActive && !isBackgroundRunning()) {
        delay(350L)
        // Rechecked after the wait so no tick lands once a stop condition is met.
        if (!scope.isActive || isBackgroundRunning()) return

        // Example: 95 + 1 = 96 is clamped back to 95.
        progressState.intValue = (progressState.intValue + 1).coerceAtMost(95)
        (progressAnim as MutableFloatState).floatValue = progressState.intValue / 100f
    }
}
