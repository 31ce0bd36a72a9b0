/*
 * Empties the cart, then blanks the selected-restaurant region name that AddToCartUseCase stores
 * when items are added.
 */
package com.zenravel.customer.domain.usecase.checkout

import com.zenravel.customer.data.local.datastore.sources.IUserRepository
import com.zenravel.customer.data.repository.checkout.ICheckoutRepository

class ClearCartUseCase(
    private val checkoutRepository: ICheckoutRepository,
    val userRepository: IUserRepository
) {
    suspend operator fun invoke() {
        checkoutRepository.clearCart()
        userRepository.setSelectedRestaurantRegionName("")
    }
}
