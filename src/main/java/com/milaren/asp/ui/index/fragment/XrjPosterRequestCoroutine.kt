/*
 * Fetches the encrypted poster list for one style, decrypts it and parses it as
 * NetResponseBody<XrjPoster>, then runs PosterResponseHandler on the main thread. Network and
 * signing failures are caught, logged under the NetRequestKt tag and passed to
 * ErrorReportCoroutine, also on the main thread. The URL suffix and parameters are read from
 * shared refs when invoke runs, and resultRef is passed on for the section title.
 */
package com.milaren.asp.ui.index.fragment

import com.google.gson.reflect.TypeToken
import com.milaren.asp.bean.EncodeResponseBody
import com.milaren.asp.bean.XrjPoster
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.NetResponseBody
import com.milaren.asp.net.RequestParams
import app.featureusage.AesDecryptor
import json.JsonUtil
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger2

// Requests the encrypted poster list, decodes it and handles the result on the main thread.
class XrjPosterRequestCoroutine(
    private val fragment: DesignStudioFragment,
    private val styleId: String,
    private val styleName: String,
    private val handler: suspend (Throwable) -> Unit,
    private val urlSuffix: Ref.ObjectRef<String>,
    private val params: Ref.ObjectRef<RequestParams>,
    private val resultRef: Ref.ObjectRef<Any?>
) {
    suspend fun invoke() {
        val requestResult: Result<Any?> = try {
            val urlString: String = urlSuffix.element.toString()
            val fullUrl: String = System.getProperty("asp.baseUrl", "https://d.photoapp.example/").trimEnd('/') + urlString
            val requestParams: RequestParams = params.element
            // Parameters are signed inside the try, so a signing error is reported in the same way
            // as a network error.
            val paramsMap = requestParams.buildSignedParams()
            val response = suspendCoroutineUninterceptedOrReturn<EncodeResponseBody> { c -> ApiClient.client.getByUrl(fullUrl, paramsMap, c) }
            Result.success(response)
        } catch (error: Throwable) {
            Result.failure(error)
        }

        val rawValue: Any? = requestResult.getOrNull()
        if (!requestResult.isFailure) {
            val encodeBody: EncodeResponseBody = rawValue as EncodeResponseBody
            // Decryption and parsing sit outside the try, so an exception here is not turned into
            // a reported failure and propagates to the caller.
            val decrypted: String = AesDecryptor.decrypt(encodeBody.getData())
            val typeToken: TypeToken<NetResponseBody<XrjPoster>> = XrjPosterTypeToken()
            val parsed = JsonUtil.fromJson(decrypted, typeToken.type) as NetResponseBody<XrjPoster>?
            withContext(Dispatchers.Main) {
                PosterResponseHandler(parsed, fragment, styleId, styleName, null, handler, resultRef).invoke()
            }
        } else {
            val throwable: Throwable = requestResult.exceptionOrNull() ?: return
            Logger2.logWithTag("NetRequestKt", ErrorLogLambda(throwable))
            withContext(Dispatchers.Main) {
                ErrorReportCoroutine(handler, throwable, null).invoke()
            }
        }
    }
}
