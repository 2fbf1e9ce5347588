/*
 * Opens the crop screen for a chosen image after a short pause. launchCropDelay starts a coroutine
 * on the IO dispatcher, which waits 300 ms and then switches to the main thread. There it turns
 * the uri string into a content Uri and bundles it with the fragment's sceneType and sceneStyle.
 * It then starts CropImageV2Activity and sends that screen's result to PathSelectedLambda.
 */
package app.ui.menu

import android.os.Bundle
import com.milaren.asp.ui.user.CropImageV2Activity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import storage.DataColumnHelper
import navigation.ActivityNavigator

/** Runs [cropDelayCoroutine] on the IO dispatcher; the entry point for Java callers (PathResultHandler). */
fun launchCropDelay(fragment: BgPaneSingleFragment, uri: String) {
    CoroutineScope(Dispatchers.IO).launch { cropDelayCoroutine(fragment, uri) }
}

private suspend fun cropDelayCoroutine(fragment: BgPaneSingleFragment, uri: String) {
        delay(300)
        withContext(Dispatchers.Main){
            val contentUri = DataColumnHelper.getUri(uri)
            val bundle = Bundle().apply {
                putParcelable("path", contentUri)
                // sceneType goes under "cols" and sceneStyle under "rows"; the crop screen reads
                // these keys.
                putInt("cols", fragment.sceneType)
                putInt("rows", fragment.sceneStyle)
                putInt("type", 1)
            }

            ActivityNavigator.startActivity(fragment, CropImageV2Activity::class.java, bundle, { PathSelectedLambda(fragment).invoke(it) })
        }

    }
