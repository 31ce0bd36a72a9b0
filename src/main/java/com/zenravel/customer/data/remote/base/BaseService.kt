package com.zenravel.customer.data.remote.base

import kotlinx.serialization.json.Json

abstract class BaseService {
    protected val json = Json {
        ignoreUnknownKeys = true
        isLenient = true
        coerceInputValues = true
        encodeDefaults = true
        explicitNulls = false
    }
}
