/*
 * Lazily formats the source and mask bitmap sizes plus the elapsed milliseconds; the cost is
 * measured when invoke runs, not at construction.
 */
package com.milaren.asp.ui.solvoRia

class EnsureTransparentCachedMaskLog(
    private val source: android.graphics.Bitmap,
    private val mask: android.graphics.Bitmap,
    private val startTime: Long
) : Function0<Any> {
    override fun invoke(): Any {
        return "ensureTransparentSource cached_mask result=${source.width}x${source.height} mask=${mask.width}x${mask.height} cost=${System.currentTimeMillis() - startTime}ms"
    }
}
