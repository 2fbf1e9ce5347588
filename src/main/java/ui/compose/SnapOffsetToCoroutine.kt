package ui.compose

import ui.compose.SmartSwipeRefreshState.RefreshState

/**
 * Snaps the offset to [targetValue] and updates the header/footer state from the new offset.
 */
suspend fun SmartSwipeRefreshState.snapOffsetTo(targetValue: Float) {
    // Snap first so that every getOffset() below reads the new value.
    offsetAnimatable.snapTo(targetValue)
    // The header check runs first, so with both triggers at 0 an offset of 0 gives headerState =
    // TIPS_RELEASE and the footer is never checked.
    if (getOffset() >= refreshTriggerOffset) {
        headerState = RefreshState.TIPS_RELEASE
    } else if (getOffset() <= -loadTriggerOffset) {
        footerState = RefreshState.TIPS_RELEASE
    } else {
        // An offset of exactly 0 leaves both states as they were.
        if (getOffset() > 0) headerState = RefreshState.TIPS_DOWN
        if (getOffset() < 0) footerState = RefreshState.TIPS_DOWN
    }
}
