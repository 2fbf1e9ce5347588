package com.milaren.asp.ui.solvoRia

import app.screen.ResourceUtils

object ResultColorProvider : () -> Int {
    override fun invoke(): Int {
        // A dimension resource is read and truncated to Int, so fractional values lose their
        // decimals.
        return ResourceUtils.getAppDimension(2131100164).toInt()
    }
}
