package com.milaren.asp.ui.user.vip

/** Addresses of the membership agreement pages, one for each member card type. */
object EndPoint {
    const val vipAgreement = "https://app.example/photo/vipAgreement.html"
    const val monthVipAgreement = "https://app.example/photo/monthVipAgreement.html"
    const val whiteVipAgreement = "https://app.example/photo/whiteVipAgreement.html"
    const val glodVipAgreement = "https://app.example/photo/goldVipAgreement.html"
}
