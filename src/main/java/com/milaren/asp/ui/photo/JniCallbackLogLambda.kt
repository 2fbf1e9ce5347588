/*
 * Supplies a fixed log message, built only when the logger invokes it.
 */
package com.milaren.asp.ui.photo

internal object JniCallbackLogLambda : Function0<String> {
    override operator fun invoke() = "收到局部 JNI 回调"
}
