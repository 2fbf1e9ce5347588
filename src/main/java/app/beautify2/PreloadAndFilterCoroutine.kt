/*
 * Preloads the filter's LUT image, then renders the beautify formula's prior effects on the
 * manager. The async block loads each URL with a PreloadCallback that signals the channel once
 * every bitmap has arrived, and the caller waits for that block before any rendering.
 */
package app.beautify2

import app.image.ImageLoader
import com.easy.core.AppConfig
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import logging.Logger2

suspend fun CoroutineScope.preloadResourceAndFilter(manager: OneKeyBeautifyFilterManager){
    Logger2.log("preloadResource start: ${System.currentTimeMillis()}", "${manager.tagName}_preloadResourceAndFilter")
    val task = async {
        // 异步信号
        val channel = Channel<Int>()
        // 预加载资源
        val urls = Ref.ObjectRef<ArrayList<String>>()
        urls.element = ArrayList()
        manager.filterParams?.let { urls.element.add(it.lutImg) }
        //没有资源要加载
        if (urls.element.size == 0) {
            // With no URLs, this branch never waits on the channel, so the async block finishes at
            // once while PreloadWaitTask runs separately.
            GlobalScope.launch { PreloadWaitTask(channel).run() }
        } else {
            Logger2.log("preloadResource number: ${urls.element.size}  ${System.currentTimeMillis()}", "${manager.tagName}_preloadResource")
            //等待图片加载
            val counter = Ref.IntRef()
            // A failed load never sends on the channel, so the receive below waits until the
            // timeout.
            urls.element.forEach {
                ImageLoader.loadBitmapForActivity(
                    AppConfig.instance.topActivity,
                    it,PreloadCallback(counter, urls, manager, channel)
                )
            }
            // 确保在2分钟（120 * 1000 =  120000）内等待channel有返回
            withTimeout(120 * 1000L) { channel.receive() }
        }
    }
    // A timeout thrown inside the async block is rethrown here, so no effects are rendered.
    task.await()
    Logger2.log("preloadResource end: ${System.currentTimeMillis()}", "${manager.tagName}_preloadResourceAndFilter")
    val bitmap = manager.sourceBitmap ?: return
    val counter = Ref.IntRef()
    // Effects render in list order with false; the counter only numbers the log lines.
    manager.getBeautifyFormula().priorEffects?.apply {
        forEach {
            counter.element += 1
            Logger2.log("foreach start: ${counter.element} ${System.currentTimeMillis()}", "${manager.tagName}_launch foreach")
            manager.renderStep(it,false)
            Logger2.log("foreach end: ${counter.element} ${System.currentTimeMillis()}", "${manager.tagName}_launch foreach")
        }
    }
}
