/*
 * Base Retrofit callback that takes an encrypted response, decrypts it, logs it, parses it into
 * NetResponseBody<T> and reports the result to onSuccess or onError. T is read at runtime from the
 * subclass's generic superclass, so each subclass must fix T with a concrete type. When built with
 * a LifecycleOwner, the callback observes that lifecycle. After onDestroy, the destroyed flag
 * stops any further callbacks, and every response or failure unregisters the observer. A 406 error
 * code ends the session and opens the login screen instead of calling onError.
 */
package com.milaren.asp.net

import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import app.authority.FindAuthorityRepository
import retrofit2.Response
import retrofit2.Call
import retrofit2.Callback
import com.easy.core.AppConfig
import com.milaren.asp.App
import com.milaren.asp.bean.EncodeResponseBody
import com.milaren.asp.ui.user.LoginActivity
import app.featureusage.AesDecryptor
import app.featureusage.user
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import json.JsonUtil
import lifecycle.LifecycleEventHandler
import logging.Logger2
import org.json.JSONException
import org.json.JSONObject
import app.screen.ToastUtil
import java.lang.reflect.ParameterizedType

abstract class NetCallback<T> : Callback<EncodeResponseBody>, LifecycleEventHandler {
    /**
     * Set only by onDestroy; every result branch checks it so that subclasses are never called
     * back after their owner is gone.
     */
    @JvmField protected var destroyed = false
    /**
     * Null for the no-argument constructor; onDestroy dereferences it, which relies on the
     * observer having been added only by the owner-taking constructor.
     */
    private var lifecycleOwner: LifecycleOwner?

    abstract fun onError(code: String?, message: String?, response: NetResponseBody<*>?)
    abstract fun onSuccess(data: T?)

    constructor() {
        lifecycleOwner = null
    }

    constructor(lifecycleOwner: LifecycleOwner) {
        // registers this callback as a lifecycle observer on the main dispatcher
        CoroutineScope(Dispatchers.Main).launch {
            lifecycleOwner.lifecycle.addObserver(this@NetCallback)
        }
        this.lifecycleOwner = lifecycleOwner
    }

    override fun onAny() {}

    override fun onStart() {}

    override fun onResume() {}

    override fun onPause() {}

    override fun onCrete() {}

    override fun onStop() {}

    override fun onDestroy() {
        destroyed = true
        lifecycleOwner!!.lifecycle.removeObserver(this)
        lifecycleOwner = null
    }


