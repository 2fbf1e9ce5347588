/*
 * Shows a centered success dialog that the user cannot close by tapping outside, then closes
 * itself after three seconds and, unless told otherwise, finishes its host activity too. Callers
 * go through Launcher.show, which stores the finish flag in the fragment arguments that init reads
 * later.
 */
package app.crop

import android.os.Bundle
import android.view.Gravity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.milaren.asp.R
import com.milaren.asp.databinding.DialogSaveSuccessBinding
import dialog.BaseBindingDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 保存成功效果
 */
class SaveSuccessDialog : BaseBindingDialog<DialogSaveSuccessBinding>() {
    object Launcher {
        fun show(manager: FragmentManager, finishActivity: Boolean) {
            // A dialog already added under this tag blocks a second one, so repeated saves show
            // only one.
            if (manager.findFragmentByTag("SaveSuccessDialog") != null) return
            SaveSuccessDialog().also {
                it.arguments = Bundle().apply {
                    putBoolean("finish_activity", finishActivity)
                }
            }.show(manager, "SaveSuccessDialog")
        }
    }

    companion object {

        const val DEFAULT_INDEX = 0
    }

    override fun getWindowAnimation(): Int = R.style.ActionSheetDialogAnimation
    override fun getGravity(): Int = Gravity.CENTER
    override fun isRootClickDismissable(): Boolean = false

    override fun init() {
        lifecycleScope.launch(Dispatchers.IO) {
            delay(3 * 1000)
            withContext(Dispatchers.Main) {

                dismissAllowingStateLoss()
                // 参数为 false 时只关闭弹窗，否则同时结束页面
                if (arguments?.getBoolean("finish_activity", true) == false) {
                    return@withContext
                }
                activity?.finish()
            }
        }
    }
}
