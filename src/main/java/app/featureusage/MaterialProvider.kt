/*
 * Builds material lists from a MaterialBean stored as JSON in preferences under the key
 * "Material", and loadCachedMaterial parses it again on every call. When nothing is stored,
 * getVisibleMaterials and fetchMaterials enqueue a signed fetchBasicMaterials request wrapped in
 * FeatureUseSaveCallback, while getOtherMaterials suspends on
 * MaterialRepository.getMaterialListV2. getVisibleMaterials replaces parent entries with their
 * visible children according to App.authCode, and the other two methods return the children of
 * entries whose code is "other".
 */
package app.featureusage

import app.authority.FeatureUseSaveCallback
import com.easy.core.AppConfig
import com.milaren.asp.App
import com.milaren.asp.bean.Material
import com.milaren.asp.bean.MaterialBean
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.NetCallback
import com.milaren.asp.net.NetResponseBody
import com.milaren.asp.net.RequestParams
import com.milaren.asp.repository.MaterialRepository
import java.io.Serializable
import java.util.Locale
import json.JsonUtil
import prefs.PreferenceStore

/**
 * 素材提供器
 *
 */
object MaterialProvider {

    fun loadCachedMaterial(): MaterialBean? {
        val json = PreferenceStore[AppConfig.Instance.getInstance().application.applicationContext, "Material", ""] as? String
        // Both a missing and an empty stored string give null without a parse attempt.
        return if (!json.isNullOrEmpty()) {
            JsonUtil.fromJson(MaterialBean::class.java, json)
        } else {
            null
        }
    }

    fun getVisibleMaterials(): ArrayList<Material> {
        var cachedMaterial = loadCachedMaterial()
        if (cachedMaterial == null) {
            val netCallback = FeatureUseSaveCallback(null)
            ApiClient.client.fetchBasicMaterials(RequestParams().buildSignedParams())
                .enqueue(netCallback)
            // The request is only enqueued, so this second read sees whatever the cache holds at
            // this moment.
            cachedMaterial = loadCachedMaterial()
        }
        val list = ArrayList<Material>()
        if (cachedMaterial != null) {
            cachedMaterial.list
                ?.filter { material ->
                    if (!App.isAuthCodeValid("0201") && App.authCode != "0212") {
                        material.nameDisplay != "hidden"
                    } else {
                        material.nameDisplay0212 != "hidden"
                    }
                }
                ?.forEach {
                    // For these two codes, a parent with an empty or "normal" nameDisplay is
                    // replaced by its non-hidden children, a "short" parent is kept as a single
                    // entry, and any other value drops it.
                    if (App.authCode == "0212" || App.authCode == "0413") {
                        if (it.nameDisplay.isNullOrEmpty() || it.nameDisplay == "normal") {
                            if (!it.children.isNullOrEmpty()) {
                                for (info in it.children.orEmpty()) {
                                    if (info.nameDisplay != "hidden") {
                                        if (info.nameDisplay.isNullOrEmpty() || info.nameDisplay == "normal") {
                                            // The parent name goes in front, so parent "A" with
                                            // child "B" becomes "AB".
                                            info.name = it.name + info.name
                                        }
                                        info.setParentCode(it.code)
                                        info.setParentName(it.name.toString())
                                        list.add(info)
                                    }
                                }
                            } else {
                                list.add(it)
                            }
                        } else if (it.nameDisplay == "short") {
                            list.add(it)
                        }
                    } else {
                        // Other codes keep a parent only when its authorityList has an entry for
                        // App.authCode; its non-hidden children then take its place, with no name
                        // prefix.
                        if (it.authorityList?.firstOrNull { info ->
                                info.authorityCode == App.authCode
                            } != null) {
                            if (!it.children.isNullOrEmpty() && it.children!!.size >= 1) {
                                for (info in it.children.orEmpty()) {
                                    if (info.nameDisplay != "hidden") {
                                        info.setParentCode(it.code)
                                        info.setParentName(it.name.toString())
                                        list.add(info)
                                    }
                                }
                            } else {
                                list.add(it)
                            }
                        }
                    }
                }
        }
        return list
    }

    /**
     * 其他功能栏
     */
    suspend fun getOtherMaterials(): Serializable {
        var cachedMaterial = loadCachedMaterial()
        if (cachedMaterial == null) {
            cachedMaterial = MaterialRepository.getMaterialListV2()
        }
        val otherChildren = ArrayList<Material>()
        if (cachedMaterial != null) {
            val materials = cachedMaterial.list
            if (materials != null) {
                for (material in materials) {
                    // The code is lowercased before matching, so "Other" and "OTHER" both count,
                    // and the children of every matching entry are merged.
                    if (material.code?.lowercase(Locale.getDefault()) == "other") {
                        material.children?.let { children ->
                            otherChildren.addAll(children)
                        }
                    }
                }
            }
        }
        // An empty list comes back when no material bean can be loaded or no entry matches.
        return otherChildren
    }

    fun fetchMaterials(call: (ArrayList<Material>) -> Unit) {
        var cachedMaterial = loadCachedMaterial()
        if (cachedMaterial == null) {
            val netCallback = object : NetCallback<MaterialBean>() {
                override fun onSuccess(body: MaterialBean?) {
                    cachedMaterial = loadCachedMaterial()
                    // On success the method runs again, and it takes the cache branch if the bean
                    // has been stored.
                    fetchMaterials(call)
                }

                override fun onError(code: String?, msg: String?, body: NetResponseBody<*>?) {
                    // A failed request still answers the caller, with an empty list.
                    call.invoke(ArrayList())
                }
            }

            val featureUseSaveCallback = FeatureUseSaveCallback(netCallback)
            ApiClient.client.fetchBasicMaterials(RequestParams().buildSignedParams())
                .enqueue(featureUseSaveCallback)
        } else {
            cachedMaterial?.list?.let { list ->
                val otherChildren = ArrayList<Material>()
                for (material in list) {
                    if (material.code?.lowercase(Locale.getDefault()) == "other") {
                        material.children?.let { children ->
                            otherChildren.addAll(children)
                        }
                    }
                }
                call.invoke(otherChildren)
            }
        }
    }
}
