package com.zenravel.customer.domain.util

class ByteThrowable(
    val errorCode: Int? = 0,
    val errorMessage: String? = null,
    val errorTitle: String? = null
) : Throwable(errorMessage)
