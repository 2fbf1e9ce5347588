/*
 * Fetches the primary category list, decrypts and parses it, then rebuilds the primary tab row on
 * the main thread. Server items are cleaned into filter options, placed between fixed favorite and
 * own-model entries, and the first usable one is selected. Its code is stored in primaryCode
 * before requestSecondaryData runs, so the secondary load depends on this order. Network and
 * response errors both end in handleError on the main thread.
 */
package com.milaren.asp.ui.ixlalor

import android.view.ViewGroup
import com.milaren.asp.bean.IxlaLorFilterOption
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.CustomException
import com.milaren.asp.net.NetErrorLogger
import com.milaren.asp.net.NetResponseBody
import com.milaren.asp.net.RequestParams
import ixlalor.TabSelectRunnable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.featureusage.AesDecryptor
import json.JsonUtil
import logging.Logger2
import com.milaren.asp.bean.EncodeResponseBody
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** 加载大分类 */
suspend fun IxlaLorModelActivity.loadPrimaryCategories(handleError: suspend (Throwable) -> Unit) {
    // The client is callback-based, so suspendCoroutineUninterceptedOrReturn hands it the
    // continuation, and runCatching captures a failed resume.
    val runCatching = runCatching {
        val params = RequestParams()
        params.put("ai_wear_model", "resourceCode")
        suspendCoroutineUninterceptedOrReturn<EncodeResponseBody> { ApiClient.client.listResourceSubjectChildren(params.buildSignedParams(), it) }
    }
    if (runCatching.isSuccess) {
        // Decryption and parsing run on the calling dispatcher before switching to Main; a null
        // parse result is reported below as a parse failure.
        val fromJson = JsonUtil.fromJson<NetResponseBody<ArrayList<IxlaLorFilterOption>>?>(
            AesDecryptor.decrypt(runCatching.getOrThrow().data),
            object : com.google.gson.reflect.TypeToken<NetResponseBody<ArrayList<IxlaLorFilterOption>>?>(){}.type
        )
        withContext(Dispatchers.Main) {
            if (fromJson == null) {
                handleError(Throwable("响应解析失败"))
                return@withContext
            }
            if ("200" == fromJson.status && "200" == fromJson.code) {
                val body = fromJson.body.orEmpty()
                // Codes and names are trimmed, a blank name falls back to the code, and items
                // blank in both are dropped. For example, code " top " with name "" becomes an
                // enabled top/top option.
                val options = body.mapNotNull { item ->
                    val code = item.code.trim()
                    val name = item.name.trim().ifBlank {
                        code
                    }
                    if (code.isBlank() && name.isBlank()) {
                        return@mapNotNull null
                    }
                    val lowerCode = code.lowercase()
                    // Favorite and own-model categories are shown but not selectable
                    IxlaLorFilterOption(
                        code,
                        name,
                        !(name.contains("收藏") || name.contains("自有模特")
                                || lowerCode.contains("favorite")
                                || lowerCode.contains("collect")
                                || lowerCode.contains("self")
                                || lowerCode.contains("custom"))
                    )
                }
                // The favorite and own-model entries always sit first and last, so tab index 0 is
                // the favorite entry.
                mainCategories = buildList {
                    add(IxlaLorFilterOption("wear_favorite_primary", "收藏", 4))
                    addAll(options)
                    add(IxlaLorFilterOption("wear_my_model_primary", "自有模特", 4))
                }
                // Prefers the first enabled server option and falls back to the fixed entries. For
                // example, [favorite, collect_x (disabled), top, own-model] selects top at index
                // 2.
                val firstCategory =
                    mainCategories.firstOrNull { it.isEnabled && it.code != "wear_favorite_primary" && it.code != "wear_my_model_primary" }
                        ?: mainCategories.firstOrNull { it.isEnabled }
                if (firstCategory == null) {
                    loadingDialog.dismiss()
                    showEmptyMessage("暂无可用分类")
                    return@withContext
                }
                val firstVisibleCode = firstCategory.code
                val selectedPosition =
                    mainCategories.indexOfFirst { it.code == firstVisibleCode }
                needsReload = true
                binding.tabPrimary.removeAllTabs()
                mainCategories.forEachIndexed { index, category ->
                    binding.tabPrimary.addTab(
                        binding.tabPrimary.newTab().setText(category.name).setTag(category),
                        category.code == firstVisibleCode
                    )
                    // Finds the tab view at the same index through tabPrimary's first child, then
                    // disables and dims non-selectable tabs to 0.45 alpha.
                    val child = (binding.tabPrimary.getChildAt(0) as? ViewGroup)
                        ?.getChildAt(index)
                    child?.isEnabled = category.isEnabled
                    child?.alpha = if (category.isEnabled) 1f else 0.45f
                }
                // Selection by position is posted, so it runs after this tab-building pass
                // completes.
                binding.tabPrimary.post(TabSelectRunnable(this@loadPrimaryCategories, selectedPosition))
                primaryCode = firstCategory.code
                requestSecondaryData()
            } else if ("406" == fromJson.code) {
                handleError(CustomException(fromJson.message, fromJson.code, null))
                return@withContext
            } else {
                handleError(CustomException(fromJson.message, fromJson.code, null))
            }
        }
    } else {
        // The failure is logged lazily under the NetRequestKt tag, then passed to handleError on
        // Main.
        val millis = runCatching.exceptionOrNull()!!
        Logger2.i("NetRequestKt") { NetErrorLogger.describe("launchRequest", millis) }
        withContext(Dispatchers.Main) {
            handleError(millis)
        }
    }
}
