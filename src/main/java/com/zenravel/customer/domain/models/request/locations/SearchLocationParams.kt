/*
 * Groups five string values for a location search into one immutable data class.
 */
package com.zenravel.customer.domain.models.request.locations

data class SearchLocationParams(
    val input: String,
    val channel: String,
    val location: String,
    val radius: String,
    val key: String
)
