package bridge

import app.screen.ToastUtil

/** Tells the user that the page gave nothing to share. */
class ShareFallbackRunnable : Runnable {
    override fun run() {
        ToastUtil.show("分享失败,请稍后再试")
    }
}
