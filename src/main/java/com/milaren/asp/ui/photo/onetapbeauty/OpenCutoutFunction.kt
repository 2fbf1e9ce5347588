/*
 * Ignores its Int argument and runs StartUploadAction for the activity through
 * requireLoginForResult.
 */
package com.milaren.asp.ui.photo.onetapbeauty

import app.imageload.ViewHelpersKt

class OpenCutoutFunction(
    private val activity: ShowOneKeyBeautifyImage8Activity
) : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        ViewHelpersKt.requireLoginForResult(activity) { StartUploadAction(activity).invoke() }
    }
}
