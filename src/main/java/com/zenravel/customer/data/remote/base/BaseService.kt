/*
 * Gives every remote service one shared Json setup. It ignores unknown keys, accepts loose syntax,
 * falls back to defaults on invalid values, writes default values and leaves null properties out.
 */
package com.zenravel.customer.data.remote.base

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json

abstract class BaseService {
    @OptIn(ExperimentalSerializationApi::class)
    protected val json = Json {
        ignoreUnknownKeys = true
        isLenient = true
        coerceInputValues = true
        encodeDefaults = true
        explicitNulls = false
    }
}
