/*
 * Wraps a throwable so its launchRequest description is built only when invoked.
 */
package com.milaren.asp.ui.ixlalor

import com.milaren.asp.net.NetErrorLogger

class LogFailure(private val throwable: Throwable) : () -> Any? {
    override fun invoke(): Any? {
        return NetErrorLogger.describe("launchRequest", throwable)
    }
}
