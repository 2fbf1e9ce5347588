/*
 * Gathers every foreground, background and final filter resource URL from the formula's preview
 * items and loads them through ImageLoader on the main thread. It then suspends until a channel
 * signals that all of them have loaded, or until two minutes pass. After that it takes
 * helper.sourceBitmap and, in preview mode when a side exceeds 1080, shrinks it together with
 * helper.mask and helper.mat. It then applies each preview item in order: items with Original
 * merge mode go to helper.applyOriginal, and the rest go to helper.process with the possibly
 * scaled bitmap, mask and mat. The helper's previewFilters field is set to each item before it is
 * applied.
 */
package app.beautify2

import android.graphics.Bitmap
import app.beautify.LayerMergeMode
import app.image.ImageLoader
import app.screen.ResourceUtils
import com.milaren.asp.R
import com.easy.core.AppConfig
import imageconvert.ImageConverter
import bitmaputil.BitmapScaler
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import logging.Logger2

/**
 * 滤镜下载、加载、前处理
 */
class FilterPreloadTask(private val helper: BeautifyHelper) {
    suspend fun run(scope: CoroutineScope) {
        Logger2.log("${helper.tagName}_preloadResourceAndFilter") { "preloadResource start: ${System.currentTimeMillis()}" }
        // The async block holds both the loader launch and the wait, and run continues past await
        // only after the channel has been signalled or the timeout has thrown.
        scope.async {
            // A default Channel is rendezvous, so each send suspends until receive takes the
            // value; load callbacks are not suspend functions, so every send runs in its own
            // launch.
            val channel: Channel<Int> = Channel()
            GlobalScope.launch(Dispatchers.Main) {
                //1.资源预加载
                var loadResourceUrl = arrayListOf<String>()
                // Null items and null filter lists are skipped, and null or empty strings from
                // getFilterString are dropped, while duplicate URLs stay in the list.
                helper.formula.previewFilters?.forEach { previewItem ->
                    previewItem?.fgFilters?.forEach {
                        val url = helper.getFilterString(it)
                        if (!url.isNullOrEmpty()) {
                            loadResourceUrl.add(url)
                        }
                    }
                    previewItem?.bgFilters?.forEach {
                        val url = helper.getFilterString(it)
                        if (!url.isNullOrEmpty()) {
                            loadResourceUrl.add(url)
                        }
                    }
                    previewItem?.finalFilters?.forEach {
                        val url = helper.getFilterString(it)
                        if (!url.isNullOrEmpty()) {
                            loadResourceUrl.add(url)
                        }
                    }
                }
                // With nothing to load, the channel is signalled at once so the receive below does
                // not sit until the timeout.
                if (loadResourceUrl.isEmpty()) {
                    GlobalScope.launch {
                        channel.send(1)
                    }
                    return@launch
                }
                Logger2.log("${helper.tagName}_preloadResource") { "preloadResource number: ${loadResourceUrl.size}  ${System.currentTimeMillis()}" }
                // ct counts successful loads, and completion is signalled when it equals the list
                // size, for example with 3 URLs the third onBitmapLoaded sends 1 and closes the
                // channel.
                var ct: Int = 0
                loadResourceUrl.forEach {
                    ImageLoader.loadBitmapForActivity(AppConfig.instance.topActivity,
                        it,
                        object : ImageLoader.LoadCallback {
                            override fun onBitmapLoaded(bitmap: Bitmap) {
                                ct++
                                if (ct == loadResourceUrl.size) {
                                    GlobalScope.launch {
                                        Logger2.log("${helper.tagName}_preloadResource") { "preloadResource finish: ${ct}  ${System.currentTimeMillis()}" }
                                        channel.send(1)
                                        channel.close()
                                        Logger2.log("${helper.tagName}_preloadResource") { "preloadResource channel close: ${ct}  ${System.currentTimeMillis()}" }
                                    }
                                }

                            }

                            // A failed load reports the localized message and releases the helper
                            // but sends nothing on the channel, so ct cannot reach the list size
                            // and the receive ends by timeout.
                            override fun onLoadFailed() {
                                val msg = ResourceUtils.getAppString(R.string.toast_make_failed3)
                                helper.callback?.onFailure(msg)
                                helper.release()
                            }

                        })
                }
            }

            // 2 * 60 * 1000 is 120000 ms, and on expiry withTimeout throws
            // TimeoutCancellationException, which leaves run before any processing.
            withTimeout(2 * 60 * 1000) {
                channel.receive()
            }
        }.await()
        Logger2.log("${helper.tagName}_preloadResourceAndFilter") { "preloadResource end: ${System.currentTimeMillis()}" }
        // Nothing is processed when sourceBitmap is null.
        helper.sourceBitmap?.let { it ->
            //缩放mask和source
            var dstBitmap: Bitmap? = it
            var scaleMark = helper.mask
            var scaleSource = helper.mat
            if (helper.isPreview) {//需要缩放 mask 与source
                // Scaling happens only in preview mode and only if either side is over 1080, so
                // 1200x800 is scaled and 1080x1080 is not; mask and mat must then be non-null or
                // !! throws.
                if (it.width > 1080 || it.height > 1080) {
                    //缩放
                    var maxLength: Int = min(1080, 1080)
                    dstBitmap = BitmapScaler.scaleDown(it, maxLength)
                    scaleMark = ImageConverter.bitmapToMat(2,
                        BitmapScaler.scaleDown(ImageConverter.matToBitmap(helper.mask!!),
                            maxLength))
                    scaleSource = ImageConverter.bitmapToMat(2,
                        BitmapScaler.scaleDown(ImageConverter.matToBitmap(helper.mat!!),
                            maxLength))
                }
            }
            //3.处理
            var fi = 0
            helper.formula.previewFilters?.forEach { previewItem ->
                fi++
                val tag = helper.tagName
                Logger2.log("${tag}_launch foreach") { "foreach start: ${previewItem.titleName} ${System.currentTimeMillis()}" }
                helper.previewFilters = previewItem
                if (previewItem.layerMergeMode == LayerMergeMode.Original) {
                    // Each Original item gets its own mutable ARGB_8888 copy, leaving dstBitmap
                    // unchanged for later items, and returning here skips the end log.
                    val bitmapCopy = dstBitmap?.copy(Bitmap.Config.ARGB_8888, true)!!
                    helper.applyOriginal(bitmapCopy)
                    return@forEach
                } else {
                    if (helper.simpleMode) {
                        // In simple mode bgConfig's useOrigImage flag is cleared before each
                        // processed item.
                        helper.formula.bgConfig?.useOrigImage = false //禁止使用原图
                    }
                    helper.process(dstBitmap, scaleMark, scaleSource)
                }
                Logger2.log("${tag}_launch foreach") { "foreach end: ${previewItem.titleName} ${System.currentTimeMillis()}" }
            }

        }
    }
}
