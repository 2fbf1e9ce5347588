/*
 * Builds a one-line key=value description of a task card, formed only when invoked as a () ->
 * String.
 */
package com.milaren.asp.ui.solvoRia

import com.milaren.asp.bean.SolvoRiaTaskItem

class TaskCardTextSupplier(
    private val title: String,
    private val task: SolvoRiaTaskItem,
    private val resultUrl: String,
    private val localPayloadBg: String?,
    private val success: Boolean
) : () -> String {
    override fun invoke(): String {
        // A null localPayloadBg prints as <empty>; other values go through string templates, so a
        // null prints as null.
        return "buildTaskCard title=$title status=${task.status} taskType=${task.taskType} gid=${task.gid} taskId=${task.taskId} resultUrl=$resultUrl localPayloadBg=${localPayloadBg ?: "<empty>"} success=$success"
    }
}
