package com.milaren.asp.ui.photo.onetapbeauty

import com.milaren.asp.App
import imageload.launchInLifecycle
import lifecycle.toLifecycleOwner

class StartBeautifyJobFor0205(
    private val activity: ShowOneKeyBeautifyImage8Activity
) : Function1<Int, Unit> {
    /**
     * Sets the "0205" auth code before caching starts. The job is tied to the activity lifecycle,
     * and the int argument is ignored.
     */
    override fun invoke(p1: Int) {
        App.setAuthCode("0205")
        activity.loadingDialog?.show()
        launchInLifecycle(activity.toLifecycleOwner(), CacheFilterBitmapJob(activity))
    }
}
