/*
 * Builds, on demand, the NetErrorLogger description of a launchRequest failure.
 */
package com.milaren.asp.ui.solvoRia

import com.milaren.asp.net.NetErrorLogger

class LaunchRequestErrorSupplier(private val error: Throwable) : Function0<Any?> {
    override fun invoke(): Any? {
        return NetErrorLogger.describe("launchRequest", error)
    }
}
