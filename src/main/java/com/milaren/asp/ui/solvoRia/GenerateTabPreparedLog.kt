/*
 * Lazily formats a tab's prepared bitmap size with the milliseconds elapsed since startTime,
 * computed when the logger calls invoke.
 */
package com.milaren.asp.ui.solvoRia

class GenerateTabPreparedLog(
    private val tab: SolvoRiaMoreEffectActivity.EffectTab,
    private val bitmap: android.graphics.Bitmap,
    private val startTime: Long
) : Function0<Any> {
    override fun invoke(): Any {
        return "generateCurrentTab prepared tab=$tab result=${bitmap.width}x${bitmap.height} cost=${System.currentTimeMillis() - startTime}ms"
    }
}
