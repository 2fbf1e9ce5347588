/*
 * Holds one task history record, with empty-string and zero defaults, and picks a URL to preview.
 */
package com.milaren.asp.bean

import androidx.annotation.Keep

@Keep
data class IxlaLorHistoryItem(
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
    val respTimeDesc: String = "",
) {
    /**
     * Takes resultUrl, then coverUrl, skipping blank ones; origUrl comes back even when blank.
     */
    fun previewUrl(): String {
        return resultUrl.takeUnless { it.isBlank() }
            ?: coverUrl.takeUnless { it.isBlank() }
            ?: origUrl
    }
}
