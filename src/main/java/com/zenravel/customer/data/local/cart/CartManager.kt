package com.zenravel.customer.data.local.cart

import com.zenravel.customer.data.local.datastore.sources.IUserRepository
import com.zenravel.customer.domain.models.cart.Cart
import com.zenravel.customer.domain.models.cart.CartList

/**
 * The cart in memory; every change is saved through [IUserRepository.updateCart].
 * A line is one product with one set of customizations. A line brought down to quantity 0 stays
 * until the next product is added (so checkout can put it back) but is not part of the cart.
 */
class CartManager(private val userRepository: IUserRepository) {

    private val cartItems = mutableListOf<Cart>()

    // The storefront the cart belongs to; null while the cart is empty
    var activeStoreFrontId: Int? = null

    fun initializeCartData(cartData: List<Cart>) {
        cartItems.clear()
        cartItems.addAll(cartData)
    }

    fun getCartData(): List<Cart> = cartItems.filter { (it.quantity ?: 0) > 0 }

    suspend fun addToCart(cartData: Cart) {
        cartItems.removeAll { (it.quantity ?: 0) <= 0 }
        val index = indexOf(cartData)
        if (index >= 0) {
            val line = cartItems[index]
            cartItems[index] = line.copy(quantity = (line.quantity ?: 0) + (cartData.quantity ?: 0))
        } else {
            cartItems.add(cartData.copy())
        }
        activeStoreFrontId = cartData.storeFrontId
        save()
    }

    suspend fun addQuantity(cartData: Cart) {
        val index = indexOf(cartData)
        if (index < 0) return
        val line = cartItems[index]
        cartItems[index] = line.copy(quantity = (line.quantity ?: 0) + 1)
        activeStoreFrontId = line.storeFrontId
        save()
    }

    suspend fun removeQuantity(cartData: Cart) {
        val index = indexOf(cartData)
        if (index < 0) return
        val line = cartItems[index]
        cartItems[index] = line.copy(quantity = maxOf((line.quantity ?: 0) - 1, 0))
        if (getCartData().isEmpty()) activeStoreFrontId = null
        save()
    }

    suspend fun clearCart() {
        cartItems.clear()
        activeStoreFrontId = null
        userRepository.clearCart()
    }

    private fun indexOf(cartData: Cart): Int = cartItems.indexOfFirst {
        it.productId == cartData.productId && customizationIds(it) == customizationIds(cartData)
    }

    private fun customizationIds(cart: Cart) = cart.customizations.map { it.custId }.sortedBy { it ?: 0 }

    private suspend fun save() = userRepository.updateCart(CartList(getCartData()))
}
