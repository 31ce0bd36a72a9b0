package com.zenravel.customer.domain.util

data class UiState<T>(
    val loading: Boolean = false,
    val exception: ByteThrowable? = null,
    var data: T? = null,
) {
    val hasError get() = exception != null
    val isSuccess get() = data != null
    val initialLoad get() = data == null && loading && !hasError
}
