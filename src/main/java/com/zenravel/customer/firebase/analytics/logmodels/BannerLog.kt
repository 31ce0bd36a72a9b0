/*
 * Maps a banner, plus a merchant name supplied separately, to analytics event parameters beside
 * the banner's merchant id.
 */
package com.zenravel.customer.firebase.analytics.logmodels

import com.zenravel.customer.domain.models.response.banner.BannerData

data class BannerLog(
    val banner: BannerData,
    val merchantName: String?
)

fun BannerLog.getEventParams(): Map<String, Any?> = mapOf(
    "external_link" to banner.externalLink,
    "vr_id" to banner.merchantId,
    "vr_name" to merchantName,
    "banner_name" to banner.name,
    "image_url" to banner.mobileImage
)
