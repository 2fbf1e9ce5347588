package app.authority

import app.beautify.BeautifyFormula
import app.geo.Enums
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.NetCallback
import com.milaren.asp.net.NetResponseBody
import com.milaren.asp.net.RequestParams
import com.milaren.asp.response.PhotoLensDto
import json.JsonUtil
import kotlin.jvm.internal.Ref
import logging.Logger2
import model.FindBasicConfigList
import scene.FilterScene

/**
 * Finds the beautify formula of [photoLensDto] in [scene]: the "auto_shoot_script_android" basic
 * config list holds one formula (JSON in name) per lens (code = lensEname) and scene (bizField1 =
 * OUTDOOR / LIGHTBOX, blank for any scene). [onResult] gets the parsed formula, or null when the
 * list fails to load or holds no formula for them.
 */
fun loadBeautifyFormula(photoLensDto: PhotoLensDto?, scene: FilterScene, onResult: (BeautifyFormula?) -> Unit) {
    val lensRef = Ref.ObjectRef<String>().apply { element = photoLensDto?.lensEname ?: "" }
    val sceneRef = Ref.ObjectRef<String>().apply {
        element = if (scene == FilterScene.LightBox) "LIGHTBOX" else "OUTDOOR"
    }
    Logger2.log(FindFormulaStartMessage(lensRef, sceneRef))
    photoLensDto?.let { Logger2.log(FindFormulaMessage(it)) }
    ApiClient.client.findBasicConfigList(
        RequestParams.buildSignedParams(
            Enums.buildParams("auto_shoot_script_android", "type", "10004", "dataVersion"),
            false,
            null,
            3
        )
    ).enqueue(object : NetCallback<ArrayList<FindBasicConfigList>>() {
        override fun onError(code: String?, message: String?, response: NetResponseBody<*>?) {
            Logger2.log(message, "loadBeautifyFormula")
            onResult(null)
        }

        override fun onSuccess(data: ArrayList<FindBasicConfigList>?) {
            val items = data ?: arrayListOf()
            val match = items.firstOrNull { it.code == lensRef.element && it.bizField1.equals(sceneRef.element, true) }
                ?: items.firstOrNull { it.code == lensRef.element && it.bizField1.isNullOrBlank() }
            val formula = match?.name?.let { JsonUtil.fromJson(BeautifyFormula::class.java, it) }
            if (formula == null) {
                Logger2.log(FindFormulaNotFoundMessage(lensRef, sceneRef))
            }
            onResult(formula)
        }
    })
}
