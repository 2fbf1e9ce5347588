package com.milaren.asp.utils

import app.beautify.PhotoAdjustMenuBean
import app.beautify.PhotoAdjustMenuRepository
import com.easy.core.AppConfig
import com.google.gson.Gson
import prefs.PreferenceStore

/** Typed reads of the JSON lists the app keeps in preferences (written with PreferenceStore.put + JsonUtil.toJson). */
object PreferencesUtil {

    /** The saved custom crop ratios ("width,height", in the order they were added, at most 10); empty when none are saved. */
    @JvmStatic
    fun getCropProportion(): ArrayList<String> {
        val json = PreferenceStore[AppConfig.Instance.getContext(), "CropProportion", ""] as? String
        if (json.isNullOrEmpty()) return ArrayList()
        val list: ArrayList<String>? = try {
            Gson().fromJson<ArrayList<String>>(json, `PreferencesUtil$getCropProportion$list$1`().type)
        } catch (e: Exception) {
            null
        }
        return list ?: ArrayList()
    }

    /** The saved custom crop sizes ("width,height" in pixels, at most 10); empty when none are saved. */
    @JvmStatic
    fun getCropSize(): ArrayList<String> {
        val json = PreferenceStore[AppConfig.Instance.getContext(), "CropSize", ""] as? String
        if (json.isNullOrEmpty()) return ArrayList()
        val list: ArrayList<String>? = try {
            Gson().fromJson<ArrayList<String>>(json, `PreferencesUtil$getCropSize$list$1`().type)
        } catch (e: Exception) {
            null
        }
        return list ?: ArrayList()
    }

    /**
     * The editor's tool menu in the order the user saved it ("AdjustMenuList", which the more-menu
     * dialog's confirm writes), with the tools it lacks added; the default menu when none is saved.
     */
    @JvmStatic
    fun getAdjustMenuList(): ArrayList<PhotoAdjustMenuBean> {
        val json = PreferenceStore[AppConfig.Instance.getContext(), "AdjustMenuList", ""] as? String
        val list: ArrayList<PhotoAdjustMenuBean>? = if (json.isNullOrEmpty()) null else try {
            Gson().fromJson<ArrayList<PhotoAdjustMenuBean>>(json, `PreferencesUtil$getAdjustMenuList$list$1`().type)
        } catch (e: Exception) {
            null
        }
        @Suppress("UNCHECKED_CAST")
        return (if (list.isNullOrEmpty()) PhotoAdjustMenuRepository.defaultBeans() else PhotoAdjustMenuRepository.mergeWithDefaults(list)) as ArrayList<PhotoAdjustMenuBean>
    }
}
