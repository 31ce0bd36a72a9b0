/*
 * Wraps one repository cart read in a cold flow that emits the list once per collection;
 * repository failures reach the collector unwrapped.
 */
package com.zenravel.customer.domain.usecase.checkout

import com.zenravel.customer.data.repository.checkout.ICheckoutRepository
import com.zenravel.customer.domain.models.cart.Cart
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetCartDataUseCase(val repository: ICheckoutRepository) {
    operator fun invoke(): Flow<List<Cart>> = flow<List<Cart>> {
        val cartItems = repository.getCartData()
        emit(cartItems)
    }
}
