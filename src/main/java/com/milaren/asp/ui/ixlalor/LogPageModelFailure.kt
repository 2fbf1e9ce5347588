/*
 * The same deferred launchRequest failure description as LogFailure, kept as a separate type.
 */
package com.milaren.asp.ui.ixlalor

import com.milaren.asp.net.NetErrorLogger

class LogPageModelFailure(private val throwable: Throwable) : () -> Any? {
    override fun invoke(): Any? {
        return NetErrorLogger.describe("launchRequest", throwable)
    }
}
