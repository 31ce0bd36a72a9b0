/*
 * Loads the user's filtered favourite products and the local cart into two state flows, and both
 * loads start from init. getFavRestaurants turns on loading and clears the current list. It then
 * replaces the list with each emission of the favourites use case. Removing a favourite calls the
 * remove use case first and then blanks the matching entries locally. getTotalCartValue reads
 * whatever cart snapshot the collector last stored.
 */
package com.zenravel.customer.android.presentation.ui.home.restaurants.favourites

import androidx.lifecycle.viewModelScope
import com.zenravel.customer.android.base.viewmodels.base.BaseViewModel
import com.zenravel.customer.data.local.datastore.sources.IUserRepository
import com.zenravel.customer.domain.models.cart.Cart
import com.zenravel.customer.domain.models.favourite.FavouriteProduct
import com.zenravel.customer.domain.models.response.catalogueproducts.ProductData
import com.zenravel.customer.domain.usecase.GetFilteredFavProductsUseCase
import com.zenravel.customer.domain.usecase.RemoveProductFromFavourite
import com.zenravel.customer.domain.usecase.checkout.GetCartDataFromLocalStorageUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class FavouritesRestaurantsViewModel(
    private val getFilteredFavProductsUseCase: GetFilteredFavProductsUseCase,
    private val userRepository: IUserRepository,
    private val removeProductFromFavourite: RemoveProductFromFavourite,
    private val getCartDataFromLocalStorageUseCase: GetCartDataFromLocalStorageUseCase
) : BaseViewModel(),
    IFavouritesRestaurants {

    /**
     * Starts with one blank ProductData, so before the first load the list has one entry rather
     * than none.
     */
    private val _filterFavProduct = MutableStateFlow<MutableList<ProductData>>(mutableListOf(ProductData()))
    val filterFavProduct: StateFlow<MutableList<ProductData>> = _filterFavProduct.asStateFlow()

    /**
     * Likewise starts with one default Cart until local storage emits.
     */
    private val _cartData = MutableStateFlow<List<Cart>>(mutableListOf(Cart()))
    val cartData = _cartData.asStateFlow()

    init {
        getFavRestaurants()
        getCartData()
    }

    fun getCartData() {

        // keep only cart entries that still have a positive quantity
        viewModelScope.launch {
            getCartDataFromLocalStorageUseCase.invoke().collectLatest {
                // A null quantity counts as 0, so it is dropped too; collectLatest drops
                // unfinished work for an older emission when a newer one arrives.
                _cartData.value = it.filter { (it.quantity ?: 0) > 0 }.toMutableList()
            }
        }

    }

    fun setProductData(productData: ProductData) {
        userRepository.setProductData(productData)
    }

    fun removeProductFromFavourite(product: ProductData, catalogueId: Int?) {
        viewModelScope.launch {

            // The storefront id comes from the product, while the user id, name and logo come from
            // the currently selected restaurant.
            removeProductFromFavourite.invoke(
                FavouriteProduct(
                    product.storeFrontId,
                    catalogueId,
                    userRepository.getSelectedRestaurant().storefrontUserId,
                    userRepository.getSelectedRestaurant().storeName,
                    userRepository.getSelectedRestaurant().logo,
                    product.productId
                )
            )
            // Each entry equal to product becomes a blank ProductData, so length and positions are
            // kept; for example, [A, B, C] with B removed gives [A, blank, C].
            val updated = _filterFavProduct.value.map {
                if (it == product) {
                    ProductData()
                } else
                    it
            }
            _filterFavProduct.update {
                updated.toMutableList()
            }

        }
        // Runs right after the coroutine is launched, not after the remove call returns.
        setSuccessMessage("Product is removed from favourites")
    }

    override fun getFavRestaurants() {
        setLoading(true)
        // Empties the list in place; the reference is unchanged, so this step alone does not make
        // the flow emit.
        _filterFavProduct.value.clear()
        viewModelScope.launch {
            getFilteredFavProductsUseCase.invoke().collect {
                setLoading(false)
                _filterFavProduct.value = it.value
            }
        }
    }

    /**
     * Sums each cart entry's total including customisations; an empty cart gives 0.0, and entries
     * of 4.5 and 3.0 give 7.5.
     */
    fun getTotalCartValue(): Double {
        var value = 0.0
        _cartData.value.forEach {
            value += it.getTotalPriceIncludingCustomizationsCost()
        }
        return value
    }


}
