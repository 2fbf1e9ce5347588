package com.milaren.asp.ui.index.fragment

/**
 * Wraps a failed request's error so the handler can be invoked later from the main thread.
 */
class ResourceErrorCallback(
    private val handler: suspend (Throwable) -> Unit,
    private val e: Throwable
) {
    // Passes a failed resource request to the error handler; the third argument is unused.
    constructor(handler: suspend (Throwable) -> Unit, error: Throwable, unused: Any?) : this(handler, error)

    suspend operator fun invoke() {
        handler(e)
    }
}
