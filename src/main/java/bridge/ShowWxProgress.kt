package bridge

import app.ui.loading.LoadingDialog
import com.milaren.asp.ui.web.DefScriptInterface

/** Shows the loading dialog of [target] while a WeChat share is prepared. */
class ShowWxProgress(private val target: DefScriptInterface) : () -> Unit {
    override fun invoke() {
        if (target.loadingDialog == null) {
            target.loadingDialog = LoadingDialog(target.activity, "")
        }
        target.loadingDialog?.show()
    }
}
