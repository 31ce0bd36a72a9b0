package com.zenravel.customer.domain.models.response

import kotlinx.serialization.Serializable

// The empty "data" object of answers that carry only status and message.
@Serializable
class EmptyData
