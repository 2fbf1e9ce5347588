/*
 * Fetches encrypted resource data, decrypts and parses it, then hands the result or the failure to
 * main-thread handlers. The URL suffix, signed parameters and log text arrive through shared
 * ObjectRefs, so their values are read when invoke runs. Success goes to ResourceResultHandler
 * with the shared handler and resultRef; a failure is logged under the NetRequestKt tag and goes
 * to ResourceErrorCallback.
 */
package com.milaren.asp.ui.index.fragment

import app.clicks.ExecuteRequestLogger
import com.milaren.asp.bean.EncodeResponseBody
import com.milaren.asp.bean.SubjectsBody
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

// Requests the encrypted resource data, decodes it and handles the result on the main thread.
class ResourceRequestCoroutine(
    private val handler: suspend (Throwable) -> Unit,
    private val urlSuffix: Ref.ObjectRef<String>,
    private val params: Ref.ObjectRef<RequestParams>,
    private val logRef: Ref.ObjectRef<String>,
    private val styleId: String,
    private val fragment: DesignStudioFragment,
    private val resultRef: Ref.ObjectRef<String>,
    private val styleName: String
) {
    suspend fun invoke() {
        val requestResult: Result<Any?> = try {
            Logger2.log(ExecuteRequestLogger(logRef))
            val urlString: String = urlSuffix.element.toString()
            // The base URL comes from the asp.baseUrl system property with its trailing slashes
            // trimmed, so the suffix supplies the separator: a base ending in "/" joined with "/x"
            // gives a single slash.
            val fullUrl: String = System.getProperty("asp.baseUrl", "https://d.photoapp.example/").trimEnd('/') + urlString
            val requestParams: RequestParams = params.element
            val paramsMap = requestParams.buildSignedParams()
            // getByUrl receives the continuation directly and may return the body at once or
            // suspend; anything it throws becomes Result.failure.
            val response = suspendCoroutineUninterceptedOrReturn<EncodeResponseBody> { c -> ApiClient.client.getByUrl(fullUrl, paramsMap, c) }
            Result.success(response)
        } catch (error: Throwable) {
            Result.failure(error)
        }

        val rawValue: Any? = requestResult.getOrNull()
        if (!requestResult.isFailure) {
            val encodeBody: EncodeResponseBody = rawValue as EncodeResponseBody
            // Only the data field of the encoded body is decrypted before parsing.
            val decrypted: String = AesDecryptor.decrypt(encodeBody.getData())
            val typeToken = ResourceResponseType()
            val parsed = JsonUtil.fromJson(decrypted, typeToken.type) as NetResponseBody<*>?
            withContext(Dispatchers.Main) {
                @Suppress("UNCHECKED_CAST")
                ResourceResultHandler(parsed as NetResponseBody<SubjectsBody>?, handler, styleId, styleName, fragment, resultRef).invoke()
            }
        } else {
            val throwable: Throwable = requestResult.exceptionOrNull() ?: return
            Logger2.logWithTag("NetRequestKt", ResourceErrorLogLambda(throwable))
            withContext(Dispatchers.Main) {
                ResourceErrorCallback(handler, throwable, null).invoke()
            }
        }
    }
}
