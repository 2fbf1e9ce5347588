/*
 * Applies a parsed subject tree reply to the activity and releases the callbacks that were waiting
 * for it. A null body, or any reply that is not "200" in both status and code, reaches handler as
 * an error.
 */
package com.milaren.asp.ui.ixlalor

import com.milaren.asp.bean.IxlaLorSubjectTreeBody
import com.milaren.asp.net.CustomException
import com.milaren.asp.net.NetResponseBody
import app.screen.ToastUtil

class HandleSubjectsResponse(
    private val body: NetResponseBody<IxlaLorSubjectTreeBody>?,
    private val handler: suspend (Throwable) -> Unit,
    private val activity: IxlaLorModelActivity,
    private val showEmptyWarning: Boolean,
) {
    suspend fun run() {
        if (body == null) {
            handler(Throwable("响应解析失败"))
        }
        else if ("200" == body.status &&
            "200" == body.code
        ) {
            val subjectTreeBody = body.body
            activity.favoriteSubjectsLoading = false
            activity.subjectTree = subjectTreeBody
            // subjectPathIdMap is checked only after loadSubjectMaps has run on the new tree.
            activity.loadSubjectMaps(subjectTreeBody)
            if (activity.subjectPathIdMap.isEmpty()) {
                if (showEmptyWarning) {
                    ToastUtil.show("收藏配置为空")
                }
                // With no entries, only the deferred callbacks run, pendingCallbacks stays
                // untouched, and loading is already marked finished.
                activity.runDeferredCallbacks()
                return
            }
            // 分类数据就绪后，执行此前排队等待的回调
            val callbacks = activity.pendingCallbacks.toList()
            activity.pendingCallbacks.clear()
            activity.deferredCallbacks.clear()
            callbacks.forEach { callback -> callback.invoke() }
        }
        else if ("406" == body.code) {
            handler(CustomException(body.message, body.code, null))
        }
        // 其余情况返回后台的 code 和提示
        else {
            handler(CustomException(body.message, body.code, null))
        }
    }
}
