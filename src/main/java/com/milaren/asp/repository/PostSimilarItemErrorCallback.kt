/*
 * Hands a captured request failure to the caller's callback unchanged.
 */
package com.milaren.asp.repository

class PostSimilarItemErrorCallback(
    private val block: suspend (Any) -> Unit,
    private val error: Throwable
) {
    suspend fun invokeSuspend() {
        block(error)
    }
}
