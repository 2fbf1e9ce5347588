/*
 * Closes the background-removal page at any stage.
 */
package com.milaren.asp.utils.qiniu

import com.easy.core.AppConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import ui.base.BaseActivity

/**
 * 抠图关闭操作
 * 无论用户在抠图过程的哪个阶段关闭，都直接关闭页面
 * */
@Suppress("UNCHECKED_CAST")
class RemoveBgCloseAction(
    private val taskMgr: RemoveBgManagerV2,
) : () -> Unit {
    override fun invoke() {
        // The failure request runs on GlobalScope with the IO dispatcher only when the top
        // activity is a BaseActivity.
        if (AppConfig.Instance.getInstance().topActivity is BaseActivity) {
            GlobalScope.launch(Dispatchers.IO,
                block = RemoveBgLaunchRequest(
                    newTask = BackgroundTaskFailCoroutine(null) as suspend (Throwable) -> Unit,
                    switcher = taskMgr)
            )
        }
        // Runs whether or not that request was launched.
        AppConfig.Instance.getInstance().topActivity?.finish()
    }
}
