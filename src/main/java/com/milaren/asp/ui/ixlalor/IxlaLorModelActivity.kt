package com.milaren.asp.ui.ixlalor

import com.chad.library.adapter.base.BaseQuickAdapter
import ixlalor.ItemCardAdapter
import android.util.Base64
import android.view.View
import com.google.gson.reflect.TypeToken
import com.milaren.asp.bean.IxlaLorFavoriteActionResult
import com.milaren.asp.bean.IxlaLorModelItem
import com.milaren.asp.bean.IxlaLorMyModelActionResult
import com.milaren.asp.bean.RaceSection
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.CustomException
import com.milaren.asp.net.NetResponseBody
import com.milaren.asp.net.RequestParams
import com.milaren.asp.net.launchRequest
import app.featureusage.AesDecryptor
import json.JsonUtil
import app.screen.ToastUtil

class IxlaLorModelActivity {

    /**
     * Subclassing TypeToken keeps the generic response type available at runtime for JsonUtil.
     */
    private class SelfModelResponseType : TypeToken<NetResponseBody<IxlaLorMyModelActionResult>>()
    private class CancelFavoriteItemResponseType : TypeToken<NetResponseBody<IxlaLorFavoriteActionResult>>()

    /**
     * Sends the payload as a "wear_my_model" favorite for section and reports the result against
     * targetSection.
     */
    private fun addSelfModelItem(
        section: RaceSection,
        localIndex: String,
        payload: String,
        targetSection: RaceSection,
        onFailed: suspend (Throwable) -> Unit,
        onSuccess: (IxlaLorMyModelActionResult?, RaceSection) -> Unit
    ) {
        launchRequest(
            request = {
                val params = RequestParams().apply {
                    // put takes the value first, then the key
                    put("wear_my_model", "favoriteCode")
                    // The subject sent is the id of section, while onSuccess gets targetSection,
                    // so the two may differ.
                    put(section.id, "subjectId")
                    put(localIndex, "localIndex")
                    // The payload is sent as UTF-8 bytes in Base64 with NO_WRAP, which keeps line
                    // breaks out of the value before it is signed.
                    put(
                        Base64.encodeToString(payload.toByteArray(Charsets.UTF_8), Base64.NO_WRAP),
                        "payloadBase64"
                    )
                }
                ApiClient.client.addFavoriteItem(params.buildSignedParams())
            },
            onFailed = onFailed,
            parseResult = { encodeBody ->
                JsonUtil.fromJson<NetResponseBody<IxlaLorMyModelActionResult>>(
                    AesDecryptor.decrypt(encodeBody.data),
                    SelfModelResponseType().type
                )
            },
            onFinish = { responseBody ->
                when {
                    // A null body means the decrypted data could not be parsed, so this is
                    // reported through onFailed like a server error.
                    responseBody == null -> onFailed(Throwable("响应解析失败"))
                    "200" == responseBody.status &&
                        "200" == responseBody.code -> onSuccess(responseBody.body, targetSection)
                    "406" == responseBody.code -> {
                        onFailed(CustomException(responseBody.message, responseBody.code, null))
                    }
                    else -> {
                        onFailed(CustomException(responseBody.message, responseBody.code, null))
                    }
                }
            }
        )
    }

    /**
     * On success, clears the item's favorite fields and, in favorite mode, removes it from the
     * open category.
     */
    private fun cancelFavoriteItem(
        itemId: String,
        favoritedKey: String,
        item: IxlaLorModelItem,
        onFailed: suspend (Throwable) -> Unit
    ) {
        launchRequest(
            request = {
                val params = RequestParams().apply {
                    // put takes the value first, then the key
                    put("wear_favorite", "favoriteCode")
                    put(itemId, "itemId")
                }
                ApiClient.client.cancelFavoriteItem(params.buildSignedParams())
            },
            onFailed = onFailed,
            parseResult = { encodeBody ->
                JsonUtil.fromJson<NetResponseBody<IxlaLorFavoriteActionResult>>(
                    AesDecryptor.decrypt(encodeBody.data),
                    CancelFavoriteItemResponseType().type
                )
            },
            onFinish = { responseBody ->
                when {
                    // A null body means the decrypted data could not be parsed, so this is
                    // reported through onFailed.
                    responseBody == null -> onFailed(Throwable("响应解析失败"))
                    "200" == responseBody.status &&
                        "200" == responseBody.code -> {
                        // Only a response whose status and code are both "200" counts as success;
                        // any other code, including "406", goes to onFailed as a CustomException
                        // carrying the server message and code.
                        favoritedKeys.remove(favoritedKey)
                        item.favoriteStatus = 0
                        item.favoriteId = ""
                        // Falls back to itemKey when favoriteKey is blank, so the local state is
                        // still keyed by something.
                        setItemFavoriteState(item.favoriteKey.ifBlank { item.itemKey }, false)
                        updateItemFavoriteStatus(item, 0)
                        if (isFavoriteMode()) {
                            // An empty id means no section is selected, so the list is left
                            // unchanged.
                            val categoryId = currentSection()?.id.orEmpty()
                            if (!categoryId.isBlank()) {
                                // Drops every item that matches the cancelled one by item key,
                                // label key or favorite key, so one match on any of the three
                                // removes it from the favorites list.
                                val nextItems = sections.firstOrNull { it.id == categoryId }
                                    ?.items
                                    .orEmpty()
                                    .filterNot { source ->
                                        source.itemKey == item.itemKey ||
                                            source.labelKey == item.labelKey ||
                                            source.favoriteKey == item.favoriteKey
                                    }
                                updateSectionItems(categoryId, nextItems)
                                // Re-checks the current section so the list is only redrawn if the
                                // user still has this category open.
                                if (currentSection()?.id == categoryId) {
                                    showSectionItems("当前分类暂无收藏", nextItems)
                                }
                            }
                        }
                        // Refreshes the whole adapter, since the item's fields changed in place
                        // and the list may have shrunk.
                        modelAdapter().notifyDataSetChanged()
                        ToastUtil.show("取消收藏成功")
                    }
                    "406" == responseBody.code -> {
                        onFailed(CustomException(responseBody.message, responseBody.code, null))
                    }
                    else -> {
                        onFailed(CustomException(responseBody.message, responseBody.code, null))
                    }
                }
            }
        )
    }

    private class ItemClickListener(
        private val itemAdapter: ItemCardAdapter,
        private val activity: IxlaLorModelActivity
    ) : BaseQuickAdapter.OnItemClickListener<IxlaLorModelItem> {
        override fun onItemClick(adapter: BaseQuickAdapter<IxlaLorModelItem, *>, view: View, position: Int) {
            // getItemOrNull ignores a position that is no longer in the adapter, so a stale click
            // does nothing.
            itemAdapter.getItemOrNull(position)?.let(activity::onModelClick)
        }
    }

    private class ItemLongClickListener(
        private val itemAdapter: ItemCardAdapter,
        private val activity: IxlaLorModelActivity
    ) : BaseQuickAdapter.OnItemLongClickListener<IxlaLorModelItem> {
        override fun onItemLongClick(adapter: BaseQuickAdapter<IxlaLorModelItem, *>, view: View, position: Int) {
            // A long press cancels the favorite, and a stale position is ignored.
            itemAdapter.getItemOrNull(position)?.let(activity::cancelFavorite)
        }
    }
}
