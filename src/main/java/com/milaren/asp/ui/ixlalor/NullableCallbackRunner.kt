/*
 * Wraps a nullable callback; invoking runs it, skipping when null.
 */
package com.milaren.asp.ui.ixlalor

private class NullableCallbackRunner(private val callback: (() -> Unit)?) : () -> Unit {

    override fun invoke() {
        callback?.invoke()
    }
}
