package com.zenravel.customer.data.remote.microservices.models.requestdtos

import com.zenravel.customer.data.remote.microservices.models.responsedtos.checkout.billbreakdown.Products
import com.zenravel.customer.domain.models.request.BaseRequest
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PlaceOrderRequest(
    @SerialName("job_pickup_latitude")
    var jobPickupLatitude: Double?=null,
    @SerialName("job_pickup_email")
    var jobPickupEmail: String? = null,
    @SerialName("latitude")
    var latitude: Double? = null,
    @SerialName("longitude")
    var longitude: Double? = null,
    @SerialName("layout_type")
    var layoutType: Int? = null,
    @SerialName("vertical")
    var vertical: Int? = null,
    @SerialName("job_pickup_name")
    var jobPickupName: String? = null,
    @SerialName("pickup_custom_field_template")
    var pickupCustomFieldTemplate: String? = null,
    @SerialName("products")
    var products: List<Products> = emptyList(),
    @SerialName("job_pickup_datetime")
    var jobPickupDatetime: String? = null,
    @SerialName("domain_name")
    var domainName: String? = null,
    @SerialName("old_delivery_charge")
    var oldDeliveryCharge: Int? = null,
    @SerialName("wallet_first_selected")
    var walletFirstSelected: Int? = null,
    @SerialName("job_pickup_phone")
    var jobPickupPhone: String? = null,
    @SerialName("is_scheduled")
    var isScheduled: Int? = null,
    @SerialName("payment_method")
    var paymentMethod: Int? = null,
    @SerialName("customer_address")
    var customerAddress: String? = null,
    @SerialName("amount")
    var amount: String? = null,
    @SerialName("job_pickup_longitude")
    var jobPickupLongitude: Double? = null,
    @SerialName("is_recurring_enabled")
    var isRecurringEnabled: Int? = null,
    @SerialName("has_pickup")
    var hasPickup: Int? = null,
    @SerialName("has_delivery")
    var hasDelivery: Int? = null,
    @SerialName("self_pickup")
    var selfPickup: Int? = null,
    @SerialName("auto_assignment")
    var autoAssignment: Int? = null,
    @SerialName("job_description")
    var jobDescription: String? = null,
    @SerialName("pickup_meta_data")
    var pickupMetaData: List<JobPickUpData>? = ArrayList(),
    @SerialName("job_pickup_address")
    var jobPickupAddress: String? = null,
    @SerialName("is_app_product_tax_enabled")
    var isAppProductTaxEnabled: Int? = null,
    @SerialName("currency_id")
    var currencyId: Int? = null,
    @SerialName("byte_pro_plan_reward_id")
    var byteProPlanRewardId: String? = null,
    @SerialName("promo_id")
    var promoID: Int? = null,
    @SerialName("business_user")
    var businessUser: Boolean? = null,
) : BaseRequest()
