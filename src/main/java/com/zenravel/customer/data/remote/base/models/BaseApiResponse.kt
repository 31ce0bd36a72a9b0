/*
 * Serializable response envelope carrying a status code and message, with status defaulting to 400
 * when decoding finds no value.
 */
package com.zenravel.customer.data.remote.base.models

import kotlinx.serialization.Serializable

@Serializable
open class BaseApiResponse {
    val status: Int = 400
    val message: String = ""
}
