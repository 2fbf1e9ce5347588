/*
 * Puts the inpainted bitmap into imBg through setBg, records a trace, hides im1 and dismisses the
 * loading dialog.
 */
package com.milaren.asp.ui.photo

import android.graphics.Bitmap
import android.view.View

internal fun shadowBackgroundApplyTask(activity: PhotoAdjustActivity, shadowBg: Bitmap?) {
    activity.binding.imBg.setBg(shadowBg)
    activity.traceState("shadow background repaired")
    activity.binding.im1.visibility = View.INVISIBLE
    activity.loadingDialog.dismiss()
}
