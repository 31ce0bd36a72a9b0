/*
 * Extends the envelope with a nullable list payload that starts as an empty list rather than null.
 */
package com.zenravel.customer.data.remote.base.models

import kotlinx.serialization.Serializable

@Serializable
open class BaseListResponse<T> : BaseApiResponse() {
    var data: MutableList<T>? = mutableListOf<T>()
}
