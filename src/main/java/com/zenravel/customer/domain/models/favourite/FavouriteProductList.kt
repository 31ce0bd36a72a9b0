/*
 * Wraps a mutable list of favourite products, which is empty by default.
 */
package com.zenravel.customer.domain.models.favourite

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class FavouriteProductList(
    val favouriteProductList: ArrayList<FavouriteProduct> = arrayListOf()
)
