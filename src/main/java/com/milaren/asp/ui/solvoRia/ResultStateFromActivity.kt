/*
 * Fills a result state with the activity's sourceBitmap, clears the failed flag and message, and
 * sets progress to 1000.
 */
package com.milaren.asp.ui.solvoRia

class ResultStateFromActivity(private val activity: AIChatActivity) : Function1<AIChatActivity.ResultState, Unit> {
    override fun invoke(state: AIChatActivity.ResultState) {
        state.bitmap = activity.sourceBitmap
        state.isFailed = false
        state.progress = 1000
        state.message = ""
    }
}
