/*
 * Builds the log message for a failed request through NetErrorLogger, under the "launchRequest"
 * label.
 */
package com.milaren.asp.ui.ixlalor

import com.milaren.asp.net.NetErrorLogger

class LaunchRequestErrorLogger(
    private val e: Throwable
) : () -> Any? {
    override fun invoke(): Any? {
        return NetErrorLogger.describe("launchRequest", e)
    }
}
