/*
 * Wraps a suspend call to the activity's prepareSource as a coroutine block, holding the bitmap
 * and tab until a launcher runs it. The scope argument is unused, and the result passes through
 * untyped.
 */
package com.milaren.asp.ui.solvoRia

import kotlinx.coroutines.CoroutineScope

class GenerateTabPreparedSourceTask : suspend (CoroutineScope) -> Any? {
    private val activity: SolvoRiaMoreEffectActivity
    private val bitmap: android.graphics.Bitmap
    private val tab: SolvoRiaMoreEffectActivity.EffectTab

    constructor(activity: SolvoRiaMoreEffectActivity, bitmap: android.graphics.Bitmap, tab: SolvoRiaMoreEffectActivity.EffectTab) {
        this.activity = activity
        this.bitmap = bitmap
        this.tab = tab
    }

    override suspend fun invoke(scope: CoroutineScope): Any? = activity.prepareSource(bitmap, tab)
}
