/*
 * Decodes a snake_case account JSON object into VendorDetails, with @SerialName mapping each key
 * onto a camelCase property and a default covering any missing key. Nearly every property is a
 * nullable val, so a decoded instance stays fixed; only email, firstName, lastName and phoneNo are
 * var, so they can be changed after decoding. Two extension functions derive display text. One
 * turns a validity label into a phrase and reads no property. The other joins the name parts.
 */
package com.zenravel.customer.domain.models.response.userdata

import com.zenravel.customer.data.remote.base.mappers.Dto
import com.zenravel.customer.domain.models.response.rewards.RewardPlanDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defaults apply only when a key is absent. An explicit JSON null still decodes to null for the
 * nullable properties. businessTagName is the one non-nullable property, so with
 * kotlinx.serialization's default Json settings an explicit null there makes decoding fail instead
 * of falling back to "".
 */
@Serializable
data class VendorDetails(
    @SerialName("access_token")
    val accessToken: String? = null,
    @SerialName("address")
    val address: String? = null,
    @SerialName("app_access_token")
    val appAccessToken: String? = null,
    @SerialName("appDeviceType")
    val appDeviceType: Int? = 0,
    @SerialName("appVersion")
    val appVersion: String? = null,
    @SerialName("average_rating")
    val averageRating: Int? = 0,
    @SerialName("business_strict_wallet_amount")
    val businessStrictWalletAmount: Boolean? = false,
    @SerialName("business_tag_id")
    val businessTagId: Int? = 0,
    @SerialName("business_tag_name")
    val businessTagName: String = "",
    @SerialName("business_order_number_validity")
    val businessOrderNumberValidity: String? = "",
    @SerialName("business_order_amount_validity")
    val businessOrderAmountValidity: String? = "",
    @SerialName("business_user")
    val businessUser: Boolean? = false,
    @SerialName("business_wallet_amount")
    val businessWalletAmount: Double? = 0.0,
    @SerialName("business_wallet_orders")
    val businessWalletOrders: Int? = 0,
    @SerialName("company")
    val company: String? = null,
    @SerialName("description")
    val description: String? = null,
    @SerialName("device_token")
    val deviceToken: String? = null,
    @SerialName("email")
    var email: String? = null,
    @SerialName("fb_token")
    val fbToken: String? = null,
    @SerialName("first_name")
    var firstName: String? = "",
    @SerialName("geofence_name")
    val geofenceName: String? = null,
    @SerialName("is_dummy_password")
    val isDummyPassword: Int? = 0,
    @SerialName("is_email_verified")
    val isEmailVerified: Int? = 0,
    @SerialName("is_job_unrated")
    val isJobUnrated: Int? = 0,
    @SerialName("is_phone_verified")
    val isPhoneVerified: Int? = 0,
    @SerialName("is_signup")
    val isSignup: Int? = 0,
    @SerialName("is_vendor_verified")
    val isVendorVerified: Int? = 0,
    @SerialName("language")
    val language: String? = null,
    @SerialName("language_code")
    val languageCode: String? = null,
    @SerialName("language_display_name")
    val languageDisplayName: String? = null,
    @SerialName("language_name")
    val languageName: String? = null,
    @SerialName("last_name")
    var lastName: String? = "",
    @SerialName("latitude")
    val latitude: Double? = null,
    @SerialName("layout_type")
    val layoutType: Int? = 0,
    @SerialName("login_from")
    val loginFrom: Int? = 0,
    @SerialName("longitude")
    val longitude: Double? = null,
    @SerialName("marketplace_reference_id")
    val marketplaceReferenceId: String? = null,
    @SerialName("marketplace_user_id")
    val marketplaceUserId: Int? = 0,
    @SerialName("ot_secret_token")
    val otSecretToken: String? = null,
    @SerialName("phone")
    val phone: String? = null,
    @SerialName("phone_no")
    var phoneNo: String? = null,
    @SerialName("reference_id")
    val referenceId: String? = null,
    @SerialName("referral_code")
    val referralCode: String? = null,
    @SerialName("registration_status")
    val registrationStatus: Int? = 0,
    @SerialName("signup_type")
    val signupType: String? = null,
    @SerialName("user_id")
    val userId: Int? = 0,
    @SerialName("username")
    val username: String? = null,
    @SerialName("vendor_id")
    val vendorId: Int? = 0,
    @SerialName("vendor_image")
    val vendorImage: String? = null,
    @SerialName("wallet_balance")
    val walletBalance: Double? = 0.0,
    @SerialName("wallet_id")
    val walletId: Int? = 0,
    @SerialName("plan")
    val rewardPlan : RewardPlanDto? = null

    ) : Dto

/**
 * Matches the whole argument exactly and case-sensitively against the ValidityType labels. For
 * example, "Weekly" gives "this week", while "weekly", "" or any other text gives "". The result
 * depends only on the argument and never on the receiver's properties.
 */
fun VendorDetails.getValidityTextForB2b(validity: String): String {
    return when (validity) {
        // Branches are checked from top to bottom and the first equal label wins; the three labels
        // differ, so at most one branch can match.
        ValidityType.DAILY.label -> ValidityType.DAILY.value
        ValidityType.WEEKLY.label -> ValidityType.WEEKLY.value
        ValidityType.MONTHLY.label -> ValidityType.MONTHLY.value
        else -> ""
    }
}

/**
 * listOfNotNull drops only null parts, so empty strings remain and still get the separator. For
 * example, firstName "Ana" with lastName null gives "Ana", "Ana" with "" gives "Ana ", and both
 * null gives "".
 */
fun VendorDetails.getFullName(): String {
    return listOfNotNull(firstName, lastName).joinToString(" ")
}
