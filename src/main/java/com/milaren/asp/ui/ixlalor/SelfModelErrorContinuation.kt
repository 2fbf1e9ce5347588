/*
 * Forwards a self-model request error to the caller's failure callback.
 */
package com.milaren.asp.ui.ixlalor

private suspend fun reportSelfModelError(onFailure: suspend (Throwable) -> Unit, throwable: Throwable) {
    onFailure(throwable)
}
