/*
 * Holds one page of message records with total, current-page and page counts, all defaulting to
 * zero or empty.
 */
package com.milaren.asp.bean

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class MessagePageData(
    val total: Int = 0,
    val current: Int = 0,
    val pages: Int = 0,
    val list: ArrayList<MessageRecordData> = arrayListOf()
)
