/*
 * Sets auth code "0405", shows the loading dialog if present, and runs CacheFilterBitmapTagJob on
 * IO; lifecycleScope cancels it once the activity is destroyed.
 */
package com.milaren.asp.ui.photo.onetapbeauty

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import com.milaren.asp.App

class StartBeautifyJobFor0405(
    private val activity: ShowOneKeyBeautifyImage8Activity
) : Function1<Int, Unit> {
    override fun invoke(p1: Int) {

        App.setAuthCode("0405")
        activity.loadingDialog?.show()
        activity.lifecycleScope.launch(Dispatchers.IO) { CacheFilterBitmapTagJob(activity).invoke() }
    }
}
