/*
 * Runs the download-and-filter stage of one-key beautify: start fetches the cutout mask and the
 * result image in parallel. Then, on the main thread, it stores the mask as a Mat, swaps the
 * loading spinners, moves the step list from hd to filter and, in cutout mode, applies the mask.
 * localModeRef then picks handleLocalMode or handleRemoteMode, which check the activity's scheme,
 * release processedMat, filter on Dispatchers.IO and post the bitmap back on the main thread.
 */
package app.beautify3

import android.graphics.Bitmap
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.lifecycle.lifecycleScope
import app.imageload.loadBitmapSync
import logging.Logger2
import app.screen.ResourceUtils
import app.screen.ToastUtil
import app.text.util.cutAt
import com.fenvirex.rjopencvlibrary.RJOpenCV
import com.milaren.asp.R
import com.milaren.asp.response.TasksStatusQueryData
import com.milaren.asp.ui.photo.onetapbeauty.OneKeyBeautifyActivity
import imageconvert.bitmapToMat
import imageconvert.matToBitmap
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.beautify.EditToolItemState

/**
 * localModeRef is read only after both downloads finish, so a change made to it while they run
 * still decides the route.
 */
class BeautifyFlow(
    private val data: TasksStatusQueryData,
    private val removeData: TasksStatusQueryData,
    private val activity: OneKeyBeautifyActivity,
    private val localModeRef: Ref.BooleanRef
) {

    suspend fun start(
        coroutineScope: CoroutineScope,
    ) {
        Logger2.debug { "下载图片 " }
        Logger2.debug { "data:    ${data.nurl} " }
        Logger2.debug { "removeUrl:   ${removeData.nurl} " }
        // Both downloads start at once on the given scope: the mask comes from removeData with its
        // nurl passed through cutAt(","), and the image comes from data.nurl unchanged.
        val remote1 = coroutineScope.async {
            val remote = removeData.nurl.cutAt(",")
            return@async loadBitmapSync(
                context = activity.requireActivity(),
                remote,
                requestProgress = null
            )
        }

        val remote2 = coroutineScope.async {
            val remote = data.nurl
            return@async loadBitmapSync(
                context = activity.requireActivity(),
                remote,
                requestProgress = null
            )
        }

        // results keeps the order of the arguments, so index 0 is the mask and index 1 is the
        // image; an exception thrown in either load makes awaitAll throw instead of reaching the
        // null check.
        val results = awaitAll(remote1, remote2)
        withContext(Dispatchers.Main) {
            // A null from either load marks the removeBg step as Error and stops before any view
            // or Mat state is changed.
            if (results[0] == null || results[1] == null) {
                activity.mFragmentProcess.updateStep(
                    id = "removeBg",
                    state = EditToolItemState.Error,
                    desc = null
                )
                activity.showRetryDialog("图片下载失败")
                return@withContext
            }

            //抠图蒙版
            val mask = results[0]

            // mRemoveBgMask must be set before the cutout branch below, which reads it.
            activity.mRemoveBgMask = mask.bitmapToMat()
            activity.binding.ivOneKeyLoadingPickOut.clearAnimation()
            activity.binding.ivOneKeyLoadingPickOut.visibility = View.GONE
            val disappearAnimation =
                RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
            disappearAnimation.interpolator = LinearInterpolator()
            disappearAnimation.duration = 3000 // 设置动画持续时间，単位是毫秒
            disappearAnimation.repeatCount = Animation.INFINITE // 无限循环

            // The hd spinner is started and then cleared and hidden in the same pass, so it ends
            // up hidden with no animation.
            activity.binding.ivOneKeyLoadingHd.startAnimation(disappearAnimation)
            activity.binding.ivOneKeyLoadingHd.visibility = View.VISIBLE
            activity.binding.ivOneKeyLoadingHd.clearAnimation()
            activity.binding.ivOneKeyLoadingHd.visibility = View.GONE

            val appearAnimation =
                RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
            appearAnimation.interpolator = LinearInterpolator()
            appearAnimation.duration = 3000 // 设置动画持续时间，単位是毫秒
            appearAnimation.repeatCount = Animation.INFINITE // 无限循环

            activity.binding.ivOneKeyLoadingCompound.startAnimation(appearAnimation)
            activity.binding.ivOneKeyLoadingCompound.visibility = View.VISIBLE;
            activity.mFragmentProcess.updateStep(
                id = "hd",
                state = EditToolItemState.Complete,
                desc = null
            )
            activity.mFragmentProcess.updateStep(
                id = "filter",
                state = EditToolItemState.Running,
                desc = null
            )

            // In cutout mode the mask is applied to processedMat into tempMat, the result is
            // shown, and tempMat is released right after its bitmap is made.
            if (activity.isCutout) {
                val mat = activity.processedMat
                RJOpenCV.removeBgFromMask(mat, activity.mRemoveBgMask, activity.tempMat)
                activity.binding.ivOneKeyImage.setImageBitmap(activity.tempMat.matToBitmap())
                activity.tempMat.release()
            }

            val isLocalMode = localModeRef
            val isLocalModeTT = isLocalMode.element

            // A true flag routes to handleLocalMode and a false flag to handleRemoteMode. Both
            // receive the data image first and the mask second.
            if (isLocalModeTT) {
                activity.handleLocalMode(results[1]!!, results[0]!!)
            } else {
                activity.handleRemoteMode(results[1]!!, results[0]!!)
            }
        }
    }

}

