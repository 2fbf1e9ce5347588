package com.milaren.asp.ui.photo.onetapbeauty

import imageload.requireLoginForResult

class OpenCutoutFunction(
    private val activity: ShowOneKeyBeautifyImage8Activity
) : Function1<Int, Unit> {
    /**
     * Asks for login a second time before opening cutout. The int argument is ignored.
     */
    override fun invoke(p1: Int) {
        requireLoginForResult(activity, action = OpenCutoutAction(activity))
    }
}
