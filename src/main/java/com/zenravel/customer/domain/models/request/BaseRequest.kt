/*
 * Holds the fields shared by outgoing requests as an open, kotlinx-serializable class that request
 * types can extend. Every property is a mutable var that callers set after construction, and each
 * one is written under the snake_case key named in its @SerialName.
 */
package com.zenravel.customer.domain.models.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
open class BaseRequest
{
    @SerialName("app_type")
    var appType: String? = null
    /** app version  */
    @SerialName("app_version")
    var appVersion: String? = null
    @SerialName("device_token")
    var deviceToken: String? = null
    // Unlike most fields here, this is a non-null Int defaulting to 0, so it always holds a
    // number.
    @SerialName("dual_user_key")
    var dualUserKey = 0
    // The demo flag is kept as a nullable Int, not a Boolean.
    @SerialName("is_demo_app")
    var demoApp: Int? = null
    /** this is the marketplace's reference id  */
    @SerialName("marketplace_reference_id")
    var marketplaceReferenceId: String? = null
    @SerialName("reference_id")
    var referenceId: String? = null
    @SerialName("user_id")
    var userId: Int? = null
    @SerialName("vendor_id")
    var vendorId: Int? = null
    /** yelo app type  */
    @SerialName("yelo_app_type")
    var yeloAppType = 2
    @SerialName("marketplace_user_id")
    var marketPlaceUserId: Int? = null
    /** app's access token  */
    @SerialName("app_access_token")
    var appAccessToken: String? = null
    @SerialName("access_token")
    var accessToken: String? = null
    @SerialName("form_id")
    var formId: Int? = null
    /** time zone  */
    @SerialName("time_zone")
    var timeZone: String? = null
    /** language  */
    @SerialName("language")
    var language: String? = null

}
