/*
 * When invoked from a coroutine, waits 200 ms, captures the recruit screen's content view as a
 * bitmap, shows it in a share dialog, then makes the share button visible.
 */
package com.milaren.asp.ui.agent

import android.view.View
import app.dialog.ShareDialog
import kotlinx.coroutines.delay
import app.utils.share.ShareHelper

class SharePosterCoroutine(private val activity: RecruitActivity) {

    suspend operator fun invoke() {
        delay(200)
        val bitmap = ShareHelper.captureView(activity.binding.llContent)
        val share = ShareDialog().apply {
            shareType = 2
            shareBitmap = bitmap
        }
        share.showDialog(activity.supportFragmentManager)
        activity.binding.tvShare.visibility = View.VISIBLE
    }
}
