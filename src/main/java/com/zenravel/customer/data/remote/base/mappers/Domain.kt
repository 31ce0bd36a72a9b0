/*
 * Declares a conversion from any Dto into a domain type T, which may yield null.
 */
package com.zenravel.customer.data.remote.base.mappers

interface Domain<T> {
    fun fromDTO(dto: Dto): T?
}
