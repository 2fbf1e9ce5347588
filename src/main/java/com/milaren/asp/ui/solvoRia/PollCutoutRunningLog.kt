/*
 * Lazily formats a log line noting that the given cutout task is still running.
 */
package com.milaren.asp.ui.solvoRia

class PollCutoutRunningLog(
    private val taskId: String
) : Function0<Any> {
    override fun invoke(): Any {
        return "pollCutoutTask running taskId=$taskId"
    }
}
