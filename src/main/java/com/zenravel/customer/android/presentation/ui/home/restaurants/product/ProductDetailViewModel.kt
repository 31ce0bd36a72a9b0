/*
 * Backs the product detail screen. It holds the chosen purchase quantity and the selected
 * customizations, builds a cart entry from them and passes it to the add-to-cart use case. On
 * creation it starts collecting the locally stored cart and logs a page visit. Quantity changes
 * and adds are reported to analytics for the product held in productData, which addItemToCart
 * overwrites with the product it receives. The screen sets UI events through performUiEvent and
 * reads them from uiEvent.
 */
package com.zenravel.customer.android.presentation.ui.home.restaurants.product

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.zenravel.customer.android.base.viewmodels.base.BaseViewModel
import com.zenravel.customer.data.local.cart.CartManager
import com.zenravel.customer.data.local.datastore.sources.IUserRepository
import com.zenravel.customer.domain.models.cart.Cart
import com.zenravel.customer.domain.models.cart.Customization
import com.zenravel.customer.domain.models.response.catalogueproducts.CustomizeOption
import com.zenravel.customer.domain.models.response.catalogueproducts.ProductData
import com.zenravel.customer.domain.usecase.checkout.AddToCartUseCase
import com.zenravel.customer.domain.usecase.checkout.GetCartDataFromLocalStorageUseCase
import com.zenravel.customer.firebase.analytics.AnalyticsController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ProductDetailViewModel(
    private val addToCartUseCase: AddToCartUseCase,
    private val userRepository: IUserRepository,
    private val cartManager: CartManager,
    private val getCartDataFromLocalStorageUseCase: GetCartDataFromLocalStorageUseCase,
    private val analyticsController: AnalyticsController,
) : BaseViewModel() {

    /**
     * Purchase quantity, starting at 1. addBuyItemsCount and removeBuyItemsCount keep it between 1
     * and 100.
     */
    private val _buyItemsCount = mutableStateOf(1)
    val buyItemsCount: MutableState<Int> = _buyItemsCount

    /**
     * Holds a single default Cart until the first emission collected by loadCartData replaces it.
     */
    internal val _cartData: MutableStateFlow<List<Cart>> = MutableStateFlow(mutableListOf(Cart()))
    val cartData: StateFlow<List<Cart>> = _cartData.asStateFlow()

    /**
     * Seeded from the repository at construction. addItemToCart later replaces it, and the
     * analytics logging methods read it.
     */
    private val _productData: MutableStateFlow<ProductData> = MutableStateFlow(userRepository.getProductData())
    val productData: StateFlow<ProductData> = _productData.asStateFlow()

    /**
     * addCustomization and removeCustomization change the list inside in place, so those changes
     * do not emit a new value to collectors.
     */
    internal val customizationList: MutableStateFlow<MutableList<Customization>> =
        MutableStateFlow(mutableListOf())

    /**
     * Starts as null, meaning no event has been set.
     */
    private val _uiEvent: MutableStateFlow<ProductUIEvents?> = MutableStateFlow(null)
    val uiEvent: StateFlow<ProductUIEvents?> get() = _uiEvent


    init {
        loadCartData()
        logProductPageVisitedEvent()
    }

    fun performUiEvent(uiEvent: ProductUIEvents?) {
        _uiEvent.value = uiEvent
    }

    private fun logProductPageVisitedEvent() {
        val productDataFromApi = userRepository.getProductData()
        analyticsController.logProductPageVisited(productDataFromApi)
    }

    fun clearCart() {
        viewModelScope.launch {
            cartManager.clearCart()
        }
    }

    private fun loadCartData() {
        viewModelScope.launch {
            // collectLatest drops work on an older emission when a newer one arrives, so _cartData
            // tracks the latest stored cart.
            getCartDataFromLocalStorageUseCase.invoke().collectLatest {
                // Keep only cart entries that still have a positive quantity
                _cartData.value = it.filter { cart -> cart.quantity ?: 0 > 0 }.toMutableList()
            }
        }
    }

    fun getProductData() = userRepository.getProductData()

    fun addItemToCart(productData: ProductData, onItemAdded: (Boolean) -> Unit) {
        _productData.value = productData

        viewModelScope.launch {

            // Quantity and customizations are read when the coroutine runs. Both unitPrice and
            // totalPrice take the product price, and the unnamed 0 fills the fourth positional
            // parameter.
            val cart = Cart(
                customizations = customizationList.value,
                productId = productData.productId,
                quantity = buyItemsCount.value,
                0,
                unitPrice = productData.price,
                totalPrice = productData.price,
                productName = productData.name.toString(),
                storeFrontId = productData.storeFrontId,
                storeFrontName = productData.storeFrontName,
                storeFrontBannerImage = productData.storeFrontBannerImage,
                // Minimum order depends on whether pickup or delivery is selected
                minimumOrderValue = if (userRepository.getIsPickupModeSelected()) {
                    userRepository.getSelectedRestaurant().minimumSelfPickupAmount ?: 0
                } else {
                    userRepository.getSelectedRestaurant().merchantMinimumOrder ?: 0
                }

            )

            // The caller's callback gets false when the use case reports a storefront change and
            // true when the item was added. Only the true path logs an add-to-cart event.
            addToCartUseCase.invoke(
                cart,
                onStorefrontChanged = {
                    onItemAdded.invoke(false)
                },
                onItemAdded = {
                    onItemAdded.invoke(true)
                    logAddProductToCartEvent()
                }
            )
        }
    }

    internal fun logAddProductToCartEvent() {
        analyticsController.logAddToCart(_productData.value)
    }

    private fun logRemoveProductToCartEvent() {
        analyticsController.logSubtractFromCart(_productData.value)
    }

    fun removeBuyItemsCount() {
        // The quantity never drops below 1, so from 1 a call does nothing. Each decrement logs a
        // subtract-from-cart event.
        if (_buyItemsCount.value > 1) {
            _buyItemsCount.value -= 1
            logRemoveProductToCartEvent()
        }
    }

    fun addCustomization(customizeOption: CustomizeOption?) {
        customizeOption?.let {
            // Each option becomes a Customization with quantity 1 and its price as both unit and
            // total price.
            customizationList.value.add(
                Customization(custId = it.custId, name = it.name, quantity = 1, totalPrice = it.price, unitPrice = it.price)
            )
        }
    }

    fun removeCustomization(customizeOption: CustomizeOption?) {
        customizeOption?.let {
            // Removal builds the same Customization from the option again, so it finds the earlier
            // entry only if Customization equality compares these fields.
            customizationList.value.remove(
                Customization(custId = it.custId, name = it.name, quantity = 1, totalPrice = it.price, unitPrice = it.price)
            )
        }
    }

    fun addBuyItemsCount() {
        // Caps the quantity at 100, and each increment logs an add-to-cart event.
        if (_buyItemsCount.value < 100) {
            _buyItemsCount.value += 1
            logAddProductToCartEvent()
        }
    }
}
