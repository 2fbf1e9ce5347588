/*
 * Holds one page of history records with total, current and page counts.
 */
package com.milaren.asp.bean

import androidx.annotation.Keep

@Keep
data class IxlaLorHistoryRecordPage(
    val total: Int = 0,
    val current: Int = 0,
    val pages: Int = 0,
    val list: ArrayList<IxlaLorHistoryRecordItem> = arrayListOf()
)
