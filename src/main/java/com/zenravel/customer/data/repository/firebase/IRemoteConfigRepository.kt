/*
 * Declares the typed Remote Config values the app consumes, one property per ConfigKeys entry, so
 * callers depend on this contract rather than on the Firebase-backed RemoteConfigRepository.
 */
package com.zenravel.customer.data.repository.firebase

import com.zenravel.customer.firebase.generalappconfigs.GeneralAppConfigs
import com.zenravel.customer.firebase.models.appupdateconfig.CustomerAppUpdateConfig
import com.zenravel.customer.firebase.models.b2bconfigs.B2bConfigs
import com.zenravel.customer.firebase.models.bulkorder.BulkOrderConfigs
import com.zenravel.customer.firebase.models.byteproconfigs.ByteProConfigs
import com.zenravel.customer.firebase.models.checkoutconfigs.CheckoutConfigs
import com.zenravel.customer.firebase.models.customizedschedulingconfigs.CustomizedSchedulingConfigs
import com.zenravel.customer.firebase.models.orderpaymentconfig.OrderPaymentConfigs
import com.zenravel.customer.firebase.models.otpconfigs.OtpConfigs
import com.zenravel.customer.firebase.models.pickuplocation.PickupLocationConfig
import com.zenravel.customer.firebase.models.productlabelsconfigs.ProductLabelsConfig
import com.zenravel.customer.firebase.models.productratingvisibilityconfigs.ProductRatingVisibilityConfigs
import com.zenravel.customer.firebase.models.productvisibilityconfigs.ProductVisibilityConfigs
import com.zenravel.customer.firebase.models.splashscreenconfigs.SplashScreenConfigs

/**
 * In RemoteConfigRepository each access re-reads the activated config, so two reads may differ
 * after a live update.
 */
interface IRemoteConfigRepository {

    /**
     * Non-null properties get a default-constructed model from the implementation when the
     * parameter is missing, blank or unparseable.
     */
    val bytePickupLocation: PickupLocationConfig
    /**
     * Callers must handle null for this and the three other nullable properties;
     * RemoteConfigRepository narrows all but generalAppConfigs to non-null by returning defaults.
     */
    val generalAppConfigs: GeneralAppConfigs?
    val productLabelsConfig: ProductLabelsConfig
    val b2bConfigs: B2bConfigs?
    val productVisibilityConfigs: ProductVisibilityConfigs?
    val paymentsConfig: OrderPaymentConfigs
    val splashScreenConfigs: SplashScreenConfigs
    val otpConfigs: OtpConfigs
    val checkoutConfigs: CheckoutConfigs
    val appUpdateConfigs: CustomerAppUpdateConfig
    val bulkOrderConfig: BulkOrderConfigs
    val productRatingVisibilityConfig: ProductRatingVisibilityConfigs?
    val customizedSchedulingConfigs : CustomizedSchedulingConfigs
    val byteProConfigs: ByteProConfigs
}
