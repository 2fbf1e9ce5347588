/*
 * Lazily formats a cutout failure for a tab, logging only the error message, which prints as null
 * when absent.
 */
package com.milaren.asp.ui.solvoRia

class GenerateTabCutoutFailedLog(
    private val tab: SolvoRiaMoreEffectActivity.EffectTab,
    private val error: Throwable
) : Function0<Any> {
    override fun invoke(): Any {
        return "generateCurrentTab cutout_failed tab=$tab error=${error.message}"
    }
}
