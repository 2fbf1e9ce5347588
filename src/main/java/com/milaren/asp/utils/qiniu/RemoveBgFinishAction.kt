/*
 * Runs the owner's finish callback, resets its pollCount in an IO coroutine on a BaseActivity top
 * activity's lifecycle scope, then finishes the top activity.
 */
package com.milaren.asp.utils.qiniu

import androidx.lifecycle.lifecycleScope
import com.easy.core.AppConfig
import ui.base.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RemoveBgFinishAction(private val owner: RemoveBgUtilsNewV2) : () -> Unit {
    override fun invoke() {
        owner.finishCallback?.invoke()
        // The reset runs only when the top activity is a BaseActivity.
        if (AppConfig.Instance.getInstance().topActivity is BaseActivity) {
            val activity = AppConfig.Instance.getInstance().topActivity as BaseActivity
            // The launch does not block, so the finish() below may run before the reset.
            activity.lifecycleScope.launch(Dispatchers.IO) {
                owner.pollCount = 0
            }
        }
        AppConfig.Instance.getInstance().topActivity?.finish()
    }
}
