/*
 * Holds the checkout bill breakdown decoded from a JSON response by kotlinx.serialization, with
 * each property bound to an upper-case JSON key through SerialName. Every property has a default,
 * so a key missing from the JSON keeps its default instead of failing decoding.
 */
package com.zenravel.customer.data.remote.microservices.models.responsedtos.checkout.billbreakdown

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Amounts such as deliveryCharge, actualAmount and netPayableAmount are non-null and fall back to
 * 0.0, while walledDeductions, discount and gst are nullable yet still default to 0.0, so an
 * explicit JSON null gives null only for those. The list fields start empty, and
 * businessWalletDetails defaults to a new BusinessWalletDetails() rather than null.
 */
@Serializable
data class BillBreakDownData(
    @SerialName("PRODUCTS")
    val products: List<Products> = listOf(),
    @SerialName("PROMO_ORDER_PERCENT")
    val pROMOORDERPERCENT: String? = null,
    @SerialName("SHOW_PROMO_BTN")
    val sHOWPROMOBTN: Boolean? = null,
    @SerialName("SMALL_BASKET_FEE")
    val sMALLBASKETFEE: Int? = null,
    @SerialName("SURGE_AMOUNT")
    val sURGEAMOUNT: Int? = null,
    @SerialName("TIME_DIFFERENCE")
    val tIMEDIFFERENCE: Double? = null,
    @SerialName("TIP_ENABLE_DISABLE")
    val tIPENABLEDISABLE: Int? = null,
    @SerialName("TIP_OPTION_ENABLE")
    val tIPOPTIONENABLE: Int? = null,
    @SerialName("TIP_TYPE")
    val tIPTYPE: Int? = null,
    @SerialName("TOTAL_REVENUE")
    val tOTALREVENUE: Double? = null,
    @SerialName("TRANSACTIONAL_CHARGES_INFO")
    val tRANSACTIONALCHARGESINFO: TransactionalChargesInfo? = null,
    @SerialName("WALLET_DEDUCTION")
    val walledDeductions: Double? = 0.0,
    @SerialName("WALLET_DETAILS")
    val walletDetails: WalletDetails? = null,
    @SerialName("DELIVERY_CHARGE")
    val deliveryCharge: Double = 0.0,
    @SerialName("DISCOUNT")
    val discount: Double? = 0.0,
    @SerialName("ACTUAL_AMOUNT")
    val actualAmount: Double = 0.0,
    @SerialName("GST")
    val gst: Double? = 0.0,
    @SerialName("NET_PAYABLE_AMOUNT")
    val netPayableAmount: Double = 0.0,
    @SerialName("PROMOS")
    val promos: MutableList<Promos> = mutableListOf(),
    @SerialName("APPLIED_PROMOS")
    val appliedPromose: MutableList<AppliedPromos> = mutableListOf(),
    @SerialName("BUSINESS_WALLET_DETAILS")
    val businessWalletDetails: BusinessWalletDetails? = BusinessWalletDetails(),
    @SerialName("ORDER_COUNT")
    var orderCount:Int = 0,
    @SerialName("IS_REFERRAL_OR_PROMO")
    var iS_REFERRAL_OR_PROMO:Int = 0,
    @SerialName("REFERRAL")
    val referralArray: MutableList<Promos> = mutableListOf()
    )
