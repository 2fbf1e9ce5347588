package com.milaren.asp.ui.index.fragment

/**
 * Wraps a failed request's error so the handler can be invoked later from the main thread.
 */
class ResourceErrorCallback(
    private val handler: suspend (Throwable) -> Unit,
    private val e: Throwable
) {
    suspend operator fun invoke() {
        handler(e)
    }
}
