package com.milaren.asp.ui.index.fragment

// Passes a failed poster request to the error handler.
class ErrorReportCoroutine(
    private val handler: suspend (Throwable) -> Unit,
    private val error: Throwable,
    private val unused: Any?
) {
    /**
     * Invoked on the main thread by the poster request.
     */
    suspend fun invoke() {
        handler(error)
    }
}
