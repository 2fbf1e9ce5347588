/*
 * Supplies the app dimension R.dimen.x30 as an Int, truncating any fraction.
 */
package com.milaren.asp.ui.solvoRia

import app.screen.ResourceUtils
import com.milaren.asp.R

object ResultColorProvider : () -> Int {
    override fun invoke(): Int {
        return ResourceUtils.getAppDimension(R.dimen.x30).toInt()
    }
}
