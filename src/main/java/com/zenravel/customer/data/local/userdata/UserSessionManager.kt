package com.zenravel.customer.data.local.userdata

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zenravel.customer.data.local.datastore.DataStore
import com.zenravel.customer.data.local.datastore.sources.IUserRepository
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.lang.reflect.Type

/**
 * The signed-in user's session and choices, kept in the app's DataStore (Byte_2.0.preferences_pb)
 * so that they survive a restart. Objects are stored as JSON strings.
 */
class UserSessionManager : IUserRepository, KoinComponent {

    /**
     * The DataStore is resolved through Koin on first use, not when this object is built.
     */
    private val dataStore: DataStore by inject()
    private val gson = Gson()

    /**
     * runBlocking holds the calling thread until the DataStore read has finished.
     */
    private fun readString(key: String): String? = runBlocking { dataStore.getString(key) }

    private fun writeString(key: String, value: String) = runBlocking { dataStore.putString(key, value) }

    /**
     * This returns null when the key is absent. Malformed JSON makes Gson throw instead of falling
     * back to the caller's default.
     */
    private fun <T> readObject(key: String, type: Type): T? =
        readString(key)?.let { gson.fromJson<T>(it, type) }

    /**
     * A null value removes the key, so later reads return the default instead of a stored "null".
     */
    private fun writeObject(key: String, value: Any?) {
        if (value == null) runBlocking { dataStore.removeString(key) } else writeString(key, gson.toJson(value))
    }

    /**
     * The TypeToken keeps the generic argument. Without it, a List would come back holding Gson
     * maps in place of the typed elements.
     */
    private inline fun <reified T> typeOf(): Type = object : TypeToken<T>() {}.type

    // DataStore runs an edit in its caller's context while it holds its write lock, so an edit
    // started on the main thread would block the main thread's runBlocking writes for good
    private suspend fun <T> io(block: suspend () -> T): T = withContext(Dispatchers.IO) { block() }

    /**
     * When no user is stored, this returns a fresh User() and never null.
     */
    override fun getUserData(): User = readObject(USER_DATA, User::class.java) ?: User()

    override fun setCurrentUser(data: User) = saveUserData(data)

    override fun saveUserData(user: User) = writeObject(USER_DATA, user)

    override fun clearUserData() {
        runBlocking { dataStore.removeString(USER_DATA) }
    }

    override fun saveAccessToken(token: String) = writeString(ACCESS_TOKEN, token)

    /**
     * When no access token is stored, this returns an empty string.
     */
    override suspend fun getAccessToken(): String = io { dataStore.getString(ACCESS_TOKEN).orEmpty() }

    override suspend fun updateCart(cartList: CartList) = io { dataStore.putString(CART, gson.toJson(cartList)) }

    override suspend fun clearCart() = io { dataStore.removeString(CART) }

    /**
     * A missing cart reads as an empty CartList.
     */
    override suspend fun getCartData(): CartList =
        io { dataStore.getString(CART) }?.let { gson.fromJson(it, CartList::class.java) } ?: CartList()

    /**
     * Any entry with the same productId is removed first, so each product is listed once and the
     * newest copy goes last.
     */
    override suspend fun addProductToFavourites(favouriteProduct: FavouriteProduct) {
        val favourites = getFavProductsByVRList()
        favourites.favouriteProductList.removeAll { it.productId == favouriteProduct.productId }
        favourites.favouriteProductList.add(favouriteProduct)
        io { dataStore.putString(FAVOURITES, gson.toJson(favourites)) }
    }

    /**
     * Every entry with this productId is removed. When there is none, the same list is written
     * back unchanged.
     */
    override suspend fun removeProductFromFavourites(favouriteProduct: FavouriteProduct) {
        val favourites = getFavProductsByVRList()
        favourites.favouriteProductList.removeAll { it.productId == favouriteProduct.productId }
        io { dataStore.putString(FAVOURITES, gson.toJson(favourites)) }
    }

    override suspend fun clearFavourites() = io { dataStore.removeString(FAVOURITES) }

    override suspend fun getFavProductsByVRList(): FavouriteProductList =
        io { dataStore.getString(FAVOURITES) }?.let { gson.fromJson(it, FavouriteProductList::class.java) }
            ?: FavouriteProductList()

    override var selectedAddress: SavedLocation
        get() = readObject(SELECTED_ADDRESS, SavedLocation::class.java) ?: SavedLocation()
        set(value) = writeObject(SELECTED_ADDRESS, value)

    override fun getSelectedRestaurant(): StoreFrontData =
        readObject(SELECTED_RESTAURANT, StoreFrontData::class.java) ?: StoreFrontData()

