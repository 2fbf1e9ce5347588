package app.core

import app.authority.PictureColorCallback
import app.geo.Enums
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.RequestParams
import com.milaren.asp.repository.FindBasicConfigListToken
import com.tencent.mmkv.MMKV
import json.JsonUtil
import model.FindBasicConfigList

/** The picture colour list ("picture_color" basic config): from the MMKV cache, else from the server (split out of app.core.AppConfig). */
object PictureColorRepository {
    @JvmStatic
    fun findBasicConfigList(onFailed: () -> Unit, onResult: (List<FindBasicConfigList>) -> Unit) {
        val json = MMKV.defaultMMKV().decodeString("picture_color")
        if (json != null && json.length > 0) {
            val cached = JsonUtil.fromJson(
                json.toString(),
                FindBasicConfigListToken().type
            ) as ArrayList<*>?
            val items: Iterable<*> = cached ?: emptyList<Any>()
            val filtered = ArrayList<FindBasicConfigList>()
            for (item in items) {
                val color = item as FindBasicConfigList
                var content = color.name
                if (content == null) {
                    content = ""
                }
                if (!content.isBlank()) {
                    filtered.add(color)
                }
            }
            val result = ArrayList<FindBasicConfigList>()
            filtered.toCollection(result)
            if (!result.isEmpty()) {
                onResult.invoke(result)
                return
            }
            MMKV.defaultMMKV().removeValueForKey("picture_color")
        }
        val callback = PictureColorCallback(onFailed, onResult)
        ApiClient.client.findBasicConfigList(
            RequestParams.buildSignedParams(
                Enums.buildParams("picture_color", "type", "10022", "dataVersion"),
                false,
                null,
                3
            )
        ).enqueue(callback)
    }
}
