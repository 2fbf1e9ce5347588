/*
 * Dialog that uses the num_dialog_style window animation and, in init, gives three views their
 * click listeners, each built from an integer code. It also holds a suspend helper that waits 300
 * ms and then, on the main thread, switches MainActivity to its index tab.
 */
package app.dialog

import android.app.Activity
import app.click2.ClickDispatcher
import com.milaren.asp.R
import com.milaren.asp.databinding.ActivityCredentialSaveBinding
import com.milaren.asp.ui.index.MainActivity
import dialog.BaseBindingDialog
import dialog.FinishClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class CredentialSaveDialog : BaseBindingDialog<ActivityCredentialSaveBinding>() {


    override fun getWindowAnimation(): Int {
        return R.style.num_dialog_style
    }

    override fun init() {

        binding.tvSendGif.setOnClickListener(ClickDispatcher(2,this))
        binding.tvOk.setOnClickListener(FinishClickListener(1))
        binding.tvReturn.setOnClickListener(FinishAllClickListener())

    }



    // 延迟 300ms 后切回主线程执行
    private suspend fun delayedRefresh(mActivity: Activity) {
        delay(300)
        // The cast throws ClassCastException if the activity passed in is not a MainActivity.
        withContext(Dispatchers.Main) {
            (mActivity as MainActivity).showIndexTab()
        }
    }

}
