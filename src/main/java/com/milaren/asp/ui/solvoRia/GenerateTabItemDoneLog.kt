/*
 * Lazily formats a finished item's template id, name and result size; a null bitmap prints as
 * nullxnull.
 */
package com.milaren.asp.ui.solvoRia

class GenerateTabItemDoneLog(
    private val tab: SolvoRiaMoreEffectActivity.EffectTab,
    private val item: com.milaren.asp.bean.SubjectsItem,
    private val bitmap: android.graphics.Bitmap?,
    private val startTime: Long
) : Function0<Any> {
    override fun invoke(): Any {
        return "generateCurrentTab item_done tab=$tab templateId=${item.id} name=${item.name} result=${bitmap?.width}x${bitmap?.height} cost=${startTime}ms"
    }
}
