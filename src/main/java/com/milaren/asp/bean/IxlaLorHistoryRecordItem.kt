/*
 * Holds one history record, with empty defaults for absent fields, a mutable selection flag and
 * blank-aware fallbacks for grouping and preview.
 */
package com.milaren.asp.bean

import androidx.annotation.Keep

@Keep
data class IxlaLorHistoryRecordItem(
    val id: String = "",
    val taskId: String = "",
    val gid: String = "",
    val executeType: String = "",
    val origUrl: String = "",
    val resultUrl: String = "",
    val coverUrl: String = "",
    val taskType: String = "",
    val taskTypeDesc: String = "",
    val status: Int = 0,
    val statusDesc: String = "",
    val requestTimeDesc: String = "",
    val respTimeDesc: String = ""
) {
    var isSelected: Boolean = false
    /**
     * Uses the response time when the request time is blank.
     */
    fun groupDate(): String = requestTimeDesc.ifBlank { respTimeDesc }
    /**
     * Picks the first non-blank of result, cover, then original URL; a blank result with cover "c"
     * yields "c".
     */
    fun previewUrl(): String = resultUrl.ifBlank { coverUrl.ifBlank { origUrl } }
}
