/*
 * Receives image loader results during preloading. Each success bumps the shared counter, and when
 * it equals the URL count, a single value is sent on the channel and the channel is closed,
 * releasing the waiting preload. A failure reports the preload_error string to the result listener
 * and releases the manager without signalling.
 */
package app.beautify2

import android.graphics.Bitmap
import app.image.ImageLoader
import app.screen.ResourceUtils
import com.milaren.asp.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import logging.Logger2

internal class PreloadCallback(
    private val counter: Ref.IntRef,
    private val urls: Ref.ObjectRef<ArrayList<String>>,
    private val manager: OneKeyBeautifyFilterManager,
    private val channel: Channel<Int>
) : ImageLoader.LoadCallback{
    override fun onLoadFailed() {
        val msg = ResourceUtils.getAppString(R.string.preload_error)
        manager.resultListener?.onError(msg)
        manager.release()
    }

    override fun onBitmapLoaded(bitmap: Bitmap) {
        counter.element += 1
        // With one URL, the first success triggers the signal.
        if (counter.element == urls.element.size){
            // The default channel is a rendezvous channel, so send suspends until received; this
            // callback cannot suspend, hence the launch.
            GlobalScope.launch {
                Logger2.log("preloadResource finish: ${counter.element}  ${System.currentTimeMillis()}", "${manager.tagName}_preloadResource")
                channel.send(1)
                channel.close()
                Logger2.log("preloadResource channel close: ${counter.element}  ${System.currentTimeMillis()}", "${manager.tagName}_preloadResource")
            }
        }
    }

}
