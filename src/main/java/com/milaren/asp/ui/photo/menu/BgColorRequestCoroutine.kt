/*
 * Fetches background-colour subjects from the API, decrypts and parses the reply, then builds one
 * tab per subject in the fragment's tab layout and shows the first subject's items in the colour
 * adapter. Request failures and non-success replies go to the suspend callback on the main
 * dispatcher, and no tabs are added in those cases. Afterwards, a TabSelectListener built from the
 * parsed body handles tab changes. All UI work happens inside the Main context.
 */
package com.milaren.asp.ui.photo.menu

import app.featureusage.AesDecryptor
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import app.ui.menu.ReflectionPanelFragment
import app.ui.menu.TabSelectListener
import com.google.gson.reflect.TypeToken
import com.milaren.asp.bean.EncodeResponseBody
import com.milaren.asp.bean.SubjectsBody
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.CustomException
import com.milaren.asp.net.NetErrorLogger
import com.milaren.asp.net.NetResponseBody
import com.milaren.asp.net.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import json.JsonUtil
import logging.Logger2

/**
 * 背景颜色请求
 */
class BgColorRequestCoroutine(
    private val fragment: ReflectionPanelFragment,
    private val callback: suspend ((Throwable) -> Unit)
) {

    suspend fun execute() {
        val encrypt: EncodeResponseBody = try {
            // Suspends until getBasicResource resumes with the encrypted body or fails; the signed
            // parameters carry a single entry.
            suspendCoroutineUninterceptedOrReturn<EncodeResponseBody> { ApiClient.client.getBasicResource(
                RequestParams().apply {
                    put("asp_design_bgcolor_v2", "code")
                }.buildSignedParams(), it
            ) }
        } catch (t: Throwable) {
            Logger2.i("NetRequestKt") { NetErrorLogger.describe("launchRequest", t) }
            withContext(Dispatchers.Main) {
                callback.invoke(t)
            }
            // There is no body to parse after a request failure, so execution stops here.
            return
        }
        // 解析失败时抛出的异常不在上面的捕获范围内
        val response: NetResponseBody<SubjectsBody>? =
            JsonUtil.fromJson(AesDecryptor.decrypt(encrypt.data), object :
                TypeToken<NetResponseBody<SubjectsBody>>() {}.type)
        withContext(Dispatchers.Main) {
            // A parse that yields null is reported as a plain Throwable.
            if (response == null) {
                callback.invoke(Throwable(("响应解析失败")))
                return@withContext
            }
            // Both status and code must be "200". For example, status "200" with code "406" takes
            // the 406 branch.
            if ("200" == response.status && "200" == response.code) {
                val item = response.body
                val tabLayout = fragment.binding.tbColors
                val subjects = item.subjects
                for (sbj in subjects) {
                    val tab = tabLayout.newTab()
                    tab.text = sbj.name
                    tabLayout.addTab(tab)
                }
                //默认第一个标签
                val firstSubject = subjects.getOrNull(0)

                // Tab 0 is selected before the listener is attached, so the first list is
                // submitted directly. With no subjects, both calls get null.
                tabLayout.getTabAt(0)?.select()
                fragment.colorAdapter.submitList(firstSubject?.items)

                val listener = TabSelectListener(fragment, item)
                //Tab选中监听
                tabLayout.addOnTabSelectedListener(listener)
            } else if ("406" == response.code) {
                // Both failure branches send the same CustomException built from the server's
                // message and code.
                callback.invoke(
                    CustomException(
                        response.message,
                        response.code,
                        null
                    )
                )
            } else {
                callback.invoke(
                    CustomException(
                        response.message,
                        response.code,
                        null
                    )
                )
            }
        }
    }
}
