package com.milaren.asp.ui.photo

import com.milaren.asp.App

import scope.coroutineScopeOf
import task.launchTask

/** 回调：显示加载框后取当前图片并进入调整页。 */
class SaveClickAction(activity: PreviewOneKeyBeautifyImageV2Activity) : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        // Code "0205" is set before the work starts and matches the sceneCode used in saveItem.
        App.setAuthCode("0205")
        activity.loadingDialog?.show()
        // The task runs in the activity's scope and dismisses the dialog itself.
        launchTask(coroutineScopeOf(activity)) { saveItem(activity) }
    }

    private val activity: PreviewOneKeyBeautifyImageV2Activity = activity
}
