/*
 * Emits the cart once as a cold flow, preferring the in-memory cart held by cartManager and
 * otherwise loading the stored user cart and seeding cartManager with it.
 */
package com.zenravel.customer.domain.usecase.checkout

import com.zenravel.customer.data.local.cart.CartManager
import com.zenravel.customer.data.local.datastore.sources.IUserRepository
import com.zenravel.customer.domain.models.cart.Cart
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetCartDataFromLocalStorageUseCase(val iUserRepository: IUserRepository,private val cartManager: CartManager) {
    operator fun invoke(): Flow<List<Cart>> = flow<List<Cart>>{
        if(cartManager.getCartData().isNotEmpty()) {
            val cartData = cartManager.getCartData()
            emit(cartData)
        }
        else {
            val cartData = iUserRepository.getCartData()?.cart.orEmpty()
            // The active storefront comes from the first cart, so an empty stored cart sets it to
            // null.
            cartManager.activeStoreFrontId = cartData.firstOrNull()?.storeFrontId
            cartManager.initializeCartData(cartData)
            emit(cartData)
        }
    }
}
