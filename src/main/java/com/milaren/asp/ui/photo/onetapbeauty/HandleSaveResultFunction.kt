/*
 * Handles the result that the preview screen returns. On RESULT_OK it reads the "position" extra
 * and passes that index, wrapped in an IntRef, to ApplyIndexAction through requireLoginForResult.
 * Any other result code does nothing.
 */
package com.milaren.asp.ui.photo.onetapbeauty

import android.app.Activity
import androidx.activity.result.ActivityResult
import app.imageload.ViewHelpersKt
import kotlin.jvm.internal.Ref
import logging.Logger2

/**
 * 预览界面保存图片回调到本界面
 */
class HandleSaveResultFunction(
    private val activity: ShowOneKeyBeautifyImage8Activity
) : Function1<ActivityResult, Unit> {
    override fun invoke(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // A missing data intent and a missing extra both fall back to DEFAULT_INDEX, which is
            // 0.
            val index = result.data?.getIntExtra("position", ShowOneKeyBeautifyImage8Activity.DEFAULT_INDEX) ?: ShowOneKeyBeautifyImage8Activity.DEFAULT_INDEX
            Logger2.info("开始保存", "OneKeyBeau ")
            ViewHelpersKt.requireLoginForResult(activity, ApplyIndexAction(activity, Ref.IntRef().apply { element = index }))
            Logger2.info("结束保存", "OneKeyBeau ")
        }
    }
}
