/*
 * Sets a result state's bitmap, which may be null, clears the failed flag and message, and sets
 * progress to 1000.
 */
package com.milaren.asp.ui.solvoRia

import android.graphics.Bitmap

class SetResultBitmapState(private val bitmap: Bitmap?) : Function1<AIChatActivity.ResultState, Unit> {
    override fun invoke(state: AIChatActivity.ResultState) {
        state.bitmap = bitmap
        state.isFailed = false
        state.progress = 1000
        state.message = ""
    }
}