    override fun onResponse(call: Call<EncodeResponseBody>, response: Response<EncodeResponseBody>) {
        // Only HTTP 200 reaches decryption; any other status is reported as code -9998.
        if (response.code() == 200) {
            val responseBody = response.body()
            val decrypt = AesDecryptor.decrypt(responseBody!!.data)
            val httpUrl = call.request().url

            val description = describeCall(call)
            val stringBuilder = StringBuilder()
            stringBuilder.append("------------------------------\n")
                .append(description)
                .append(" onResponse 请求消息\n")
                .append(call.request().method)
                .append(" : ")
                .append(httpUrl)
                .append("\n")


            val stringJson = JSONObject()
            // each distinct query name once, in first-seen order
            val queryParameterNames: Set<String> = httpUrl.queryParameterNames
            for (name in queryParameterNames) {
                val values: List<String?> = httpUrl.queryParameterValues(name)
                // List.toString gives "[a, b]", so the substring drops the brackets; values [1, 2]
                // are logged and stored as "1, 2".
                val s = values.toString()
                try {
                    stringJson.put(name, s.substring(1, s.length - 1))
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                stringBuilder.append(name)
                    .append(" : ")
                    .append(s.substring(1, s.length - 1))
                    .append("\n")
            }
            stringBuilder.append("JSON : ")
                .append(stringJson)
                .append("\n")
                .append("解密结果 : ")
                .append(decrypt)
                .append("\n------------------------------")
            Logger2.debug("NetCallback") { stringBuilder.toString() }
            //fromJson : str,type
            val type = javaClass.genericSuperclass

            val actualTypeArguments = (type as ParameterizedType).actualTypeArguments
            val info = actualTypeArguments[0]

            val parsedBody =
                JsonUtil.fromJson(decrypt, NetResponseBodyType(arrayOf(info))) as NetResponseBody<T>?
            if (parsedBody == null || !"200".equals(parsedBody.status) || !"200".equals(parsedBody.code)) {
                if (!destroyed) {
                    // The error code comes from code, but when code is "200" the failing field is
                    // status: code "200" with status "406" yields "406". A null body leaves the
                    // code at "".
                    var errorCode = ""
                    if (parsedBody != null)
                        errorCode = parsedBody.code!!
                    if ("200" == errorCode)
                        errorCode = parsedBody!!.status
                    if (errorCode == "406") {
                        Logger2.error(String.format("%s    :  触发单点登录--退出当前登录", errorCode))
                        // The session teardown runs only while a token is stored, so repeated 406
                        // responses do not sign out twice.
                        if (App.accessToken.isNotEmpty()) {
                            ToastUtil.show("登录过期,请重新登录")
                            // The sign-out call's result is discarded through IgnoringNetCallback.
                            val callback = IgnoringNetCallback()
                            ApiClient.client.signOut(RequestParams().buildSignedParams()).enqueue(callback)
                            App.saveAccessToken("")
                            user = null
                            FindAuthorityRepository.logout(false)
                            val activity = AppConfig.instance.topActivity
                            if (activity != null && !activity.isDestroyed) {
                                val loginIntent = Intent(activity, LoginActivity::class.java)
                                activity.startActivityForResult(loginIntent, 69704)
                            }
                        }
                    } else if (parsedBody != null) {
                        onError(errorCode, parsedBody.message, parsedBody)
                    } else {
                        // An unparsable body gives no message, so this shows an empty text through
                        // the overridable showMessage.
                        showMessage("")
                    }
                }
            } else {
                if (!destroyed) {
                    onSuccess(parsedBody.body)
                    parsedBody.body
                }
            }
        } else {
            Logger2.error(response.code().toString() + "    :  服务连接失败")
            if (!destroyed) {
                onError("-9998", "服务连接失败", NetResponseBody<T>())
            }
        }

        // Each callback serves one call, so it stops observing once the result is handled.
        if (lifecycleOwner != null)
            lifecycleOwner!!.lifecycle.removeObserver(this)
    }

    /**
     * Transport failures (no HTTP response) are reported as code -9999 with a network-failure
     * message.
     */
    override fun onFailure(call: Call<EncodeResponseBody>, t: Throwable) {
        val description = describeCall(call)
        Logger2.info("NetCallback") { "------------------------------\n" + description + " onFailure\n" + "url : " + call.request().url + "\n" + "error : " + t.toString() + "\n" + "------------------------------" }
        if (!destroyed) {
            onError("-9999", "网络连接失败,请检查网络连接",
                NetResponseBody<T>())
        }

        if (lifecycleOwner != null)
            lifecycleOwner!!.lifecycle.removeObserver(this)
    }

    /**
     * Open so that subclasses can replace the toast.
     */
    open fun showMessage(message: String?) {
        ToastUtil.show(message!!)
    }

    /**
     * Typed as String so that the generic-superclass lookup in onResponse finds a concrete
     * argument.
     */
    class IgnoringNetCallback : NetCallback<String>() {
        override fun onSuccess(data: String?) {

        }
        override fun onError(code: String?, message: String?, response: NetResponseBody<*>?) {

        }
    }

    companion object {

        /**
         * Each call increments the shared RequestCounter, so the response log and the failure log
         * of one request carry different rid values.
         */
        fun describeCall(call: Call<EncodeResponseBody>): String {
            val request = call.request()
            return "rid=" + RequestCounter.counter.incrementAndGet() + " " + request.method + " " + request.url.encodedPath
        }
    }
}
