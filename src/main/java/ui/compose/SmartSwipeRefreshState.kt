package ui.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * A state object for managing both pull-to-refresh (header) and push-to-load-more (footer) behaviors.
 *
 * This class handles:
 * - Refresh and load-more enablement and strategies
 * - Offset animation logic with drag resistance
 * - State transitions between IDLE, TIPS_DOWN, TIPS_RELEASE, and REFRESHING
 * - Concurrent swipe conflict control
 */
class SmartSwipeRefreshState {

    /**
     * Represents the visual state of the swipe container.
     */
    enum class RefreshState {
        /** No gesture. Default resting state. */
        IDLE,

        /** Swiping has started but has not crossed the refresh/load threshold. */
        TIPS_DOWN,

        /** Swipe has exceeded threshold. Releasing will trigger refresh/loadMore. */
        TIPS_RELEASE,

        /** Showing visual indicator for refresh in progress. */
        REFRESHING,

        /** The last refresh finished successfully. */
        SUCCESS,

        /** The last refresh failed. */
        ERROR
    }

    /**
     * Indicates whether the current drag gesture is actively being processed.
     */
    var isDragging: Boolean = false

    private val dragMultiplier = 0.5f

    private val refreshStrategy: Renderer = Renderer.Unlimited
    /**
     * Load-more reuses the refresh strategy, so changing the refresh strategy changes both.
     */
    private val loadMoreStrategy: Renderer = refreshStrategy
    private val pullStrategy: Renderer = Renderer.Default
    /**
     * Push reuses the pull strategy, so changing the pull strategy changes both.
     */
    private val pushStrategy: Renderer = pullStrategy

    /**
     * Maximum drag tolerance in pixels for refresh.
     * When swipe exceeds this threshold, triggers refresh.
     */
    var refreshTriggerOffset: Float = 0f

    /**
     * Maximum drag tolerance in pixels for load more.
     * When swipe exceeds this threshold, triggers load more.
     */
    var loadTriggerOffset: Float = 0f

    /**
     * Whether pull-to-refresh is currently enabled.
     */
    private val refreshEnabled: Boolean = true

    /**
     * Whether push-to-load-more is currently enabled.
     */
    private val loadMoreEnabled: Boolean = true

    /**
     * Current swipe offset; animated by animateOffsetTo and set by snapOffsetTo.
     */
    val offsetAnimatable: Animatable<Float, AnimationVector1D> = Animatable(0f)

    /**
     * Internal mutex to concurrently prevent races when animating the offset tracker.
     */
    private val mutatorMutex = MutatorMutex()

    /**
     * Tracks current visual state for the header and footer independent of offset animation.
     */
    var headerState: RefreshState by mutableStateOf(RefreshState.IDLE)
    var footerState: RefreshState by mutableStateOf(RefreshState.IDLE)

    /**
     * Set back to true when the offset animation ends at 0; read by canStartSwipe.
     */
    private var swipeEnabledState by mutableStateOf(true)

    /**
     * Helper function that computes the appropriate offset trigger boundary limit of drag physics
     * dynamically mapped by strategy declaration.
     */
    fun getDragThreshold(strategy: Renderer): Float {
        // Unlimited gives Float.MAX_VALUE, so drag has no bound, while Default and any
        // RenderCallback give 0f. The when covers every Renderer case, so adding a Renderer
        // subtype forces a new branch here.
        return when (strategy) {
            Renderer.Unlimited -> Float.MAX_VALUE
            Renderer.Default,
            is Renderer.RenderCallback -> 0f
        }
    }

    /**
     * Animates the offset under the mutator lock and re-enables swiping once the offset is back at 0.
     */
    suspend fun animateOffsetTo(
        targetValue: Float,
    ) {
        // A mutate call with Default priority cancels a running mutation of equal or lower
        // priority, so a new target replaces an animation still in flight instead of racing it.
        mutatorMutex.mutate(MutatePriority.Default) {
            offsetAnimatable.animateTo(
                targetValue,
                block = {
                    if (value == 0f) {
                        swipeEnabledState = true
                    }
                },
            )
        }
    }

    /**
     * Returns true only when swipeEnabledState is true and neither the header nor the footer is
     * REFRESHING. Every other combination returns false.
     */
    fun canStartSwipe(): Boolean {
        if (swipeEnabledState) {
            if (headerState != RefreshState.REFRESHING && footerState != RefreshState.REFRESHING) {
                return true
            }
        }
        return false
    }

    fun getOffset(): Float {
        return offsetAnimatable.value
    }
}
