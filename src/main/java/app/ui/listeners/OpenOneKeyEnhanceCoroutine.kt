/*
 * Handles a finished one-key enhance background task. It reads filter settings from the task's
 * extendInfo JSON, checks the three result image URLs and downloads them in parallel. It then
 * loads the filter scene list and finds the matching lens. That lens and scene decide which
 * beautify formula is fetched, and a formula with prior effects starts OneKeyBeautifyCoroutine on
 * the activity's lifecycle scope. Each failure branch dismisses the activity's loading dialog and
 * shows a toast, so that dialog is expected to be showing when invoke is called. Control runs from
 * invoke into the SceneListener callbacks and then into the haveBeautifyPlan lambda.
 */
package app.ui.listeners

import androidx.lifecycle.lifecycleScope
import app.authority.SceneLoader
import app.authority.loadBeautifyFormula
import app.beautify.BeautifyFormula
import app.imageload.ViewHelpersKt.loadBitmapSync
import app.screen.ToastUtil
import com.google.gson.JsonPrimitive
import com.milaren.asp.bean.ApiTaskListItem
import com.milaren.asp.response.FilterList
import com.milaren.asp.response.PhotoLensDto
import com.milaren.asp.ui.index.BackgroundTasksActivity
import json.JsonUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger2
import kotlin.jvm.internal.Ref
import scene.FilterScene

