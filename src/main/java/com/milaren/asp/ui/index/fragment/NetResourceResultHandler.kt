/*
 * Acts on a parsed subject response on the main thread. A null body, or any status and code pair
 * other than both "200", goes to handler. Success ends the pull-down refresh and starts loading
 * each subject.
 */
package com.milaren.asp.ui.index.fragment

import com.milaren.asp.bean.SubjectsBody
import com.milaren.asp.net.CustomException
import com.milaren.asp.net.NetResponseBody
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class NetResourceResultHandler(
    private val body: NetResponseBody<SubjectsBody>?,
    private val handler: suspend (Throwable) -> Unit,
    private val fragment: DesignStudioFragment
) {
    suspend operator fun invoke() {
        if (body == null) {
            handler(Throwable("响应解析失败"))
            return
        }
        if ("200" == body.status && "200" == body.code) {
            fragment.binding.ptrPullDown.refreshComplete()
            body.body.subjects.forEach {
                // Each subject gets its own coroutine in the fragment's lifecycleScope, so loads
                // run independently and stop with that lifecycle.
                fragment.lifecycleScope.launch { ResourceLoadCoroutine(it, fragment)() }
            }
        } else if ("406" == body.code) {
            handler(CustomException(body.message, body.code, null))
        } else {
            handler(CustomException(body.message, body.code, null))
        }
    }
}
