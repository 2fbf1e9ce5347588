/*
 * Forwards a failure to the given onError callback unchanged.
 */
package com.milaren.asp.ui.photo.menu

import app.ui.menu.SingleBgFragment

suspend fun SingleBgFragment.reportErrorSuspend(
    onError: suspend (Throwable) -> Unit,
    error: Throwable,
) {
    onError(error)
}
