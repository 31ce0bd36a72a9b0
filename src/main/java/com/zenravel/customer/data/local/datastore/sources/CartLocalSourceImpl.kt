/*
 * Hands callers of ICartLocalSource the lines CartManager reports, which are only those with a
 * quantity above zero, each turned into a product record.
 */
package com.zenravel.customer.data.local.datastore.sources

import com.zenravel.customer.data.local.cart.CartManager
import com.zenravel.customer.domain.models.response.catalogueproducts.ProductData
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

// The cart's lines as the products they hold
object CartLocalSourceImpl : ICartLocalSource, KoinComponent {

    /**
     * Resolved from Koin on first use, so a CartManager must be registered before getCartData
     * runs.
     */
    private val cartManager: CartManager by inject()

    /**
     * Only the id, name, price and storefront fields carry over. Quantity and customizations are
     * dropped, and a missing unit price becomes 0.0.
     */
    override fun getCartData(): List<ProductData> = cartManager.getCartData().map { cart ->
        ProductData(
            productId = cart.productId,
            name = cart.productName,
            price = cart.unitPrice ?: 0.0,
            storeFrontId = cart.storeFrontId,
            storeFrontName = cart.storeFrontName,
            storeFrontBannerImage = cart.storeFrontBannerImage
        )
    }
}
