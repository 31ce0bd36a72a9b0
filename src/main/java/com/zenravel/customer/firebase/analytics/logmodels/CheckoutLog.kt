/*
 * Holds the checkout values logged as one analytics event: delivery details, cart contents as
 * parallel id and name lists, amounts, promotions, referral, payment mode and bill breakdown. The
 * extension functions in CheckoutLogEventParams turn it into event parameters.
 */
package com.zenravel.customer.firebase.analytics.logmodels

import com.zenravel.customer.data.remote.microservices.models.responsedtos.checkout.billbreakdown.BillBreakDownData
import com.zenravel.customer.domain.mappers.bytepro.ByteProReward
import com.zenravel.customer.domain.models.cart.Cart
import com.zenravel.customer.models.location.LocationDetails

/**
 * cashback and orderId default to null and become parameters only when set.
 */
data class CheckoutLog(
    val address: String,
    val latLng: LocationDetails,
    val phone: String,
    val selectedPickupMode: Int,
    val vrIds: List<Int>?,
    val vrNames: List<String>?,
    val categories: List<String>?,
    val productIds: List<Int>?,
    val productNames: List<String>?,
    val cartSize: Int?,
    val cartValue: Double,
    val deliveryCharge: Double,
    val totalAmount: String,
    val promoCodesApplied: List<String>?,
    val promoDiscounts: List<Double>?,
    val isReferral: Boolean,
    val referralApplied: List<String>,
    val paymentMode: String,
    val billBreakDowns: BillBreakDownData,
    val cashback: ByteProReward? = null,
    val orderId: String? = null,
    val products: List<Cart>?
)
