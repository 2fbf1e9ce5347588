package com.milaren.asp.ui.CredentialPhoto

import org.opencv.core.Mat

/** Brightness/contrast adjustment of a credential photo Mat of any channel layout. */
object ImageProcessor {
    /**
     * dst = src * (contrast / 10) + brightness, per channel, saturated to the source depth
     * (contrast 10 keeps the contrast, brightness 0 keeps the brightness).
     */
    @JvmStatic
    fun adjustBrightnessContrastAnyData(src: Mat, dst: Mat, contrast: Int, brightness: Int) {
        src.convertTo(dst, -1, contrast / 10.0, brightness.toDouble())
    }
}
