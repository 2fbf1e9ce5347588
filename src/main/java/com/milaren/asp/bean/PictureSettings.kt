/*
 * Holds watermark picture settings as cache/current pairs for position, concentration, type, mark
 * text, boldness, font size and font color. Construction reads the configured concentration, two
 * preference flags and the current time. It also dereferences AppConfig.instance with !!, so it
 * throws if that is null.
 */
package com.milaren.asp.bean

import app.featureusage.ColorUtil
import app.featureusage.TimeoutConfig
import com.easy.core.AppConfig
import com.milaren.asp.R
import java.text.SimpleDateFormat
import java.util.Date
import prefs.PreferenceStore

class PictureSettings {
    var cache_position: Int = 1
    var current_position: Int = 1

    // 默认值取自配置, 未加载配置时为 5
    var current: Int = TimeoutConfig.instance?.config?.watermarkConcentration ?: 5
    /**
     * Copied once at construction, after which the two are independent.
     */
    var cache: Int = current

    var cacheType: Int = 0
    var currentType: Int = 0

    // 是否显示时间
    val isShowTime: Boolean = PreferenceStore.get(AppConfig.instance!!.application.applicationContext, "IsShowTimeInPicture", false) as Boolean
    // 时间内容
    var time: String? = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())

    // 是否显示型号
    val isShowNumber: Boolean = PreferenceStore.get(AppConfig.instance!!.application.applicationContext, "IsShowProductInPicture", false) as Boolean
    // 型号
    var number: String = ""

    var cacheMarkText: String = ""
    var currentMarkText: String = ""

    // 是否粗体
    var cacheBold: Boolean = false
    var currentBold: Boolean = cacheBold
    // 字体大小
    var cacheFontSize = 50
    var currentFontSize = cacheFontSize
    // 字体颜色
    var cacheFontColor = ColorUtil.formatHexColor(R.color.white)
    /**
     * Computed by its own call rather than copied from cacheFontColor, from the same white color
     * resource.
     */
    var currentFontColor = ColorUtil.formatHexColor(R.color.white)

    /**
     * Bounds of the concentration scale; the fallback of 5 lies between them.
     */
    val min: Int = 0
    val max: Int = 10
    /**
     * Captures the starting concentration, so it keeps that value after current changes.
     */
    var default: Int = current
}
