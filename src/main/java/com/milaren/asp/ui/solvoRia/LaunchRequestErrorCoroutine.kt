/*
 * Coroutine block that forwards the captured throwable to the suspending error handler; the scope
 * is unused.
 */
package com.milaren.asp.ui.solvoRia

import kotlinx.coroutines.CoroutineScope

class LaunchRequestErrorCoroutine(
    private val onError: suspend (Throwable) -> Unit,
    private val error: Throwable,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onError(error)
    }

}
