/*
 * Fetches one page of posters for a group and hands its records to the adapter, while giving the
 * list a divider decoration. Request parameters come from the "query" field of the JSON "data"
 * intent extra, plus the adapter's pageCount and pageSize, and are signed before sending. The call
 * runs on the IO dispatcher. The encrypted reply is decrypted and parsed, then the result or the
 * error is handled on Main. Every error path ends in NetErrorLogger.
 */
package com.milaren.asp.ui.poster

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import ui.base.BaseViewBindingActivity
import com.easy.core.R
import com.google.gson.reflect.TypeToken
import com.milaren.asp.bean.XrjPoster
import com.milaren.asp.databinding.ActivityPtrListBinding
import com.milaren.asp.net.ApiClient
import com.milaren.asp.bean.EncodeResponseBody
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import com.milaren.asp.net.CustomException
import com.milaren.asp.net.NetErrorLogger
import com.milaren.asp.net.NetResponseBody
import com.milaren.asp.net.RequestParams
import app.featureusage.AesDecryptor
import app.decoration.DividerConfig
import app.decoration.DividerDecoration
import app.decoration.DividerStyle
import json.JsonUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger2

class MoreXrjPosterActivity : BaseViewBindingActivity<ActivityPtrListBinding>() {

    /**
     * Lazily created adapter that supplies the paging values for the request and receives each
     * loaded page.
     */
    private val pageParams by lazy {
        PosterAdapter(this)
    }

    override fun init() {
        loadData()
        binding.rcList.addItemDecoration(object : DividerDecoration() {
            // Every position gets the same config: three hidden styles and one visible transparent
            // style sized by R.dimen.x20.
            override fun getItemStyle(position: Int): DividerConfig? {
                val context = requireActivity()
                val transparent = ContextCompat.getColor(context, R.color.transparent)
                val dimension = context.resources.getDimension(R.dimen.x20)
                val visibleStyle = DividerStyle(true, transparent, dimension)
                val hiddenStyle = DividerStyle(false, 0xFF666666.toInt(), 0.0f)
                return DividerConfig(hiddenStyle, hiddenStyle, hiddenStyle, visibleStyle)
            }
        })
    }

    fun loadData() {
        val data = intent.getStringExtra("data")
        val query = JsonUtil.getValue(data, "query")
        val postersId = query?.asString
        val params = RequestParams()
        // When there is no query, only the two paging parameters are sent.
        if (postersId != null) {
            // For "a=1&b=2", each piece is split on "=" and put receives "1","a" then "2","b",
            // which is the value-then-key order also used for pageCount and pageSize. Pieces
            // without "=" are skipped, and anything past a second "=" is dropped.
            val postersIdArr = postersId.split("&")
            postersIdArr.forEach {
                val itArr = it.split("=")
                if (itArr.size > 1) params.put(itArr[1], itArr[0])
            }
        }
        params.put(pageParams.pageCount, "pageCount")
        params.put(pageParams.pageSize, "pageSize")
        val onError: suspend (Throwable) -> Unit = { NetErrorLogger.log(it) }
        lifecycleScope.launch(Dispatchers.IO) {
            val result = runCatching {
                // The coroutine's continuation is passed straight to pagePostersByGroup, and
                // runCatching turns anything it throws into a failure result.
                suspendCoroutineUninterceptedOrReturn<EncodeResponseBody> { ApiClient.client.pagePostersByGroup(params.buildSignedParams(), it) }
            }
            result.onSuccess {
                // The response payload is encrypted and has to be decrypted before parsing
                val json = AesDecryptor.decrypt(it.data)
                @Suppress("UNCHECKED_CAST")
                val xrjPoster = JsonUtil.fromJson(
                    json,
                    object : TypeToken<NetResponseBody<XrjPoster>>() {}.type
                ) as NetResponseBody<XrjPoster>?
                withContext(Dispatchers.Main) {
                    // A null parse is reported as a parse failure. Success needs both status and
                    // code to be "200". Any other code, "406" included, becomes a CustomException
                    // carrying the server message.
                    when {
                        xrjPoster == null -> onError(Throwable("响应解析失败"))
                        "200" == xrjPoster.status && "200" == xrjPoster.code -> {
                            val xrjDataPage = xrjPoster.body
                            val page = xrjDataPage.records
                            pageParams.onPageLoaded(page)
                        }
                        "406" == xrjPoster.code -> onError(CustomException(xrjPoster.message, xrjPoster.code, null))
                        else -> onError(CustomException(xrjPoster.message, xrjPoster.code, null))
                    }
                }
            }
            result.onFailure { e ->
                Logger2.i("NetRequestKt") { NetErrorLogger.describe("launchRequest", e) }
                withContext(Dispatchers.Main) {
                    onError(e)
                }
            }
        }
    }
}
