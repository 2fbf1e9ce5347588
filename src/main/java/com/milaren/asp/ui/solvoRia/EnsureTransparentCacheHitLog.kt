/*
 * Lazily formats a cache-hit log line with the source and result bitmap dimensions, built only
 * when the logger invokes it.
 */
package com.milaren.asp.ui.solvoRia

class EnsureTransparentCacheHitLog(
    private val source: android.graphics.Bitmap,
    private val result: android.graphics.Bitmap
) : Function0<Any> {
    override fun invoke(): Any {
        return "ensureTransparentSource cache_hit source=${source.width}x${source.height} result=${result.width}x${result.height}"
    }
}
