/*
 * Describes one message record and serves its title, ad and jump fields through AdItem's getter
 * and setter methods. Those seven values are mutable constructor properties, so anything set
 * through AdItem's setters lands in the data class state and counts in its equals, hashCode,
 * toString and copy. The other fields are read-only, all default to empty or zero, and only
 * jumpPreloginFlag admits null.
 */
package com.milaren.asp.bean

import androidx.annotation.Keep

/**
 * Each mutable property's JVM accessors are renamed to the bare property name, since the generated
 * getTitle/setTitle and the like would otherwise clash with the explicit overrides below.
 */
@Keep
data class MessageRecordData(
    @get:JvmName("title") @set:JvmName("title") var title: String = "",
    @get:JvmName("adName") @set:JvmName("adName") var adName: String = "",
    @get:JvmName("type") @set:JvmName("type") var type: String = "",
    @get:JvmName("jumpType") @set:JvmName("jumpType") var jumpType: String = "",
    @get:JvmName("jumpUrl") @set:JvmName("jumpUrl") var jumpUrl: String = "",
    @get:JvmName("jumpAppId") @set:JvmName("jumpAppId") var jumpAppId: String = "",
    @get:JvmName("jumpPreloginFlag") @set:JvmName("jumpPreloginFlag") var jumpPreloginFlag: String? = "",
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
) : AdItem() {
    // AdItem is a Java class, so its getters and setters are overridden as methods over these
    // properties.
    override fun getTitle(): String = title
    override fun setTitle(value: String) { title = value }
    override fun getAdName(): String = adName
    override fun setAdName(value: String) { adName = value }
    override fun getType(): String = type
    override fun setType(value: String) { type = value }
    override fun getJumpType(): String = jumpType
    override fun setJumpType(value: String) { jumpType = value }
    override fun getJumpUrl(): String = jumpUrl
    override fun setJumpUrl(value: String) { jumpUrl = value }
    override fun getJumpAppId(): String = jumpAppId
    override fun setJumpAppId(value: String) { jumpAppId = value }
    /**
     * Nullable on both sides, so a null set here is stored and returned as is.
     */
    override fun getJumpPreloginFlag(): String? = jumpPreloginFlag
    override fun setJumpPreloginFlag(value: String?) { jumpPreloginFlag = value }
}
