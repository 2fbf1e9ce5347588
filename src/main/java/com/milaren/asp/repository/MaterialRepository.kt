/*
 * Requests the basic material list, decrypts and parses the reply on the IO dispatcher, caches the
 * body as JSON under Material, and returns it. A failed request, decryption or parse, a non-200
 * reply, or a failed cache write each give null instead of an exception.
 */
package com.milaren.asp.repository

import com.easy.core.AppConfig
import com.google.gson.reflect.TypeToken
import com.milaren.asp.bean.MaterialBean
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.CustomException
import com.milaren.asp.net.NetResponseBody
import com.milaren.asp.net.RequestParams
import com.milaren.asp.bean.EncodeResponseBody
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.featureusage.AesDecryptor
import json.JsonUtil
import prefs.PreferenceStore

//请求素材列表并缓存结果
object MaterialRepository {
    suspend fun getMaterialListV2(): MaterialBean? {
        val d = try {
            withContext(Dispatchers.IO) {
                val requestParams = RequestParams()

                val addMetaSign = requestParams.buildSignedParams()

                val materialBeans = suspendCoroutineUninterceptedOrReturn<EncodeResponseBody> { ApiClient.client.listBasicMaterials(addMetaSign, it) }

                val decrypt = AesDecryptor.decrypt(materialBeans.data)


                val fromJson =
                    JsonUtil.fromJson<NetResponseBody<MaterialBean>>(
                        decrypt,
                        object : TypeToken<NetResponseBody<MaterialBean>>() {}.type
                    )

                // Both status and code must be 200; a null parse or any other code throws
                // CustomException, which the catch below turns into a null return.
                if ("200" == fromJson?.status && "200" == fromJson.code) {
                    fromJson.body
                } else {
                    throw CustomException(fromJson?.message ?: "", fromJson?.code ?: "", null)
                }
            }
        } catch (ex: Exception) {
            return null
        }
        return try {
            // A null body still overwrites the cached entry, with an empty string.
            val saveBody = if (d == null) "" else JsonUtil.toJson(d)
            PreferenceStore.put(AppConfig.instance.application, "Material", saveBody)
            d
        } catch (ex: java.lang.Exception) {
            null
        }

    }


}
