@file:JvmName("SmartSwipeRefreshKt")

package ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.compose.SmartSwipeRefreshState.RefreshState
import kotlin.math.roundToInt

/**
 * Pull-to-refresh (header) and push-to-load-more (footer) around [content]. A drag past the
 * indicator's height and a release start [onRefresh] / [onLoadMore]; the caller ends the refresh by
 * setting the header/footer state to SUCCESS or ERROR, after which the indicator slides back.
 */
@Composable
fun SmartSwipeRefresh(
    modifier: Modifier = Modifier,
    state: SmartSwipeRefreshState,
    onRefresh: (suspend () -> Unit)? = null,
    onLoadMore: (suspend () -> Unit)? = null,
    headerIndicator: (@Composable () -> Unit)? = null,
    footerIndicator: (@Composable () -> Unit)? = null,
    content: @Composable () -> Unit
) {
    val scope = rememberCoroutineScope()
    LaunchedEffect(state.headerState) {
        when (state.headerState) {
            RefreshState.REFRESHING -> state.animateOffsetTo(state.refreshTriggerOffset)
            RefreshState.SUCCESS, RefreshState.ERROR -> {
                // Let the result show briefly before the header slides back
                delay(300)
                state.animateOffsetTo(0f)
                state.headerState = RefreshState.IDLE
            }
            else -> {}
        }
    }
    LaunchedEffect(state.footerState) {
        when (state.footerState) {
            RefreshState.REFRESHING -> state.animateOffsetTo(-state.loadTriggerOffset)
            RefreshState.SUCCESS, RefreshState.ERROR -> {
                delay(300)
                state.animateOffsetTo(0f)
                state.footerState = RefreshState.IDLE
            }
            else -> {}
        }
    }
    val connection = remember(state, onRefresh, onLoadMore) {
        SwipeRefreshConnection(state, scope, onRefresh, onLoadMore)
    }
    Box(modifier.clipToBounds().nestedScroll(connection)) {
        if (headerIndicator != null) {
            Box(
                Modifier.align(Alignment.TopCenter)
                    .onSizeChanged { state.refreshTriggerOffset = it.height.toFloat() }
                    .offset { IntOffset(0, (state.getOffset() - state.refreshTriggerOffset).roundToInt()) }
            ) { headerIndicator() }
        }
        if (footerIndicator != null) {
            Box(
                Modifier.align(Alignment.BottomCenter)
                    .onSizeChanged { state.loadTriggerOffset = it.height.toFloat() }
                    .offset { IntOffset(0, (state.getOffset() + state.loadTriggerOffset).roundToInt()) }
            ) { footerIndicator() }
        }
        Box(Modifier.offset { IntOffset(0, state.getOffset().roundToInt()) }) { content() }
    }
}

/**
 * Moves the refresh offset with the drags the content leaves over, and starts a refresh or a
 * load-more on release past the trigger offset.
 */
private class SwipeRefreshConnection(
    private val state: SmartSwipeRefreshState,
    private val scope: CoroutineScope,
    private val onRefresh: (suspend () -> Unit)?,
    private val onLoadMore: (suspend () -> Unit)?
) : NestedScrollConnection {

    private val busy: Boolean
        get() = state.headerState == RefreshState.REFRESHING || state.footerState == RefreshState.REFRESHING

    /** Offset the drag has asked for so far; the snaps run later, in order, on the scope. */
    private var target = 0f

    private fun startDrag() {
        if (!state.isDragging) {
            state.isDragging = true
            target = state.getOffset()
        }
    }

    private fun moveTo(offset: Float) {
        target = offset
        scope.launch { state.snapOffsetTo(offset) }
    }

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        if (busy || source != NestedScrollSource.Drag) return Offset.Zero
        val offset = if (state.isDragging) target else state.getOffset()
        // A drag back towards the rest position first closes the open header or footer
        if (offset > 0f && available.y < 0f || offset < 0f && available.y > 0f) {
            startDrag()
            val next = offset + available.y * DRAG_MULTIPLIER
            moveTo(if (offset > 0f) next.coerceAtLeast(0f) else next.coerceAtMost(0f))
            return Offset(0f, available.y)
        }
        return Offset.Zero
    }

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        if (busy || source != NestedScrollSource.Drag) return Offset.Zero
        if (available.y > 0f && onRefresh != null || available.y < 0f && onLoadMore != null) {
            startDrag()
            moveTo(target + available.y * DRAG_MULTIPLIER)
            return Offset(0f, available.y)
        }
        return Offset.Zero
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        if (!state.isDragging) return Velocity.Zero
        state.isDragging = false
        val offset = target
        if (offset > 0f && state.headerState == RefreshState.TIPS_RELEASE && onRefresh != null) {
            state.headerState = RefreshState.REFRESHING
            scope.launch { onRefresh.invoke() }
        } else if (offset < 0f && state.footerState == RefreshState.TIPS_RELEASE && onLoadMore != null) {
            state.footerState = RefreshState.REFRESHING
            scope.launch { onLoadMore.invoke() }
        } else {
            state.animateOffsetTo(0f)
            state.headerState = RefreshState.IDLE
            state.footerState = RefreshState.IDLE
        }
        return available
    }

    private companion object {
        /** Drag resistance: the indicator moves half as far as the finger. */
        const val DRAG_MULTIPLIER = 0.5f
    }
}
