/*
 * Holds screen state as a loading flag, an optional error and optional data, with derived flags
 * read from those fields.
 */
package com.zenravel.customer.domain.util

data class UiState<T>(
    val isLoading: Boolean = false,
    val errorState: ByteThrowable? = null,
    var data: T? = null,
) {
    val hasError get() = errorState != null
    val isSuccess get() = data != null
    /**
     * For example, isLoading=true, data=null and errorState=null give true.
     */
    val initialLoad get() = data == null && isLoading && !hasError
}
