/*
 * Declares the contract for locally held session state: the user and tokens, the cart and
 * favourites, current selections, cached catalogue, order and promo data, and app settings.
 * Members that touch the cart, favourites, token reads, business-status reads and region name
 * suspend, so they must be called from a coroutine. The rest are plain calls.
 */
package com.zenravel.customer.data.local.datastore.sources

import com.zenravel.customer.data.remote.microservices.models.responsedtos.checkout.billbreakdown.Promos
import com.zenravel.customer.domain.mappers.bytepro.ByteProReward
import com.zenravel.customer.domain.models.cart.CartList
import com.zenravel.customer.domain.models.favourite.FavouriteProduct
import com.zenravel.customer.domain.models.favourite.FavouriteProductList
import com.zenravel.customer.domain.models.response.appconfiguration.AppConfigurationData
import com.zenravel.customer.domain.models.response.catalogue.CatalogueItems
import com.zenravel.customer.domain.models.response.catalogueproducts.ProductData
import com.zenravel.customer.domain.models.response.location.SavedLocation
import com.zenravel.customer.domain.models.response.orders.past.orderdetails.OrderData
import com.zenravel.customer.domain.models.response.storefront.StoreFrontData
import com.zenravel.customer.domain.models.response.userdata.User

interface IUserRepository {

    fun getUserData(): User

    fun setCurrentUser(data: User)

    fun clearUserData()

    fun saveUserData(user: User)

    /**
     * Writing the token is a plain call, but reading it back through getAccessToken suspends.
     */
    fun saveAccessToken(token: String)

    suspend fun getAccessToken(): String

    /**
     * Cart writes and reads deal in the whole CartList rather than single items.
     */
    suspend fun updateCart(cartList: CartList)

    suspend fun clearCart()

    suspend fun getCartData(): CartList

    /**
     * Favourites are added and removed one FavouriteProduct at a time, but getFavProductsByVRList
     * returns them together as a FavouriteProductList.
     */
    suspend fun addProductToFavourites(favouriteProduct: FavouriteProduct)

    suspend fun removeProductFromFavourites(favouriteProduct: FavouriteProduct)

    suspend fun clearFavourites()

    suspend fun getFavProductsByVRList(): FavouriteProductList

    /**
     * This is a mutable property rather than a getter and setter pair. Its non-null type means
     * readers always expect a SavedLocation.
     */
    var selectedAddress: SavedLocation

    fun getSelectedRestaurant(): StoreFrontData

    fun setSelectedRestaurant(storeFrontData: StoreFrontData)

    fun getProductData(): ProductData

    fun setProductData(productData: ProductData)

    fun getCatalogueItems(): List<CatalogueItems>

    fun setCatalogueItems(catalogueItems: List<CatalogueItems>)

    var pastOrderData: List<OrderData>

    fun getPromos(): List<Promos>

    /**
     * This setter takes a nullable list, while getPromos returns a non-null one.
     */
    fun setPromos(promos: List<Promos>?)

    fun getAppConfiguration(): AppConfigurationData

    fun setAppConfiguration(appConfiguration: AppConfigurationData)

    fun getIsPickupModeSelected(): Boolean

    fun saveIsPickupModeSelected(isSelected: Boolean)


    fun getDeviceToken(): String

    fun saveDeviceToken(token: String)

    /**
     * Saving the business flag is a plain call, but both business-status readers below suspend.
     */
    fun saveBusinessAccountModeActiveStatus(isBusiness: Boolean)

    suspend fun getBusinessAccountModeActiveStatus(): Boolean

    suspend fun addByteProPackageToCart(byteProReward: ByteProReward)

    /**
     * The result is nullable, so callers must handle the case where no ByteProReward comes back.
     */
    suspend fun getByteProPackageFromCart(): ByteProReward?

    suspend fun clearByteProPackageFromCart()

    suspend fun getIsBusinessAccountActive(): Boolean

    /**
     * Unlike setSelectedRestaurant, both region-name calls suspend.
     */
    suspend fun setSelectedRestaurantRegionName(regionName: String)

    suspend fun getSelectedRestaurantRegionName(): String

}
