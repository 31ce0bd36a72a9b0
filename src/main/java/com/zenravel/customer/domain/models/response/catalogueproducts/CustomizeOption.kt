/*
 * One selectable customization of a catalogue product: an id from cust_id, a display name and a
 * price, each nullable.
 */
package com.zenravel.customer.domain.models.response.catalogueproducts

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CustomizeOption(
    @SerialName("cust_id")
    val custId: Int? = null,
    @SerialName("name")
    val name: String? = null,
    @SerialName("price")
    val price: Double? = null
)
