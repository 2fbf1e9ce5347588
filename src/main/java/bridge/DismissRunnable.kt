package bridge

import app.screen.ToastUtil

/** Tells the user that the downloaded video is saved to the album. */
class DismissRunnable : Runnable {
    override fun run() {
        ToastUtil.show("已保存到相册")
    }
}
