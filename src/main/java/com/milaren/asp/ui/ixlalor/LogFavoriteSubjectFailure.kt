/*
 * Wraps a throwable as a deferred producer of its "launchRequest" description.
 */
package com.milaren.asp.ui.ixlalor

import com.milaren.asp.net.NetErrorLogger

class LogFavoriteSubjectFailure(private val e: Throwable) : () -> Any? {

    override fun invoke(): Any? {
        return NetErrorLogger.describe("launchRequest", e)
    }
}
