/*
 * Extends the envelope with a single non-null payload, and reading data before it is assigned
 * throws UninitializedPropertyAccessException.
 */
package com.zenravel.customer.data.remote.base.models

import kotlinx.serialization.Serializable

@Serializable
open class BaseObjectResponse<T : Any> : BaseApiResponse() {
    lateinit var data: T
}
