/*
 * Declares a source that returns the cart's products as a ProductData list.
 */
package com.zenravel.customer.data.local.datastore.sources

import com.zenravel.customer.domain.models.response.catalogueproducts.ProductData

interface ICartLocalSource {

    fun getCartData(): List<ProductData>

}
