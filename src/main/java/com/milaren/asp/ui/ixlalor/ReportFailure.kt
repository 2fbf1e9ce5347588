/*
 * Forwards a request throwable unchanged to handler inside a suspend call.
 */
package com.milaren.asp.ui.ixlalor

class ReportFailure(
    private val throwable: Throwable,
    private val handler: suspend (Throwable) -> Unit,
) {
    suspend fun run() {
        handler(throwable)
    }
}
