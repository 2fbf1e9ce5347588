package com.milaren.asp.ui.photo.onetapbeauty

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.utils.share.savePic2Cache
import com.milaren.asp.ui.cutout.CutoutActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import navigation.ActivityNavigator

/**
 * Opens the cutout editor on the result shown in the large-image strip: its bitmap is written to
 * the cache, and CutoutActivity gets that file's path under "key".
 */
class OpenCutoutAction(
    private val activity: ShowOneKeyBeautifyImage8Activity
) : Function0<Unit> {
    override fun invoke() {
        val layoutManager = activity.binding.rcBigImg.layoutManager as? LinearLayoutManager
        val index = (layoutManager?.findFirstVisibleItemPosition() ?: 0).coerceAtLeast(0)
        val result = activity.filterItems.getOrNull(index) ?: return
        activity.lifecycleScope.launch(Dispatchers.IO) {
            savePic2Cache(result.destBitmap) { path ->
                val bundle = Bundle()
                bundle.putString("key", path)
                ActivityNavigator.startActivity(activity, CutoutActivity::class.java, bundle)
            }
        }
    }
}
