/*
 * Lazily formats the result bitmap size and the milliseconds from startTime to the moment the
 * message is built.
 */
package com.milaren.asp.ui.solvoRia

class EnsureTransparentRemoteResultLog(
    private val result: android.graphics.Bitmap,
    private val startTime: Long
) : Function0<Any> {
    override fun invoke(): Any {
        return "ensureTransparentSource remote_result result=${result.width}x${result.height} cost=${System.currentTimeMillis() - startTime}ms"
    }
}