class OpenOneKeyEnhanceCoroutine(
    private val taskInfo: ApiTaskListItem,
    private val activity: BackgroundTasksActivity
) {

    /**
     * The scope passed in runs the three image downloads. The first failure branch touches the
     * dialog on the caller's dispatcher, while the later ones switch to Dispatchers.Main first.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        if (taskInfo.extendInfo.isNullOrEmpty()) {
            Logger2.log { "上报异常  没有 extendInfo  " }
            ToastUtil.show("获取图片失败")
            activity.loadingDialog.dismiss()
            return
        }
        // extendInfo arrives with HTML-escaped quotes, so every lookup first turns &quot; back
        // into " before reading it as JSON.
        val isWhiteFilterObject = JsonUtil.getValue(
            taskInfo.extendInfo.replace("&quot;", "\""),
            "isWhiteFilter"
        )
        // Stays null when the key is absent. Only the value 1 selects FilterScene.LightBox further
        // down.
        val isWhiteFilter = isWhiteFilterObject?.asInt

        // The filter code is compared with each lens's lensEname when the scene list arrives.
        var itemInfoBean = JsonUtil.getValue(
            taskInfo.extendInfo.replace("&quot;", "\""),
            "filterCode"
        )?.asString
        // Falls back to 100f when the key is missing, not a primitive, blank, or not a number. For
        // example "75" gives 75.0f, while "abc" makes toFloat throw and gives 100f.
        val filterValue = try {
            val appFilterValue =
                JsonUtil.getValue(
                    taskInfo.extendInfo.replace("&quot;", "\""),
                    "filterValue"
                )
            if (appFilterValue is JsonPrimitive) {
                val value = appFilterValue.asString
                if (!value!!.isBlank()) {
                    value.toFloat()
                } else 100f
            } else 100f
        } catch (ex: Exception) {
            100f
        }

        // Is true only when the key holds boolean true. A missing key gives false.
        var isWhiteBg = JsonUtil.getValue(
            taskInfo.extendInfo.replace("&quot;", "\""),
            "isWhiteBg"
        )?.asBoolean == true
        // Trimming makes a URL of only spaces count as empty in the check below.
        val originalPath = taskInfo.respObject.origUrl.trim()
        val maskPath = taskInfo.respObject.maskUrl.trim()
        val highDefinitionPath = taskInfo.respObject.enhanceUrl.trim()

        // 先检查下载地址是否有效
        if (originalPath.isEmpty() || maskPath.isEmpty() || highDefinitionPath.isEmpty()) {
            Logger2.log {
                "一键去除增强图片地址异常 origEmpty=${originalPath.isEmpty()} maskEmpty=${maskPath.isEmpty()} hdEmpty=${highDefinitionPath.isEmpty()}"
            }
            // invoke may run off the main thread, so the dialog and toast are switched to Main.
            withContext(Dispatchers.Main) {
                activity.loadingDialog.dismiss()
                ToastUtil.show("获取图片失败")
            }
            return
        }

        // 并行下载原图/mask/高清图
        val imageBitmapDeferred =
            scope.async {
                loadBitmapSync(
                    activity.requireActivity(),
                    originalPath,
                    "BackgroundTasksActivity",
                    "orig"
                )
            }
        val maskBitmapDeferred =
            scope.async {
                loadBitmapSync(
                    activity.requireActivity(),
                    maskPath,
                    "BackgroundTasksActivity",
                    "mask"
                )
            }
        val hdBitmapDeferred =
            scope.async {
                loadBitmapSync(
                    activity.requireActivity(),
                    highDefinitionPath,
                    "BackgroundTasksActivity",
                    "enhance"
                )
            }

        // awaitAll keeps the argument order, so indexes 0, 1 and 2 are the original, mask and
        // enhanced bitmaps. If a download throws, awaitAll rethrows it out of invoke instead of
        // reaching the null check below.
        val bitmapArray1 = awaitAll(
            imageBitmapDeferred, maskBitmapDeferred, hdBitmapDeferred
        )

        val imageBitmap = bitmapArray1.getOrNull(0)
        val maskBitmap = bitmapArray1.getOrNull(1)
        val highDefinitionImageBitmap = bitmapArray1.getOrNull(2)
        if (imageBitmap == null || maskBitmap == null || highDefinitionImageBitmap == null) {
            Logger2.log {
                "一键去除增强图片下载失败 origNull=${imageBitmap == null} maskNull=${maskBitmap == null} hdNull=${highDefinitionImageBitmap == null}"
            }
            withContext(Dispatchers.Main) {
                activity.loadingDialog.dismiss()
                ToastUtil.show("图片下载失败")
            }
            return
        }
        // An isWhiteFilter of 0, any other number, or null picks OutDoor.
        var sceneType =
            if (isWhiteFilter == 1) FilterScene.LightBox else FilterScene.OutDoor

        val loadListener = object : SceneLoader.SceneListener {
            // Searches the first list of groups, then the second, for a lens whose lensEname
            // equals the filter code. A matched lens with no materialCode takes its group's
            // materialCode, which changes the list item itself.
            override fun onSuccess(data: Pair<ArrayList<FilterList>, ArrayList<FilterList>>) {
                var dataDtoBean1: PhotoLensDto? = null
                Logger2.log { "排查 通用滤镜" + itemInfoBean }
                run {
                    // return@Loop ends only the current group's lambda. The scan therefore goes on
                    // with the next group, and a match in a later group replaces an earlier one.
                    data.first.forEach Loop@{
                        it.photoLensDtos.forEach { dataItem: PhotoLensDto ->
                            if (dataItem.lensEname == itemInfoBean) {
                                dataDtoBean1 = dataItem
                                if (dataDtoBean1?.materialCode.isNullOrEmpty()) {
                                    dataDtoBean1!!.materialCode = it.materialCode
                                }
                                return@Loop
                            }
                        }
                    }
                }
                // 第一组没有匹配时再查第二组
                if (dataDtoBean1 == null) {
                    Logger2.log { "排查 珠宝滤镜 $itemInfoBean" }
                    run {
                        data.second.forEach Loop@{ it0 ->
                            it0.photoLensDtos.forEach { dataItem: PhotoLensDto ->
                                if (dataItem.lensEname == itemInfoBean) {
                                    dataDtoBean1 = dataItem
                                    if (dataDtoBean1?.materialCode.isNullOrEmpty()) {
                                        dataDtoBean1!!.materialCode = it0.materialCode
                                    }
                                    return@Loop
                                }
                            }
                        }
                    }

                }
                // Stores the value as text, for example 100f becomes "100.0". Nothing is set when
                // no lens matched.
                dataDtoBean1?.lensValue = filterValue.toString()

                // This is a plain callback rather than a suspend function, so each branch launches
                // on the activity's lifecycleScope to reach the main thread.
                val haveBeautifyPlan: (BeautifyFormula?) -> Unit = { beautifyFormula: BeautifyFormula? ->
                    if (beautifyFormula == null) {
                        Logger2.log {
                            "一键去除增强美化方案为空"
                        }
                        activity.lifecycleScope.launch(Dispatchers.Main) {
                            activity.loadingDialog.dismiss()
                            ToastUtil.show("获取美化方案失败")
                        }
                    } else {
                        // A formula with no priorEffects is only logged here. Nothing is launched
                        // on this path and the loading dialog is dismissed.
                        if (beautifyFormula.priorEffects.isNullOrEmpty()) {
                            Logger2.log {
                                "一键去除增强缺少美化数据，走旧逻辑"
                            }
                            Logger2.log {
                                "滤镜：${dataDtoBean1?.lensEname}"
                            }
                            Logger2.log {
                                "场景：$sceneType"
                            }
                            activity.lifecycleScope.launch(Dispatchers.Main) {
                                activity.loadingDialog.dismiss()
                                ToastUtil.show("获取美化方案失败")
                            }
                        } else {
                            // The lens, which may be null here, and the white-background flag are
                            // wrapped in Ref holders for the constructor.
                            val oneKeyBeautifyCoroutine = OneKeyBeautifyCoroutine(
                                imageBitmap,
                                highDefinitionImageBitmap,
                                Ref.ObjectRef<PhotoLensDto>().apply { element = dataDtoBean1 },
                                Ref.BooleanRef().apply { element = isWhiteBg },
                                maskBitmap,
                                beautifyFormula,
                                activity,
                                null
                            )
                            // The instance is handed to launch as its block through an unchecked
                            // cast. It runs on Dispatchers.IO, and because it is tied to the
                            // activity's lifecycleScope it is cancelled with that lifecycle.
                            @Suppress("UNCHECKED_CAST")
                            activity.lifecycleScope.launch(Dispatchers.IO, block = oneKeyBeautifyCoroutine as suspend CoroutineScope.() -> Unit)
                        }
                    }
                }

                // The lens's formula for this scene comes from the script config list.
                loadBeautifyFormula(dataDtoBean1, sceneType, haveBeautifyPlan)

            }

            // Dismisses on whatever thread SceneLoader uses for the callback, without switching to
            // Main.
            override fun onFailure(errType: String?, errMsg: String?) {
                activity.loadingDialog.dismiss()
                ToastUtil.show("获取滤镜列表失败")
            }
        }
        // Passing false as the third argument is left as-is. Everything after the scene loads
        // continues in loadListener's callbacks.
        SceneLoader.loadScene(sceneType, activity, false, loadListener)
    }
}
