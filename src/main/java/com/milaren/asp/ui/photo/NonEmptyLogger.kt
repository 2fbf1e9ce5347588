/*
 * Toasts the given message, skipping null or empty ones.
 */
package com.milaren.asp.ui.photo

import app.screen.ToastUtil

internal object NonEmptyLogger : (String?) -> Unit {
    override fun invoke(msg: String?) {
        if (!msg.isNullOrEmpty()) {
            ToastUtil.show(msg)
        }
    }
}
