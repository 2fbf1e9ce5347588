/*
 * Builds the launchRequest error description from the stored error, only when called.
 */
package com.milaren.asp.ui.index.fragment

import com.milaren.asp.net.NetErrorLogger

class ResourceErrorLogLambda(private val e: Throwable) : () -> Any? {

    override fun invoke(): Any? {
        return NetErrorLogger.describe("launchRequest", e)
    }
}
