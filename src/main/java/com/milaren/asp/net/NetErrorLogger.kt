package com.milaren.asp.net

import logging.Logger2

/**
 * Failure text of the NetRequestKt launchers: `describe("launchRequest", t)` gives the launcher's
 * name and the throwable's cause chain ("SocketTimeoutException:timeout <- ..."), for a lazy log
 * message; `log(t)` is the launchers' default error handler, which only logs.
 */
object NetErrorLogger {

    @JvmStatic
    fun describe(name: String, throwable: Throwable): String {
        @Suppress("UNCHECKED_CAST")
        val chain = generateSequence(throwable, CauseExtractor.INSTANCE as (Throwable) -> Throwable?)
            .joinToString(" <- ", limit = 30, transform = ThrowableDescriber.INSTANCE as (Throwable) -> CharSequence)
        return "$name failed: $chain"
    }

    @JvmStatic
    fun log(throwable: Throwable) {
        Logger2.i("NetRequestKt") { describe("launchRequest", throwable) }
    }
}
