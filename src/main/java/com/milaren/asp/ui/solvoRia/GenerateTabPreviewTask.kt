/*
 * Captures an activity, a source bitmap, a template item and a tab so that a coroutine builder can
 * later call generatePreview with them. The receiving scope is ignored, and the preview result
 * comes back as Any?, so callers must cast it.
 */
package com.milaren.asp.ui.solvoRia

import com.milaren.asp.bean.SubjectsItem
import kotlinx.coroutines.CoroutineScope

class GenerateTabPreviewTask : suspend (CoroutineScope) -> Any? {
    private val activity: SolvoRiaMoreEffectActivity
    private val bitmap: android.graphics.Bitmap
    private val item: SubjectsItem
    private val tab: SolvoRiaMoreEffectActivity.EffectTab

    constructor(
        activity: SolvoRiaMoreEffectActivity,
        bitmap: android.graphics.Bitmap,
        item: SubjectsItem,
        tab: SolvoRiaMoreEffectActivity.EffectTab
    ) {
        this.activity = activity
        this.bitmap = bitmap
        this.item = item
        this.tab = tab
    }

    override suspend fun invoke(scope: CoroutineScope): Any? = activity.generatePreview(bitmap, item, tab)
}