    override fun setSelectedRestaurant(storeFrontData: StoreFrontData) =
        writeObject(SELECTED_RESTAURANT, storeFrontData)

    override fun getProductData(): ProductData =
        readObject(PRODUCT_DATA, ProductData::class.java) ?: ProductData()

    override fun setProductData(productData: ProductData) = writeObject(PRODUCT_DATA, productData)

    override fun getCatalogueItems(): List<CatalogueItems> =
        readObject(CATALOGUE_ITEMS, typeOf<List<CatalogueItems>>()) ?: emptyList()

    override fun setCatalogueItems(catalogueItems: List<CatalogueItems>) =
        writeObject(CATALOGUE_ITEMS, catalogueItems)

    override var pastOrderData: List<OrderData>
        get() = readObject(PAST_ORDER_DATA, typeOf<List<OrderData>>()) ?: emptyList()
        set(value) = writeObject(PAST_ORDER_DATA, value)

    override fun getPromos(): List<Promos> = readObject(PROMOS, typeOf<List<Promos>>()) ?: emptyList()

    /**
     * Passing null clears the key, so getPromos then returns an empty list.
     */
    override fun setPromos(promos: List<Promos>?) = writeObject(PROMOS, promos)

    override fun getAppConfiguration(): AppConfigurationData =
        readObject(APP_CONFIGURATION, AppConfigurationData::class.java) ?: AppConfigurationData()

    override fun setAppConfiguration(appConfiguration: AppConfigurationData) =
        writeObject(APP_CONFIGURATION, appConfiguration)

    /**
     * When the flag is absent, it reads as false.
     */
    override fun getIsPickupModeSelected(): Boolean =
        runBlocking { dataStore.getBoolean(PICKUP_MODE) } ?: false

    override fun saveIsPickupModeSelected(isSelected: Boolean) {
        runBlocking { dataStore.putBoolean(PICKUP_MODE, isSelected) }
    }

    override fun getDeviceToken(): String = readString(DEVICE_TOKEN).orEmpty()

    override fun saveDeviceToken(token: String) = writeString(DEVICE_TOKEN, token)

    override fun saveBusinessAccountModeActiveStatus(isBusiness: Boolean) {
        runBlocking { dataStore.putBoolean(BUSINESS_MODE, isBusiness) }
    }

    override suspend fun getBusinessAccountModeActiveStatus(): Boolean =
        io { dataStore.getBoolean(BUSINESS_MODE) } ?: false

    override suspend fun addByteProPackageToCart(byteProReward: ByteProReward) =
        io { dataStore.putString(BYTE_PRO_PACKAGE, gson.toJson(byteProReward)) }

    /**
     * This returns null when no package has been added.
     */
    override suspend fun getByteProPackageFromCart(): ByteProReward? =
        io { dataStore.getString(BYTE_PRO_PACKAGE) }?.let { gson.fromJson(it, ByteProReward::class.java) }

    override suspend fun clearByteProPackageFromCart() = io { dataStore.removeString(BYTE_PRO_PACKAGE) }

    // A business user whose business mode is on
    override suspend fun getIsBusinessAccountActive(): Boolean =
        getUserData().vendorDetails?.businessUser == true && getBusinessAccountModeActiveStatus()

    override suspend fun setSelectedRestaurantRegionName(regionName: String) =
        io { dataStore.putString(RESTAURANT_REGION_NAME, regionName) }

    override suspend fun getSelectedRestaurantRegionName(): String =
        io { dataStore.getString(RESTAURANT_REGION_NAME) }.orEmpty()

    /**
     * These strings are the stored keys. Renaming one leaves any data saved under the old key
     * unreachable.
     */
    private companion object {
        const val USER_DATA = "user_data"
        const val ACCESS_TOKEN = "access_token"
        const val DEVICE_TOKEN = "device_token"
        const val APP_CONFIGURATION = "app_configuration"
        const val SELECTED_ADDRESS = "selected_address"
        const val SELECTED_RESTAURANT = "selected_restaurant"
        const val PRODUCT_DATA = "product_data"
        const val CATALOGUE_ITEMS = "catalogue_items"
        const val PAST_ORDER_DATA = "past_order_data"
        const val PROMOS = "promos"
        const val PICKUP_MODE = "is_pickup_mode_selected"
        const val BUSINESS_MODE = "is_business_account_mode_active"
        const val CART = "cart"
        const val FAVOURITES = "favourite_products"
        const val BYTE_PRO_PACKAGE = "byte_pro_package"
        const val RESTAURANT_REGION_NAME = "selected_restaurant_region_name"
    }
}
