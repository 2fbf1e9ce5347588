package com.milaren.asp.utils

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
}
