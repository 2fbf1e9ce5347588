/*
 * Lazily formats the time elapsed since startTime; for example, start 1000 invoked at 1250 gives
 * cost=250ms.
 */
package com.milaren.asp.ui.solvoRia

class EnsureTransparentDirectReturnLog(
    private val startTime: Long
) : Function0<Any> {
    override fun invoke(): Any {
        return "ensureTransparentSource direct_return cost=${System.currentTimeMillis() - startTime}ms"
    }
}
