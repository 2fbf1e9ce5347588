/*
 * Shows a list of messages fetched from the server, with pull-to-refresh and tap-to-open on each
 * record. Two observable state holders drive the composable page: uiState holds the content and
 * refreshStatus drives the refresh indicator. A request builds signed parameters, calls the API on
 * the IO dispatcher, decrypts and parses the reply, then writes the outcome to state on the main
 * thread. The first load shows a loading dialog, while a refresh only moves the indicator.
 */
package com.milaren.asp.ui.message

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.lifecycleScope
import com.google.gson.reflect.TypeToken
import com.milaren.asp.bean.MessagePageData
import com.milaren.asp.bean.MessageRecordData
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.CustomException
import com.milaren.asp.net.NetErrorLogger
import com.milaren.asp.net.NetResponseBody
import com.milaren.asp.net.RequestParams
import com.milaren.asp.ui.index.ContestNavigator
import app.compose.BaseComposeActivity
import ui.compose.SmartSwipeRefreshState.RefreshState
import com.milaren.asp.bean.EncodeResponseBody
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.featureusage.AesDecryptor
import json.JsonUtil
import logging.Logger2

class MessageActivity : BaseComposeActivity() {

    /**
     * Starts as Loading so the screen has something to show before the first reply; it becomes
     * Success on code "200" and Idle on any error.
     */
    private val uiState = mutableStateOf<MessageState>(MessageState.Loading.INSTANCE)
    /**
     * Goes to REFRESHING on pull-to-refresh and ends as SUCCESS or ERROR after each request.
     */
    private val refreshStatus = mutableStateOf(RefreshState.IDLE)

    override fun composeContent(composer: Composer, changed: Int) {
        // The base class is Java and takes the composer explicitly; the page itself is a
        // composable lambda, which at run time is a (Composer, Int) function.
        @Suppress("UNCHECKED_CAST")
        (pageContent as (Composer, Int) -> Unit)(composer, changed)
    }

    private val pageContent: @Composable () -> Unit = {
        val state = uiState.value
        val loadContent = remember(this) {
            { requestMessages(true) }
        }
        val refresh = remember(this) { this::refreshMessages }
        MessageScreen(state, loadContent, refresh, refreshStatus.value, { messageData: MessageRecordData ->
            val option = ContestNavigator()
            option.navigate(this, messageData)
        })
    }

    private suspend fun refreshMessages() {
        refreshStatus.value = RefreshState.REFRESHING
        // Passing false keeps the current content and skips the dialog. The call returns as soon
        // as the coroutine is launched.
        requestMessages(false)
    }

    private fun requestMessages(showLoading: Boolean) {
        if (showLoading) {
            uiState.value = MessageState.Loading.INSTANCE
            if (!loading.isShowing) {
                loading.show()
            }
        }
        // Shared failure path, run on the main thread. It closes the dialog if open, sets uiState
        // to Idle and the indicator to ERROR, then logs the exception.
        val onError: suspend (Throwable) -> Unit = { exception ->
            if (loading.isShowing) {
                loading.dismiss()
            }
            uiState.value = MessageState.Idle.INSTANCE
            val status = RefreshState.ERROR
            refreshStatus.value = status
            NetErrorLogger.log(exception)
        }
        // The network work runs on IO, and every state write is moved back to Main with
        // withContext.
        lifecycleScope.launch(Dispatchers.IO) {
            runCatching {
                val params = RequestParams()
                params.put(1, "status")
                val data = params.buildSignedParams()
                // Bridges the API's continuation-style method: it either returns the body at once
                // or suspends until the callback resumes c.
                suspendCoroutineUninterceptedOrReturn<EncodeResponseBody> { c -> ApiClient.client.pageAppMessages(data, c) }
            }.onSuccess { response ->
                // The payload arrives encrypted and is decrypted before parsing
                val decryptText = AesDecryptor.decrypt(response.data)
                // The anonymous subclass keeps the generic arguments at run time, so the nested
                // MessagePageData is parsed too.
                val token = object : TypeToken<NetResponseBody<MessagePageData>>() {}
                val body = JsonUtil.fromJson<NetResponseBody<MessagePageData>?>(decryptText, token.type)
                withContext(Dispatchers.Main) {
                    if (body == null) {
                        onError(Throwable())
                    }
                    val code = body?.code
                    // Any code other than "200" ends in onError with a CustomException that
                    // carries the server's message and code.
                    when (code) {
                        "406" -> {
                            val message = body!!.message
                            onError(CustomException(message, body.code, null))
                        }
                        "200" -> {
                            if (loading.isShowing) {
                                loading.dismiss()
                            }
                            // Only the "200" branch replaces the content.
                            val result = MessageState.Success(body!!.body)
                            uiState.value = result
                            val status = RefreshState.SUCCESS
                            refreshStatus.value = status
                        }
                        else -> {
                            val message = body?.message ?: ""
                            val result = body?.code ?: ""
                            onError(CustomException(message, result, null))
                        }
                    }
                }
            }.onFailure { exception ->
                Logger2.i("NetRequestKt") { NetErrorLogger.describe("launchRequestWithScope", exception) }
                // Exceptions thrown while building parameters or during the call arrive here and
                // take the same onError path.
                withContext(Dispatchers.Main) {
                    onError(exception)
                }
            }
        }
    }

    override fun onContentSetup() {
        // The initial load runs with the loading dialog shown.
        requestMessages(true)
    }
}
