package com.zenravel.customer.domain.basemodel

import kotlinx.serialization.Serializable

// The payload of a BaseModel answer; nothing reads its fields.
@Serializable
class Data
