package com.milaren.asp.ui.index.fragment

// Passes a failed resource request to the error handler.
class ResourceErrorCallback(
    private val handler: suspend (Throwable) -> Unit,
    private val error: Throwable,
    private val unused: Any?
) {
    /**
     * Runs on the main thread because the caller switches there before invoking it.
     */
    suspend fun invoke() {
        handler(error)
    }
}
