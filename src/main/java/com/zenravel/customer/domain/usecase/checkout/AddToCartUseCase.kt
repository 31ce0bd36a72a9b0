/*
 * Adds an item through the checkout repository unless the cart already holds items from a
 * different storefront, and reports the outcome through optional callbacks. After a successful add
 * with a callback, the selected restaurant's region name is written back to the user repository.
 */
package com.zenravel.customer.domain.usecase.checkout

import com.zenravel.customer.data.local.datastore.sources.IUserRepository
import com.zenravel.customer.data.repository.checkout.ICheckoutRepository
import com.zenravel.customer.domain.models.cart.Cart

class AddToCartUseCase(
    val repository: ICheckoutRepository,
    private val iUserRepository: IUserRepository,
) {
    suspend operator fun invoke(
        cartData: Cart,
        onItemAdded: (() -> Unit)? = null,
        onStorefrontChanged: (() -> Unit)? = null
    ) {
        val activeStoreFrontID = repository.getActiveStoreFrontID()
        // The cart may only hold items from one storefront
        if (activeStoreFrontID != null && activeStoreFrontID != cartData.storeFrontId) {
            onStorefrontChanged?.invoke()
            return
        }
        repository.addToCart(cartData = cartData)
        // The region name is re-stored, and the callback fired, only when the caller passed
        // onItemAdded.
        onItemAdded?.let {
            val regionName = iUserRepository.getSelectedRestaurant().regionName.toString()
            iUserRepository.setSelectedRestaurantRegionName(regionName)
            onItemAdded.invoke()
        }
    }
}
