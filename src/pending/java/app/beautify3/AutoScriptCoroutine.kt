/*
 * Drives the automatic one-tap beautify sequence. After a two-second wait it starts a looping
 * loading animation on the main thread, marks removeBg as running and starts the beautify task on
 * the source bitmap. On success, removeBg is completed, hd is set running and beautifyFlow
 * continues on IO. On failure, removeBg is marked as an error and a retry dialog is shown. The
 * shared cancelled flag skips the points check and is handed on to beautifyFlow.
 */
package app.beautify3

import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.lifecycle.lifecycleScope
import com.milaren.asp.App
import com.milaren.asp.R
import com.milaren.asp.ui.photo.onetapbeauty.OneKeyBeautifyActivity
import com.milaren.asp.utils.qiniu.QiniuUploader
import app.beautify.EditToolItemState
import app.featureusage.PointsChecker
import app.screen.ResourceUtils
import app.ui.effect.ProcessTipInvoker
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 自动流程协程函数
 **/
suspend fun  autoScriptCoroutine(
    activity: OneKeyBeautifyActivity,
    cancelled: Ref.BooleanRef
) {

    // 步骤1：延迟2秒
    delay(2000L)


    // The views and the fragment's step states are touched only inside this main-dispatcher block.
    withContext(Dispatchers.Main) {

        //  显示下抠动画
        run {
            // 创建动画
            val animation = TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 1f
            ).apply {
                // With these settings the image slides down by its own height over 2000 ms, then
                // jumps back and repeats indefinitely.
                repeatMode = Animation.RESTART
                repeatCount = Animation.INFINITE
                duration = 2000
            }

            // 启动动画
            activity.binding.ivOneKeyLoadingPickOut.startAnimation(animation)
            activity.binding.ivOneKeyLoadingPickOut.visible()
        }



        // 设置第一步为运行中状态
        activity.mFragmentProcess.binding.flProcessConditionLineBegin.background =
            ResourceUtils.getAppDrawable(R.drawable.ai_effect_red_bg_step)
        activity.mFragmentProcess.updateStep(
            "removeBg",
            stateEdit = EditToolItemState.Running
        )

        // 启动任务
        activity.beautifyTask.start(
            // 任务开始时的回调
            onStart = {
                if (!cancelled.element) {
                    PointsChecker(
                        invoker = ProcessTipInvoker(activity.mFragmentProcess)
                    ).check(App.authCode)
                }
            },
            bitmap = activity.sourceBitmap!!,
            // 任务成功时的回调
            onSuccess = { hdUrl, removeUrl ->
                if (!activity.isDestroyed) {
                    // These updates run only while the activity is not destroyed, so a late
                    // success leaves a torn-down screen alone.
                    activity.mFragmentProcess.updateStep(
                        "removeBg",
                        stateEdit = EditToolItemState.Complete
                    )
                    activity.mFragmentProcess.updateStep(
                        "hd",
                        stateEdit = EditToolItemState.Running
                    )

                    // Launching in lifecycleScope ties beautifyFlow to the activity's lifecycle,
                    // and it runs off the main thread on IO.
                    activity.lifecycleScope.launch(Dispatchers.IO) {
                        beautifyFlow(hdUrl, removeUrl, activity, cancelled)
                    }
                }
            },
            // 任务失败时的回调
            onFail = {
                activity.mFragmentProcess.updateStep(
                    "removeBg",
                    stateEdit = EditToolItemState.Error
                )
                activity.showRetryDialog("任务执行失败")
            },
            processType = QiniuUploader.ProcessType.beauty,
        )
    }
}
