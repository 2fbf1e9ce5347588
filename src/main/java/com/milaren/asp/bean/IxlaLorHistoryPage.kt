/*
 * Holds one page of history items with total, current and page counts.
 */
package com.milaren.asp.bean

import androidx.annotation.Keep

@Keep
data class IxlaLorHistoryPage(
    val total: Int = 0,
    val current: Int = 0,
    val pages: Int = 0,
    val list: ArrayList<IxlaLorHistoryItem> = arrayListOf()
)
