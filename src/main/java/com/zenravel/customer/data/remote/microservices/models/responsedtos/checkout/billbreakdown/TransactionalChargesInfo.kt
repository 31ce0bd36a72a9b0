package com.zenravel.customer.data.remote.microservices.models.responsedtos.checkout.billbreakdown

import kotlinx.serialization.Serializable

// TRANSACTIONAL_CHARGES_INFO of a bill breakdown; the app reads none of its fields.
@Serializable
class TransactionalChargesInfo
