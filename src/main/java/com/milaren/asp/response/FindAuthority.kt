/*
 * Plain data holder for a member's authority record: type, expiry, space, subscription and payment
 * status, and child Authority entries. Unlike its neighbours, it is not Parcelable.
 */
package com.milaren.asp.response;

import java.util.ArrayList;

data class FindAuthority(
    val id: String,
    val memberTypeStr: String,
    val memberType: String,
    val agentId: String,
    val memberTotalSpace: String,
    val exprieTime: String,
    val memberId: String,
    val childrenAuthoritys: ArrayList<Authority>,
    val disableUser: Boolean,
    val expire: Boolean,
    val memberRemainSpace: String,
    val memberIcon: String,
    val subscribeStatus: Int,
    val payStatus: Int,
    val memberAddTime: String,
)
