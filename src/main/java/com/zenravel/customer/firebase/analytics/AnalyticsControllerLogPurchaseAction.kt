/*
 * Captures the order id and the cart, location, promotions, payment and bill state of a completed
 * order; when applied, it builds a CheckoutLog from them and logs it as a purchase. The log has
 * the same shape as the checkout event's log, with the order id added as text, so both events can
 * be compared field by field.
 */
package com.zenravel.customer.firebase.analytics

import com.zenravel.customer.data.remote.microservices.models.responsedtos.checkout.billbreakdown.BillBreakDownData
import com.zenravel.customer.domain.mappers.bytepro.ByteProReward
import com.zenravel.customer.domain.models.cart.Cart
import com.zenravel.customer.firebase.analytics.logmodels.CheckoutLog
import com.zenravel.customer.models.location.LocationDetails

internal class AnalyticsControllerLogPurchaseAction(
    private val orderId: Int,
    private val latLng: LocationDetails?,
    private val totalAmount: Double,
    private val promoDiscounts: List<Double?>,
    private val phone: String?,
    private val selectedPickupMode: Int,
    private val cartVRIds: List<Int?>?,
    private val cartVRNames: List<String?>?,
    private val cartCategories: List<String?>?,
    private val cartProductIds: List<Int?>?,
    private val cartProductNames: List<String>?,
    private val cartSize: Int?,
    private val cartValue: Double,
    private val deliveryCharge: Double,
    private val promoCodesApplied: List<String?>,
    private val isReferral: Boolean,
    private val referralApplied: List<String?>,
    private val valueEnabledPayment: String?,
    private val billBreakDown: BillBreakDownData,
    private val cashbackPlan: ByteProReward?,
    private val cartProducts: List<Cart>?
) : (BaseAnalytics) -> Unit {
    override fun invoke(it: BaseAnalytics) {
        // A null location gives an empty address and a default LocationDetails; a null phone or
        // payment mode becomes "". Null entries are removed from the id, name, category, promo
        // code and referral lists, while a null list stays null. Null promo discounts become 0.0
        // in place, e.g. [null, 2.5] becomes [0.0, 2.5]. The total and the order id are sent as
        // text, e.g. 1042 becomes "1042".
        val purchaseLog = CheckoutLog(
            address = latLng?.address ?: "",
            latLng = latLng ?: LocationDetails(),
            phone = phone ?: "",
            selectedPickupMode = selectedPickupMode,
            vrIds = cartVRIds?.filterNotNull(),
            vrNames = cartVRNames?.filterNotNull(),
            categories = cartCategories?.filterNotNull(),
            productIds = cartProductIds?.filterNotNull(),
            productNames = cartProductNames,
            cartSize = cartSize,
            cartValue = cartValue,
            deliveryCharge = deliveryCharge,
            totalAmount = totalAmount.toString(),
            promoCodesApplied = promoCodesApplied.filterNotNull(),
            promoDiscounts = promoDiscounts.map { discount -> discount ?: 0.0 },
            isReferral = isReferral,
            referralApplied = referralApplied.filterNotNull(),
            paymentMode = valueEnabledPayment ?: "",
            billBreakDowns = billBreakDown,
            cashback = cashbackPlan,
            orderId = orderId.toString(),
            products = cartProducts
        )
        it.logPurchase(purchaseLog)
    }
}
