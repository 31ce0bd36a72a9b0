/*
 * Represents a success, loading or error outcome; Loading and Error use Nothing, so they fit any
 * Result type.
 */
package com.zenravel.customer.domain.base

sealed interface Result<out T> {
    data class Success<T>(val data: T) : Result<T>
    data class Loading(val isLoading: Boolean) : Result<Nothing>
    data class Error(val error: String) : Result<Nothing>
}
