/*
 * Builds the log message for a failed launchRequest from the given throwable.
 */
package com.milaren.asp.ui.index.fragment

import com.milaren.asp.net.NetErrorLogger

class ErrorLogLambda(private val e: Throwable) : Function0<Any> {
    override fun invoke(): Any = NetErrorLogger.describe("launchRequest", e)
}
