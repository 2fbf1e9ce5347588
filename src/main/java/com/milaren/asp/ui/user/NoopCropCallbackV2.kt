/*
 * The same no-op load callback, used by the second crop screen.
 */
package com.milaren.asp.ui.user

internal class NoopCropCallbackV2 : com.isseiaoki.simplecropview.callback.LoadCallback {
    override fun onSuccess() {
    }

    override fun onError(e: Throwable) {
    }
}
