/*
 * Lazily formats the source bitmap size together with the caller-supplied hasTransparent flag, for
 * example source=512x512 hasTransparent=false.
 */
package com.milaren.asp.ui.solvoRia

class EnsureTransparentSourceLog(
    private val source: android.graphics.Bitmap,
    private val hasTransparent: Boolean
) : Function0<Any> {
    override fun invoke(): Any {
        return "ensureTransparentSource source=${source.width}x${source.height} hasTransparent=$hasTransparent"
    }
}
