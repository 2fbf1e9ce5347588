/*
 * Loads the background color categories from the server, then decrypts and parses them and builds
 * the tab strip and color list on the main thread. The request is signed and sent through a
 * suspended call. Errors from building or sending it go to onFailure, which logs them and hands
 * them to errorAction. On a double "200" reply, one tab is added per category, the first solid
 * white item is recorded, the first category's items go to the color adapter, and a tab listener
 * is attached before the final tab is chosen. Replies that fail to parse or carry any other code
 * reach errorAction.
 */
package com.milaren.asp.ui.photo.menu

import com.milaren.asp.bean.EncodeResponseBody
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import app.ui.menu.BgTabSelectedListener
import app.ui.menu.ChangeBgFragment
import app.imageload.ViewHelpersKt
import com.google.gson.reflect.TypeToken
import com.milaren.asp.bean.SubjectsBody
import com.milaren.asp.databinding.FragmentMenuPhotoAdjustChangeBgBinding
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.CustomException
import com.milaren.asp.net.NetErrorLogger
import com.milaren.asp.net.NetResponseBody
import com.milaren.asp.net.RequestParams
import app.featureusage.AesDecryptor
import json.JsonUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger2

suspend fun ChangeBgFragment.fetchColorRequest(
    errorAction: suspend Throwable.() -> Unit,
    self: ChangeBgFragment
) {
    // Only building and sending the request are inside runCatching, so a decrypt or parse
    // exception in onSuccess leaves this function instead of reaching errorAction.
    val result = runCatching {
        val params = RequestParams().apply { put("asp_design_bgcolor", "code") }
        val signedParams = params.buildSignedParams()
        // The raw continuation is passed to getBasicResource, so the result comes back either
        // directly or when that call resumes cont.
        suspendCoroutineUninterceptedOrReturn<EncodeResponseBody> { cont -> ApiClient.client.getBasicResource(signedParams, cont) }
    }
    result.onSuccess { responseBody ->
        val responseType = object : TypeToken<NetResponseBody<SubjectsBody>?>() {}.type
        // The payload is AES-decrypted to JSON first, and the TypeToken keeps the generic
        // NetResponseBody<SubjectsBody> type for Gson.
        val data = JsonUtil.fromJson<NetResponseBody<SubjectsBody>>(AesDecryptor.decrypt(responseBody.data), responseType)
        // All adapter and tab work, and every errorAction call in the when below, run on the main
        // dispatcher.
        withContext(Dispatchers.Main) {
                when {
                    data == null -> errorAction(Throwable("响应解析失败"))
                    "200" == data.status && "200" == data.code -> {
                        // Both status and code must be "200". If the body is absent, the !! throws
                        // here, outside runCatching.
                        val subjectsBody = data.body!!
                        val categories = subjectsBody.subjects
                        self.categories = categories

                        // A tab is added per category, and the first plain white color is found.
                        self.selectedCategory = -1
                        // The -1 pair means "nothing found yet" and lets the search below run.
                        self.selectedItem = -1
                        categories.forEachIndexed { index, category ->
                            val binding = self.binding as FragmentMenuPhotoAdjustChangeBgBinding
                            binding.tbLayoutTitle.addTab(
                                binding.tbLayoutTitle.newTab().setText(category.name)
                            )
                            // After the first match, later categories skip the search, so the
                            // earliest category wins. If categories 1 and 2 both hold white,
                            // selectedCategory ends as 1.
                            if (self.selectedItem < 0) {
                                // An item matches when gradientType is missing or 0 and its color
                                // parses to opaque white (0xFFFFFFFF, which is -1 as an Int).
                                // indexOfFirst yields -1 when no item matches.
                                val whiteIndex = category.items.indexOfFirst { item ->
                                    val gradientType = JsonUtil.getValue(item.resVal, "gradientType")
                                        ?.asInt
                                    // A solid (non-gradient) item whose color parses to white
                                    val isSolidWhite = (gradientType == null || gradientType == 0)
                                            && JsonUtil.getValue(item.resVal, "color")
                                                ?.asString?.let { ViewHelpersKt.parseColorOrDefault(it) } == 0xFFFFFFFF.toInt()
                                    isSolidWhite
                                }
                                if (whiteIndex >= 0) {
                                    self.selectedCategory = index
                                    self.selectedItem = whiteIndex
                                }
                            }
                        }

                        // The first tab is filled with its items.
                        val items = subjectsBody.subjects.getOrNull(0)?.items
                        (self.binding as FragmentMenuPhotoAdjustChangeBgBinding).tbLayoutTitle.getTabAt(0)?.select()
                        // The selected position is cleared before the first category's items are
                        // shown. With no categories, items is null and null is submitted.
                        self.getColorAdapter().selectedPosition = -1
                        self.getColorAdapter().submitList(items)

                        (self.binding as FragmentMenuPhotoAdjustChangeBgBinding).tbLayoutTitle.addOnTabSelectedListener(
                            BgTabSelectedListener(self, subjectsBody)
                        )

                        // The tab holding the found color is selected, otherwise the first one.
                        if (self.awaitingData) {
                            val selectedCategory = self.selectedCategory

                            // Only a found category other than 0 selects its own tab. A match in
                            // category 0 and no match at all both use selectCategory(0).
                            if (
                                selectedCategory >= 0 && selectedCategory != 0
                            ) {
                                (self.binding as FragmentMenuPhotoAdjustChangeBgBinding).tbLayoutTitle.getTabAt(self.selectedCategory)
                                    ?.select()
                            } else {
                                self.selectCategory(0)
                            }
                        } else {
                            self.selectCategory(
                                0
                            )
                        }
                    }

                    "406" == data.code -> errorAction(
                        CustomException(
                            data.message,
                            data.code,
                            null
                        )
                    )

                    else -> errorAction(
                        CustomException(
                            data.message,
                            data.code,
                            null
                        )
                    )
                }

        }
    }
    result.onFailure {
        // The failure is logged under the "NetRequestKt" tag, with a description labelled
        // "launchRequest".
        Logger2.log("NetRequestKt") { NetErrorLogger.describe("launchRequest", it) }
        withContext(Dispatchers.Main) { errorAction(it) }
    }
}
