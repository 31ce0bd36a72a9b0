/*
 * Implements IRemoteConfigRepository on top of one shared RemoteConfigReader, turning each
 * ConfigKeys parameter into its typed model. Every getter reads and, for JSON models, parses the
 * current activated value on each access, with no caching. When the reader yields null, all
 * getters except generalAppConfigs substitute a default model, so most callers never see null.
 */
package com.zenravel.customer.data.repository.firebase

import com.zenravel.customer.isDebug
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

class RemoteConfigRepository: IRemoteConfigRepository {

    companion object {

        /**
         * Held in the companion, so initConfig runs once, when the class is first initialized, and
         * every instance shares the same reader and update listener.
         */
        private val remoteConfigReader = RemoteConfigReader().apply {
            this.initConfig(getMinimumFetchIntervalInSeconds())
        }

        /**
         * Fallbacks used only by otpConfigs: a resend count threshold of 1 and a 60-second resend
         * timer when the OTP parameter is missing or unparseable.
         */
        private const val DEFAULT_COUNT_THRESHOLD = 1
        private const val DEFAULT_TIMER_DURATION_IN_SECONDS = 60

        /**
         * 60 * 60 * 5 = 18000 seconds; Firebase serves cached values instead of fetching again
         * within this interval.
         */
        private const val minimumFetchIntervalInSeconds = 60 * 60 * 5 // 5 hours
        /**
         * Debug builds shorten the interval to 60 seconds so server-side changes show up quickly
         * while testing.
         */
        private fun getMinimumFetchIntervalInSeconds() = if (isDebug()) {
            60
        } else {
            minimumFetchIntervalInSeconds
        }
    }

    /**
     * Each access calls the reader again, so JSON parsing repeats on every get rather than once.
     */
    override val bytePickupLocation: PickupLocationConfig
        get() = remoteConfigReader.read(
            param = ConfigKeys.PICK_UP_LOCATION,
            PickupLocationConfig::class.java
        ) ?: PickupLocationConfig()

    /**
     * Returns null, not a default, when the parameter is missing, blank or fails to parse.
     */
    override val generalAppConfigs: GeneralAppConfigs?
        get() = remoteConfigReader.read(param = ConfigKeys.GENERAL_APP_CONFIGS, GeneralAppConfigs::class.java)


    override val productLabelsConfig: ProductLabelsConfig
        get() = remoteConfigReader.read(
            param = ConfigKeys.PRODUCT_LABELS_CONFIG,
            ProductLabelsConfig::class.java
        ) ?: ProductLabelsConfig()

    /**
     * Narrows the interface's nullable type to non-null by falling back to B2bConfigs().
     */
    override val b2bConfigs: B2bConfigs
        get() = remoteConfigReader.read(ConfigKeys.B2B_CONFIGS, B2bConfigs::class.java) ?: B2bConfigs()

    override val productVisibilityConfigs: ProductVisibilityConfigs
        get() = remoteConfigReader.read(
            ConfigKeys.PRODUCT_VISIBILITY_CONFIGS,
            ProductVisibilityConfigs::class.java
        ) ?: ProductVisibilityConfigs()

    override val paymentsConfig: OrderPaymentConfigs
        get() = remoteConfigReader.read(
            ConfigKeys.ORDER_PAYMENT_CONFIG,
            OrderPaymentConfigs::class.java
        ) ?: OrderPaymentConfigs()

    override val splashScreenConfigs: SplashScreenConfigs
        get() = remoteConfigReader.read(ConfigKeys.SPLASH_SCREEN_CONFIGS, SplashScreenConfigs::class.java)
            ?: SplashScreenConfigs()
    /**
     * Unlike the other models, the fallback passes explicit values instead of relying on
     * constructor defaults.
     */
    override val otpConfigs: OtpConfigs
        get() = remoteConfigReader.read(ConfigKeys.OTP_CONFIGS, OtpConfigs::class.java) ?: OtpConfigs(
            resend_timer_in_seconds = DEFAULT_TIMER_DURATION_IN_SECONDS,
            resend_count_threshold = DEFAULT_COUNT_THRESHOLD
        )

    override val checkoutConfigs: CheckoutConfigs
        get() = remoteConfigReader.read(ConfigKeys.CHECKOUT_CONFIGS, CheckoutConfigs::class.java) ?: CheckoutConfigs()

    override val appUpdateConfigs: CustomerAppUpdateConfig
        get() = remoteConfigReader.read(ConfigKeys.APP_UPDATE_CONFIG, CustomerAppUpdateConfig::class.java) ?: CustomerAppUpdateConfig()

    override val bulkOrderConfig: BulkOrderConfigs
        get() = remoteConfigReader.read(param = ConfigKeys.BULK_ORDER_CONFIGS, BulkOrderConfigs::class.java) ?: BulkOrderConfigs()

    /**
     * Also narrowed from the nullable interface type; callers going through the interface still
     * have to null-check.
     */
    override val productRatingVisibilityConfig: ProductRatingVisibilityConfigs
        get() = remoteConfigReader.read(ConfigKeys.PRODUCT_RATING_VISIBILITY, ProductRatingVisibilityConfigs::class.java)
            ?: ProductRatingVisibilityConfigs()

    override val customizedSchedulingConfigs: CustomizedSchedulingConfigs
        get() =
            remoteConfigReader.read(
                param = ConfigKeys.CUSTOMIZED_SCHEDULING_CONFIGS,
                CustomizedSchedulingConfigs::class.java
            ) ?: CustomizedSchedulingConfigs()

    /**
     * Same pattern as the others: a missing, blank or malformed byte_pro_configs value yields
     * ByteProConfigs().
     */
    override val byteProConfigs: ByteProConfigs
        get() =
            remoteConfigReader.read(param = ConfigKeys.BYTE_PRO_CONFIGS, ByteProConfigs::class.java) ?: ByteProConfigs()

}
