/*
 * Element type of the active payment methods list. It has no properties, so it keeps none of an
 * entry's fields.
 */
package com.zenravel.customer.data.remote.microservices.models.responsedtos

import kotlinx.serialization.Serializable

@Serializable
class PaymentsMethodsResponse
