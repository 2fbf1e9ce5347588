/*
 * Builds the launchRequest error description only when the logger invokes it.
 */
package com.milaren.asp.ui.photo.menu

import com.milaren.asp.net.NetErrorLogger

class ErrorMessageLambda(
    private val error: Throwable
) : Function0<Any?> {
    override fun invoke(): Any? {
        return NetErrorLogger.describe("launchRequest", error)
    }

}
