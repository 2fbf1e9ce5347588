/*
 * Passes the item request's throwable to handler unchanged, as a suspend call.
 */
package com.milaren.asp.ui.ixlalor

class ReportFavoriteSubjectItemsFailure(
    private val throwable: Throwable,
    private val handler: suspend (Throwable) -> Unit,
) {
    suspend fun run() {
        handler(throwable)
    }
}
