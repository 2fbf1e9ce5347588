/*
 * Lazily formats the tab and the milliseconds elapsed since startTime, measured when the message
 * is built.
 */
package com.milaren.asp.ui.solvoRia

class GenerateTabFinishLog(
    private val tab: SolvoRiaMoreEffectActivity.EffectTab,
    private val startTime: Long
) : Function0<Any> {
    override fun invoke(): Any {
        return "generateCurrentTab finish tab=$tab cost=${System.currentTimeMillis() - startTime}ms"
    }
}
