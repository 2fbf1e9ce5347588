/*
 * Writes the given bitmap, which may be null, into a result state, clears failure and message, and
 * sets progress to 1000.
 */
package com.milaren.asp.ui.solvoRia

import android.graphics.Bitmap

class ResultStateUpdateFirst(private val bitmap: Bitmap?) : Function1<AIChatActivity.ResultState, Unit> {
    override fun invoke(state: AIChatActivity.ResultState) {
        state.bitmap = bitmap
        state.isFailed = false
        state.message = ""
        state.progress = 1000
    }
}
