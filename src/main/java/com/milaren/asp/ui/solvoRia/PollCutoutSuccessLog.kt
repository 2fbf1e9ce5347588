/*
 * Reads round.element when invoked, so the log shows the shared counter's value at formatting
 * time, not at construction.
 */
package com.milaren.asp.ui.solvoRia

class PollCutoutSuccessLog(
    private val taskId: String,
    private val round: kotlin.jvm.internal.Ref.IntRef
) : Function0<Any> {
    override fun invoke(): Any {
        return "pollCutoutTask success taskId=$taskId round=${round.element}"
    }
}
