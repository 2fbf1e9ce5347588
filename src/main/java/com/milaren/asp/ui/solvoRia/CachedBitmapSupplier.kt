/*
 * Returns the current App.cacheBitmap on each call, typed as Any?.
 */
package com.milaren.asp.ui.solvoRia

import com.milaren.asp.App

object CachedBitmapSupplier : Function0<Any?> {
    override fun invoke(): Any? {
        return App.cacheBitmap
    }
}
