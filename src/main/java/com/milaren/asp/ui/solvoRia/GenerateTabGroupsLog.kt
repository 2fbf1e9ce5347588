/*
 * Lazily formats the source size, the group count and the item count summed across groups; groups
 * of 3 and 5 items give groups=2 items=8.
 */
package com.milaren.asp.ui.solvoRia

class GenerateTabGroupsLog(
    private val tab: SolvoRiaMoreEffectActivity.EffectTab,
    private val bitmap: android.graphics.Bitmap,
    private val groups: List<SolvoRiaMoreEffectActivity.EffectGroup<*>>
) : Function0<Any> {
    override fun invoke(): Any {
        return "generateCurrentTab tab=$tab source=${bitmap.width}x${bitmap.height} groups=${groups.size} items=${groups.sumOf { it.items.size }}"
    }
}
