/*
 * Delivers the AI art template to a caller from a cached copy first, then from a signed network
 * request whose result replaces both the in-memory and MMKV copies. The success callback can
 * therefore run twice, while the error callback runs only when the request fails.
 */
package com.milaren.asp.repository

import androidx.lifecycle.lifecycleScope
import ui.base.BaseActivity
import com.milaren.asp.bean.SubjectsBody
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.NetErrorLogger
import com.milaren.asp.net.RequestParams
import com.milaren.asp.net.launchRequest
import com.tencent.mmkv.MMKV
import json.JsonUtil
import com.milaren.asp.bean.EncodeResponseBody
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

object AiArtTemplateRepository {
    private var cachedTemplate: SubjectsBody? = null
    private fun loadCachedTemplate(): SubjectsBody? {
        val json = MMKV.defaultMMKV().decodeString("ai_art_template")
        if (json.isNullOrEmpty()) return null
        // Empty or malformed stored JSON yields null instead of throwing, so a bad cache just
        // means no early callback.
        return runCatching { JsonUtil.fromJson(SubjectsBody::class.java, json) }.getOrNull()
    }
    /**
     * 先回调缓存数据，再从网络获取
     */
    fun getData(
        activity: BaseActivity,
        s: ((t: SubjectsBody) -> Unit)?,
        e: (() -> Unit)?
    ) {
        // The memory copy wins, and the persisted copy is parsed only when memory is empty, then
        // kept there.
        val cached = cachedTemplate ?: loadCachedTemplate()?.also { cachedTemplate = it }
        if (cached != null) s?.invoke(cached)
        activity.lifecycleScope.launchRequest<SubjectsBody>(
            request = {
                RequestParams().apply { put("ai_art_template", "code") }.run {
                    val params = this.buildSignedParams()
                    // Hands the coroutine continuation straight to getBasicResource, turning that
                    // callback-style call into a suspend result.
                    suspendCoroutineUninterceptedOrReturn<EncodeResponseBody> { ApiClient.client.getBasicResource(params, it) }
                }
            },
            success = {
                cachedTemplate = it
                MMKV.defaultMMKV().encode("ai_art_template", JsonUtil.toJson(it))
                s?.invoke(it)
            },
            error = { e?.invoke(); NetErrorLogger.log(it) }
        )
    }
}
