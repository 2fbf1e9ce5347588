/*
 * Passes a request failure unchanged to the caller's onError handler.
 */
package com.milaren.asp.ui.ixlalor

internal class LaunchRequestErrorReporter(
    private val onError: suspend (Throwable) -> Unit,
    private val throwable: Throwable,
) {
    suspend fun report() {
        onError(throwable)
    }
}
