/*
 * Supplies a log message with the edit info's default show type.
 */
package com.milaren.asp.ui.photo

internal class OpenTypeLogLambda(
    private val activity: PhotoAdjustActivity
) : Function0<String> {
    override operator fun invoke() = "打开类型  ${activity.viewModel.editInfo.defaultShowType}"
}
