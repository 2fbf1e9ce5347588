/*
 * Waits 200 ms, then clears restoreState on the preview item now shown.
 */
package com.milaren.asp.ui.photo

import kotlinx.coroutines.delay

internal suspend fun PreviewOneKeyBeautifyImageActivity.delayedDeselectCoroutine() {
    delay(200L)
    adapter.data[currentPosition].restoreState = false
}
