/*
 * Builds a lazy log message describing a failed self-model launch request.
 */
package com.milaren.asp.ui.ixlalor

import com.milaren.asp.net.NetErrorLogger

private fun selfModelLaunchErrorLog(error: Throwable): () -> Any {
    return {
        NetErrorLogger.describe("launchRequest", error)
    }
}
