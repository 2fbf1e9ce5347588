/*
 * Returns the dp_76 dimension resource as an Int, dropping any fractional part.
 */
package com.milaren.asp.ui.solvoRia

import app.screen.ResourceUtils
import com.milaren.asp.R

object ThumbnailSizeSupplier : Function0<Any?> {
    override fun invoke(): Any? {
        return ResourceUtils.getAppDimension(R.dimen.dp_76).toInt()
    }
}
