package com.milaren.asp.ui.photo.onetapbeauty

import com.milaren.asp.App
import imageload.launchInLifecycle
import lifecycle.toLifecycleOwner

class StartBeautifyJobFor0405(
    private val activity: ShowOneKeyBeautifyImage8Activity
) : Function1<Int, Unit> {
    /**
     * Same flow as the 0205 job, but with code "0405" and the tagged cache job. The int argument
     * is ignored.
     */
    override fun invoke(p1: Int) {

        App.setAuthCode("0405")
        activity.loadingDialog?.show()
        launchInLifecycle(activity.toLifecycleOwner(), CacheFilterBitmapTagJob(activity))
    }
}
