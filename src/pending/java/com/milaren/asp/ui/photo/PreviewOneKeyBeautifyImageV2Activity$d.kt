package com.milaren.asp.ui.photo

import com.milaren.asp.App

import scope.coroutineScopeOf
import task.launchTask

/** 回调：显示加载框后取当前图片并进入调整页。 */
class AdjustClickAction(activity: PreviewOneKeyBeautifyImageV2Activity) : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        // Code "0405" is set to match the sceneCode that adjustItem assigns.
        App.setAuthCode("0405")
        activity.loadingDialog?.show()
        // The dialog shown here is dismissed in adjustFinish.
        launchTask(coroutineScopeOf(activity)) { adjustItem(activity) }
    }

    private val activity: PreviewOneKeyBeautifyImageV2Activity = activity
}
