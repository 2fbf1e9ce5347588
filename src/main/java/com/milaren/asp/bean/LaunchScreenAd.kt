package com.milaren.asp.bean

import androidx.annotation.Keep

/**
 * The launch-screen ad from the server config (stored as JSON under the pref "LaunchScreenAd"):
 * the image to show and the dates it runs between. Absent fields read as "", so the screen skips
 * an ad without dates or image.
 */
@Keep
data class LaunchScreenAd(
    val startDate: String = "",
    val endDate: String = "",
    val imageUrl: String = "",
)
