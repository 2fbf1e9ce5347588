/*
 * Supplies, as a function value, the "launchRequest" description of a failed request.
 */
package com.milaren.asp.repository

import com.milaren.asp.net.NetErrorLogger

class SceneFusionErrorLogger(private val error: Throwable) : () -> Any? {
    override fun invoke(): Any? = NetErrorLogger.describe("launchRequest", error)
}
