/*
 * Throwable that carries an optional status code (0 by default) and a title beside its message.
 */
package com.zenravel.customer.domain.util

class ByteThrowable(
    val status: Int? = 0,
    message: String? = null,
    val errorTitle: String? = null
) : Throwable(message)
