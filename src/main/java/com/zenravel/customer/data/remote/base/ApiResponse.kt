/*
 * Models an API result as typed data with a status, or as an error string.
 */
package com.zenravel.customer.data.remote.base

import kotlinx.serialization.Serializable

sealed class ApiResponse<out T> {
    @Serializable
    data class Success<T>(var data: T, var status: Int = 200) : ApiResponse<T>()
    data class Error(var error: String) : ApiResponse<Nothing>()
}
