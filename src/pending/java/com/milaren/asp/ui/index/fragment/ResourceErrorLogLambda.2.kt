package com.milaren.asp.ui.index.fragment

import com.milaren.asp.net.NetErrorLogger

/**
 * Builds the log text lazily, so it is only formatted when the logger evaluates it.
 */
class ResourceErrorLogLambda(private val e: Throwable) : Function0<Any> {
    override fun invoke(): Any = NetErrorLogger.buildMessage("launchRequest", e)
}