/**
 * Returns early with the filter step in Error when scheme is null or has no previewFilters, and
 * only the empty-list case also shows a toast. previewFilters is checked, but the whole scheme is
 * passed as the steps.
 */
fun OneKeyBeautifyActivity.handleLocalMode(
    output1: Bitmap,
    b: Bitmap,
) {
    val preScheme2 = scheme
    if (preScheme2 == null) {
        mFragmentProcess.updateStep(
            id = "filter",
            state = EditToolItemState.Error,
            desc = ResourceUtils.getAppString(R.string.no_scheme_content)
        )
        return
    }

    val previewFilters = preScheme2.previewFilters
    if (previewFilters==null|| previewFilters.isEmpty()) {
        ToastUtil.show("该滤镜未配置新的节点方案 ")
        Logger2.debug { "preScheme2.name:${scheme?.name}" }
        Logger2.debug { "preScheme2.content:${scheme?.content}" }
        mFragmentProcess.updateStep(
            id = "filter",
            state = EditToolItemState.Error,
            desc = ResourceUtils.getAppString(R.string.no_filter_scheme)
        )
        Logger2.debug { "过滤器未配置" }
        return
    }
    // processedMat is released only after both guards pass, so an early return leaves it intact.
    processedMat.release()
    // The try sits inside the IO block, so a failing filter reaches the retry dialog.
    lifecycleScope.launch(Dispatchers.IO) {
        try {
            // scheme is read again here instead of using preScheme2, so the filter uses whatever
            // scheme holds when the IO block runs.
            val processNewFilterOutput = RJOpenCV.processNewFilterOutput(
                output = output1,
                origin = b,
                steps = scheme!!,
                config = processNewFilterOutputConfig
            )

            withContext(Dispatchers.Main) {
                // A destroyed activity skips the view update, even though the filter result has
                // already been computed.
                if (isDestroyed) {
                    return@withContext
                }
                binding.ivOneKeyImage.setImageBitmap(processNewFilterOutput.endTempBitmap)
                tempImageS = processNewFilterOutput.endTempDrawable
            }
        } catch (e: Exception) {
            Logger2.error("一键美化失败") { e.stackTraceToString() }
            withContext(Dispatchers.Main) {
                mFragmentProcess.updateStep(
                    id = "filter",
                    state = EditToolItemState.Error,
                    desc = ResourceUtils.getAppString(R.string.unknown_error)
                )
                showRetryDialog("异常失败")
            }
        }
    }

}

/**
 * Works like handleLocalMode, but requires priorEffects, shows no toast when they are missing, and
 * passes only that list, not the whole scheme, to the filter.
 */
fun OneKeyBeautifyActivity.handleRemoteMode(
    output1: Bitmap,
    b: Bitmap
) {
    val preScheme2 = scheme

    if (preScheme2 == null) {
        mFragmentProcess.updateStep(
            id = "filter",
            state = EditToolItemState.Error,
            desc = ResourceUtils.getAppString(R.string.no_scheme_content)
        )
        return
    }

    val priorEffects = preScheme2.priorEffects
    if (priorEffects == null || priorEffects.isEmpty()) {
        mFragmentProcess.updateStep(
            id = "filter",
            state = EditToolItemState.Error,
            desc = ResourceUtils.getAppString(R.string.no_filter_scheme)
        )
        return
    }
    processedMat.release()
    lifecycleScope.launch(Dispatchers.IO) {
        try {
            // The conversions to Mat and back to a bitmap both run on the IO thread, so only
            // setImageBitmap and the step update run on the main thread.
            val applyFilter = RJOpenCV.applyqcFilterToBackground(
                input = output1.bitmapToMat(),
                steps = scheme!!.priorEffects!!,
            )
            val filtered = applyFilter.matToBitmap()

            withContext(Dispatchers.Main) {
                binding.ivOneKeyImage.setImageBitmap(filtered)
                // Unlike the local path, success here marks the filter step Complete with the
                // retouching text.
                mFragmentProcess.updateStep(
                    id = "filter",
                    state = EditToolItemState.Complete,
                    desc = ResourceUtils.getAppString(R.string.filter_start_retouching)
                )
            }
        } catch (e: Exception) {
            // Any exception from conversion or filtering lands here and marks the filter step
            // Error before offering a retry.
            Logger2.error("一键美化失败") { e.stackTraceToString() }
            withContext(Dispatchers.Main) {
                mFragmentProcess.updateStep(
                    "filter", EditToolItemState.Error, ResourceUtils.getAppString(R.string.unknown_error)
                )
                showRetryDialog("异常失败")
            }
        }
    }

}
