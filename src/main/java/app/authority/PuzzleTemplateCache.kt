/*
 * Serves puzzle templates per type from preferences, stored as JSON under the key
 * PuzzleTemplate_<type>. On a cache miss, getPuzzleTemplate returns null and starts
 * fetchPuzzleTemplate. Its success callback stores the server's template, so a later call finds
 * it.
 */
package app.authority

import com.easy.core.AppConfig
import com.milaren.asp.bean.PuzzleTemplate
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.NetCallback
import com.milaren.asp.net.NetResponseBody
import com.milaren.asp.net.RequestParams
import json.JsonUtil
import prefs.PreferenceStore

/**
 * 拼图模板的缓存与获取
 */
object PuzzleTemplateCache {
    fun getPuzzleTemplate(type: String): PuzzleTemplate? {
        // 获取缓存文本
        var cacheText: String? = PreferenceStore.get(
            AppConfig.Instance.getContext(),
            "PuzzleTemplate_$type",
            ""
        ) as String
        var result: PuzzleTemplate? = null;
        // The cast above throws if the stored value is not a String. An empty text skips parsing
        // and counts as a miss.
        if (!cacheText.isNullOrEmpty()) {
            result = JsonUtil.fromJson(
                PuzzleTemplate::class.java,
                cacheText
            )
        }
        if (result == null) {
            fetchPuzzleTemplate(type)
        }
        return result
    }

    fun fetchPuzzleTemplate(type: String) {
        val mCallBack: NetCallback<*> =
            object : NetCallback<PuzzleTemplate?>() {
                override fun onSuccess(entity: PuzzleTemplate?) {
                    // The response is serialized again and replaces any cached text. Nothing is
                    // handed back to the caller that triggered the fetch.
                    val puzzleTemplate = entity as PuzzleTemplate?
                    var json = JsonUtil.toJson(puzzleTemplate)
                    PreferenceStore.put(
                        AppConfig.Instance.getContext(), "PuzzleTemplate_$type", json
                    )
                }

                override fun onError(code: String?, message: String?, responseBody: NetResponseBody<*>?) {
                    showMessage(message)
                }
            }
        val params = RequestParams()
        params.put(type, "type")
        val result = params.buildSignedParams()
        val jigsawTemplates = ApiClient.client.fetchJigsawTemplates(result)
        jigsawTemplates.enqueue(mCallBack)
    }
}
