/*
 * Sets auth code "0205", shows the activity's loading dialog if one exists, and runs
 * CacheFilterBitmapJob on the IO dispatcher in the activity's lifecycle scope.
 */
package com.milaren.asp.ui.photo.onetapbeauty

import com.milaren.asp.App
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StartBeautifyJobFor0205(
    private val activity: ShowOneKeyBeautifyImage8Activity
) : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        App.setAuthCode("0205")
        activity.loadingDialog?.show()
        activity.lifecycleScope.launch(Dispatchers.IO) { CacheFilterBitmapJob(activity).invoke() }
    }
}
