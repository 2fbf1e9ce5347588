/*
 * Marks a result state as still generating by storing the given progress and the in-progress
 * message.
 */
package com.milaren.asp.ui.solvoRia

class GeneratingProgressState(private val progress: Int) : Function1<AIChatActivity.ResultState, Unit> {
    override fun invoke(state: AIChatActivity.ResultState) {
        state.progress = progress
        state.message = "AI生成中"
    }
}
