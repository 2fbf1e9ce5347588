package com.milaren.asp.bean

import androidx.annotation.Keep

/**
 * Records share the AdItem properties, so each can be handled as an ad item. Only jumpPreloginFlag
 * may be null; the other text fields default to empty and readFlag to 0.
 */
@Keep
data class MessageRecordData(
    override var title: String = "",
    override var adName: String = "",
    override var type: String = "",
    override var jumpType: String = "",
    override var jumpUrl: String = "",
    override var jumpAppId: String = "",
    override var jumpPreloginFlag: String? = "",
    val recordId: String = "",
    val content: String = "",
    val subTitle: String = "",
    val notificationIcon: String = "",
    val notificationImg: String = "",
    val banner: String = "",
    val readFlag: Int = 0,
    val createTime: String = "",
    val time: String = "",
    val date: String = "",
) : AdItem()
