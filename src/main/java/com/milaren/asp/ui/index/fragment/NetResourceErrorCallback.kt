/*
 * Defers a call to handler with the stored error until invoked.
 */
package com.milaren.asp.ui.index.fragment

class NetResourceErrorCallback(
    private val handler: suspend (Throwable) -> Unit,
    private val e: Throwable
) {
    suspend operator fun invoke() {
        handler(e)
    }
}
