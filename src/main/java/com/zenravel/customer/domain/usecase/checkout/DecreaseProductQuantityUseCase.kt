/*
 * Lowers the given cart item's quantity by delegating straight to the checkout repository's
 * removeQuantity.
 */
package com.zenravel.customer.domain.usecase.checkout

import com.zenravel.customer.data.repository.checkout.ICheckoutRepository
import com.zenravel.customer.domain.models.cart.Cart

class DecreaseProductQuantityUseCase(
    val repository: ICheckoutRepository,
) {
    suspend operator fun invoke(data: Cart) {
        repository.removeQuantity(data)
    }
}
