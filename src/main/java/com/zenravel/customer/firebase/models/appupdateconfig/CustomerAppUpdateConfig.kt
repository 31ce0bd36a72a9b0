/*
 * Remote app-update settings read from snake_case keys, except versionCode. Both update flags are
 * false and versionCode is 0 when absent.
 */
package com.zenravel.customer.firebase.models.appupdateconfig

import kotlinx.serialization.Serializable

@Serializable
data class CustomerAppUpdateConfig(
    val is_force_update: Boolean = false,
    val is_optional_update: Boolean = false,
    val versionCode: Int = 0,
    val force_update_dialog_box_text: String = "",
    val optional_update_dialog_box_text: String = ""
)
