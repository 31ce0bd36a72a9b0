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

    val userData: User?

    fun setCurrentUser(data: User)

    fun clearUserData()

    fun saveUserData(user: User)

    fun saveAccessToken(token: String)

    suspend fun getAccessToken(): String

    suspend fun updateCart(cartList: CartList)

    suspend fun clearCart()

    suspend fun getCartData(): CartList

    suspend fun addProductToFavourites(favouriteProduct: FavouriteProduct)

    suspend fun removeProductFromFavourites(favouriteProduct: FavouriteProduct)

    suspend fun clearFavourites()

    suspend fun getFavProductsByVRList(): FavouriteProductList

    var selectedAddress: SavedLocation?

    var selectedRestaurant: StoreFrontData?

    var productData: ProductData?

    var catalogueItems: List<CatalogueItems>?

    var pastOrderData: List<OrderData>?

    var promos: List<Promos>?

    var appConfiguration: AppConfigurationData?

    fun getIsPickupModeSelected(): Boolean

    fun saveIsPickupModeSelected(isSelected: Boolean)


    val deviceToken: String?

    fun saveDeviceToken(token: String)

    fun saveBusinessAccountModeActiveStatus(isBusiness: Boolean)

    suspend fun getBusinessAccountModeActiveStatus(): Boolean

    suspend fun addByteProPackageToCart(byteProReward: ByteProReward)

    suspend fun getByteProPackageFromCart(): ByteProReward

    suspend fun clearByteProPackageFromCart()

    suspend fun getIsBusinessAccountActive(): Boolean

    suspend fun setSelectedRestaurantRegionName(regionName: String)

    suspend fun getSelectedRestaurantRegionName(): String

}
