/*
 * Supplies the fixed log text posted when a template sets a shadow.
 */
package com.milaren.asp.ui.photo

internal object ShadowLogMessage : () -> String {
    override fun invoke(): String {
        return "----------------  设置一键美化 阴影对象  "
    }
}
