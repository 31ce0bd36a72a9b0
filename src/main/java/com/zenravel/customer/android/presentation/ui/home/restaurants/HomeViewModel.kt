/*
 * Keeps the home screen's state in StateFlows, each exposed read-only over a mutable backing flow.
 * Most backing flows are internal rather than private, so code in the module, such as the
 * collector objects handed this view model, can reach them. Construction logs the visit and starts
 * loading the B2B and reward configs. When pickup mode is on or a delivery address was chosen, it
 * also restores the stored address; then it fetches the saved locations. Choosing an address
 * stores it under the current mode, persists it and restarts the storefront and banner loads. Each
 * restart cancels the previous job, so only the latest address's requests keep running. Navigation
 * is requested through uiEvent, which holds only the latest HomeUIEvents value.
 */
package com.zenravel.customer.android.presentation.ui.home.restaurants

import android.location.Location
import androidx.lifecycle.viewModelScope
import com.zenravel.customer.android.base.viewmodels.base.BaseViewModel
import com.zenravel.customer.android.presentation.utils.LocationUtils
import com.zenravel.customer.data.local.cart.CartManager
import com.zenravel.customer.data.local.datastore.sources.IUserRepository
import com.zenravel.customer.data.repository.firebase.IRemoteConfigRepository
import com.zenravel.customer.domain.mappers.bytepro.ByteProReward
import com.zenravel.customer.domain.models.cart.Cart
import com.zenravel.customer.domain.models.request.banner.BannersRequest
import com.zenravel.customer.domain.models.request.storefronts.StoreFrontsRequest
import com.zenravel.customer.domain.models.response.banner.BannerData
import com.zenravel.customer.domain.models.response.banner.BannerResponse
import com.zenravel.customer.domain.models.response.location.GetSavedLocationResponse
import com.zenravel.customer.domain.models.response.location.SavedLocation
import com.zenravel.customer.domain.models.response.location.label
import com.zenravel.customer.domain.models.response.orders.past.upcomingorders.UpcomingOrderData
import com.zenravel.customer.domain.models.response.storefront.StoreFrontData
import com.zenravel.customer.domain.models.response.userdata.User
import com.zenravel.customer.domain.models.response.userdata.VendorDetails
import com.zenravel.customer.domain.usecase.BannerUseCase
import com.zenravel.customer.domain.usecase.GetSavedLocationsUseCase
import com.zenravel.customer.domain.usecase.MarketStoreFrontUseCase
import com.zenravel.customer.domain.usecase.UpcomingOrderUseCase
import com.zenravel.customer.domain.usecase.chatsupport.ChatIconVisibilityUseCase
import com.zenravel.customer.domain.usecase.chatsupport.OpenChatSupportUseCase
import com.zenravel.customer.domain.usecase.checkout.ClearCartUseCase
import com.zenravel.customer.domain.usecase.checkout.GetCartDataFromLocalStorageUseCase
import com.zenravel.customer.firebase.analytics.AnalyticsController
import com.zenravel.customer.firebase.models.b2bconfigs.B2bConfigs
import com.zenravel.customer.firebase.models.byteproconfigs.ByteProConfigs
import com.zenravel.customer.firebase.usecase.GetB2bConfigsUseCase
import com.zenravel.customer.firebase.usecase.GetByteProConfigsUseCase
import com.zenravel.customer.models.location.LocationDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import com.zenravel.customer.domain.usecase.CurrentLocationUpdateUseCase

/**
 * userRepositoryImpl is internal, unlike the other dependencies, so module code can read stored
 * user data through this view model.
 */
class HomeViewModel(
    private val marketUseCase: MarketStoreFrontUseCase,
    private val bannerUseCase: BannerUseCase,
    private val savedLocation: GetSavedLocationsUseCase,
    private val currentLocationUpdateUseCase: CurrentLocationUpdateUseCase,
    private val locationUtils: LocationUtils,
    internal val userRepositoryImpl: IUserRepository,
    private val remoteConfigRepository: IRemoteConfigRepository,
    private val upcomingOrderUseCase: UpcomingOrderUseCase,
    private val chatIconVisibilityUseCase: ChatIconVisibilityUseCase,
    private val getCartDataFromLocalStorageUseCase: GetCartDataFromLocalStorageUseCase,
    private val getB2bConfigsUseCase: GetB2bConfigsUseCase,
    private val openChatSupportUseCase: OpenChatSupportUseCase,
    private val clearCartUseCase: ClearCartUseCase,
    private val cartManager: CartManager,
    private val analyticsController: AnalyticsController,
    private val getByteProConfigsUseCase: GetByteProConfigsUseCase,
) : BaseViewModel() {

    /**
     * Read by totalCartValue and setBusinessAccountMode, and rewritten entry by entry in
     * updateMinimumOrderValue.
     */
    internal val _cartData = MutableStateFlow<List<Cart>>(emptyList())
    val cartData: StateFlow<List<Cart>> = _cartData

    /**
     * Seeded from the stored choice at construction, so the first read already reflects the last
     * saved mode. setIsPickUpModeSelected keeps the flow and the store in step.
     */
    internal val _isPickUpModeSelected = MutableStateFlow(userRepositoryImpl.getIsPickupModeSelected())
    val isPickUpModeSelected: StateFlow<Boolean> = _isPickUpModeSelected

    internal val _pickupVrList = MutableStateFlow<List<StoreFrontData>>(emptyList())
    val pickupVrList: StateFlow<List<StoreFrontData>> = _pickupVrList

    internal val _deliveryVrList = MutableStateFlow<List<StoreFrontData>>(emptyList())
    val deliveryVrList: StateFlow<List<StoreFrontData>> = _deliveryVrList

    internal val _b2bPickupVrList = MutableStateFlow<List<StoreFrontData>>(emptyList())
    val b2bPickupVrList: StateFlow<List<StoreFrontData>> = _b2bPickupVrList

    internal val _b2bDeliveryVrList = MutableStateFlow<List<StoreFrontData>>(emptyList())
    val b2bDeliveryVrList: StateFlow<List<StoreFrontData>> = _b2bDeliveryVrList

    internal val _pickupBannerList = MutableStateFlow(BannerResponse())
    val pickupBannerList: StateFlow<BannerResponse> = _pickupBannerList

    internal val _deliveryBannerList = MutableStateFlow(BannerResponse())
    val deliveryBannerList: StateFlow<BannerResponse> = _deliveryBannerList

    internal val _savedLocationUiState = MutableStateFlow(GetSavedLocationResponse())
    val savedLocationUiState: StateFlow<GetSavedLocationResponse> = _savedLocationUiState

    internal val _currentLocation = MutableStateFlow(LocationDetails())
    val currentLocation: StateFlow<LocationDetails> = _currentLocation

    /**
     * Delivery and pickup addresses are kept apart. After a mode change, setBusinessAccountMode
     * reloads with that mode's own last address. Only setSelectedAddress and
     * calculateDistanceFromYourSavedLocation write these two flows.
     */
    private val _selectedDeliveryAddressDetails = MutableStateFlow(LocationDetails())
    val selectedDeliveryAddressDetails: StateFlow<LocationDetails> = _selectedDeliveryAddressDetails

    private val _selectedPickupAddressDetails = MutableStateFlow(LocationDetails())
    val selectedPickupAddressDetails: StateFlow<LocationDetails> = _selectedPickupAddressDetails

    internal val _upcomingOrderUiState = MutableStateFlow<List<List<UpcomingOrderData>>>(emptyList())
    val upcomingOrderUiState: StateFlow<List<List<UpcomingOrderData>>> = _upcomingOrderUiState

    internal val _enableTrackingUi = MutableStateFlow(false)
    val enableTrackingUi: StateFlow<Boolean> = _enableTrackingUi

    internal val _isStorefrontsFetched = MutableStateFlow(false)
    val isStorefrontsFetched: StateFlow<Boolean> = _isStorefrontsFetched

    internal val _b2bConfigsUiState = MutableStateFlow(B2bConfigs())
    val b2bConfigsUiState: StateFlow<B2bConfigs> = _b2bConfigsUiState

    internal val _byteProConfigsUiState = MutableStateFlow(ByteProConfigs())
    val byteProConfigsUiState: StateFlow<ByteProConfigs> = _byteProConfigsUiState

    // Business (B2B) account mode: a business user ordering for the business
    private val _isB2bEnable = MutableStateFlow(false)
    val isB2bEnable: StateFlow<Boolean> = _isB2bEnable

    /**
     * True once the B2B configs list a pickup-enabled tag matching the user's businessTagId. It is
     * computed in getB2bConfigs only after that config collection finishes.
     */
    private val _isPickUpModeActiveForB2b = MutableStateFlow(false)
    val isPickUpModeActiveForB2b: StateFlow<Boolean> = _isPickUpModeActiveForB2b

    /**
     * Being a StateFlow, setting the same event again does not re-emit. To repeat an event, first
     * replace it, for example with performUiEvent(null).
     */
    private val _uiEvent = MutableStateFlow<HomeUIEvents?>(null)
    val uiEvent: StateFlow<HomeUIEvents?> = _uiEvent

    /**
     * Each of these jobs is cancelled by its launcher before a new one starts, so at most one
     * collection per kind is kept running.
     */
    internal var currentLocationJob: Job? = null
    private var storeFrontsJob: Job? = null
    private var bannersJob: Job? = null

    // Chosen on the address screen after its clear-cart alert: delivered to instead of the device's location
    private val isDeliveryAddressChosen = userRepositoryImpl.selectedAddress.isGeofenceChanged

    /**
     * Re-read from the repository on every access, so each getter below works on the latest stored
     * user.
     */
    val userData: User
        get() = userRepositoryImpl.getUserData()

    /**
     * Sums each cart's price including customizations, for example 12.5 and 7.5 give 20.0. An
     * empty cart list gives 0.0.
     */
    val totalCartValue: Double
        get() = _cartData.value.sumOf { it.getTotalPriceIncludingCustomizationsCost() }

    val operationalTimingsText: String?
        get() = remoteConfigRepository.generalAppConfigs?.operational_timings_text

    /**
     * A null vendorDetails is replaced by a default VendorDetails, so fromDTO always receives an
     * object. The reward is rebuilt on every read.
     */
    private val activeByteProReward: ByteProReward?
        get() = ByteProReward().fromDTO(userData.vendorDetails ?: VendorDetails())

    val isByteProRewardActive: Boolean
        get() = activeByteProReward?.isActive == true

    /**
     * A null count counts as 0. For example, 3 remaining gives true, while 0 or null gives false.
     */
    val isByteProFreeDeliveriesAvailable: Boolean
        get() = (activeByteProReward?.remainingFreeDeliveries ?: 0) > 0

    /**
     * This block must stay below the property declarations. Kotlin runs initializers and init
     * blocks in source order, and this block reads _isPickUpModeSelected and
     * isDeliveryAddressChosen. The config loads are launched, not awaited. In delivery mode with
     * no chosen address, no address is set here; calculateDistanceFromYourSavedLocation sets it
     * later.
     */
    init {
        analyticsController.logHomePageVisited()
        getB2bConfigs()
        getByteProConfigs()
        if (_isPickUpModeSelected.value || isDeliveryAddressChosen) {
            // setSelectedAddress files the stored address under the current mode, persists it
            // again and starts the storefront and banner loads.
            setSelectedAddress(userRepositoryImpl.selectedAddress.toLocationDetails())
        }
        fetchSavedLocations()
    }

    fun performUiEvent(uiEvent: HomeUIEvents?) {
        _uiEvent.value = uiEvent
    }

    fun getCartData() {
        // Hands each emission of the stored cart to HomeViewModelCartDataUpdate. Each call starts
        // its own collection, which lasts until the flow completes or viewModelScope is cancelled.
        viewModelScope.launch {
            getCartDataFromLocalStorageUseCase().collect(HomeViewModelCartDataUpdate(this@HomeViewModel)::invoke)
        }
    }

    private fun getB2bConfigs() {
        viewModelScope.launch {
            // The business flag is read before the configs, so isB2bEnable is set even while the
            // configs are still loading.
            _isB2bEnable.value = userRepositoryImpl.getIsBusinessAccountActive()
            getB2bConfigsUseCase().collect(HomeViewModelB2bConfigsCollector(this@HomeViewModel))
            // collect suspends until the config flow completes, so this line runs only after that,
            // using whatever _b2bConfigsUiState then holds. For example, with tags 5 and 9 and a
            // businessTagId of 9, it is true. With a null businessTagId, only a tag whose tag_id
            // is null matches.
            _isPickUpModeActiveForB2b.value = _b2bConfigsUiState.value.pickup_enabled_b2b_tags
                .any { it.tag_id == userData.vendorDetails?.businessTagId }
        }
    }

    private fun getByteProConfigs() {
        viewModelScope.launch {
            getByteProConfigsUseCase().collect(HomeViewModelByteProConfigsCollector(this@HomeViewModel))
        }
    }

    private fun fetchSavedLocations() {
        viewModelScope.launch {
            savedLocation().collect(HomeViewModelSavedLocationsCollector(this@HomeViewModel))
        }
    }

    fun upcomingOrder() {
        viewModelScope.launch {
            upcomingOrderUseCase(agentInfo = 1, jobsGroupingType = 1, limit = -1)
                .collect(HomeViewModelUpcomingOrdersCollector(this@HomeViewModel))
        }
    }

    fun getUpdatedCurrentLocation() {
        // Cancelling first keeps a single location-update stream alive, whatever the number of
        // calls.
        currentLocationJob?.cancel()
        currentLocationJob = viewModelScope.launch {
            currentLocationUpdateUseCase.fetchUpdates()
                .collect(HomeViewModelCurrentLocationUpdate(this@HomeViewModel)::invoke)
        }
    }

    /** Delivers to the saved address the device stands at (within [SAVED_LOCATION_RADIUS_METERS]), else to the device's location. */
    fun calculateDistanceFromYourSavedLocation() {
        val current = _currentLocation.value
        // Pairs each saved location with its distance from the current location, keeps those
        // within the radius and picks the closest. For example, saved places at 40 m and 80 m give
        // the 40 m one. A list with only a place at 150 m, or an empty list, gives null, and the
        // current location is used instead. On equal distances, minByOrNull returns the first.
        val nearest = _savedLocationUiState.value.data.savedLocations
            .map { it to distanceInMeters(current, it.toLocationDetails()) }
            .filter { it.second <= SAVED_LOCATION_RADIUS_METERS }
            .minByOrNull { it.second }?.first
        val deliveryAddress = nearest?.toLocationDetails() ?: current
        // In pickup mode only the stored delivery address is updated, and no reload starts,
        // because the pickup listing stays as it is. In either mode, an address chosen on the
        // address screen is left untouched.
        if (_isPickUpModeSelected.value) {
            if (!isDeliveryAddressChosen) _selectedDeliveryAddressDetails.value = deliveryAddress
        } else if (!isDeliveryAddressChosen) {
            setSelectedAddress(deliveryAddress)
        }
    }

    /**
     * Location.distanceBetween writes the distance in meters into result[0]; a one-slot array
     * receives only that value. Coordinates that failed to parse arrive here as 0.0.
     */
    private fun distanceInMeters(from: LocationDetails, to: LocationDetails): Float {
        val result = FloatArray(1)
        Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, result)
        return result[0]
    }

    /**
     * Storefronts and banners are not reloaded here. setBusinessAccountMode follows this call with
     * setSelectedAddress.
     */
    fun setIsPickUpModeSelected(isPickUpModeSelected: Boolean) {
        _isPickUpModeSelected.value = isPickUpModeSelected
        userRepositoryImpl.saveIsPickupModeSelected(isPickUpModeSelected)
    }

    /** The address the storefronts and banners of the current mode (delivery or pickup) are listed for. */
    fun setSelectedAddress(locationDetails: LocationDetails) {
        // The current mode decides which address flow is set and which analytics event is logged.
        if (_isPickUpModeSelected.value) {
            _selectedPickupAddressDetails.value = locationDetails
            analyticsController.logPickupModeSelected(locationDetails)
        } else {
            _selectedDeliveryAddressDetails.value = locationDetails
            analyticsController.logDeliveryModeSelected(locationDetails)
        }
        // Persisted with its coordinates as strings, for example 51.5 becomes "51.5".
        // toLocationDetails parses them back, falling back to 0.0. A null address or label is
        // stored as "".
        userRepositoryImpl.selectedAddress = SavedLocation(
            address = locationDetails.address.orEmpty(),
            latitude = locationDetails.latitude.toString(),
            longitude = locationDetails.longitude.toString(),
            name = locationDetails.label.orEmpty()
        )
        // Both loads restart for the new address, each cancelling its previous job.
        getStoreFronts(locationDetails)
        callBanners(locationDetails)
    }

    /**
     * The steps run in order. A non-empty cart is cleared and re-read, then the new mode is saved
     * and read back from the store. If business mode is on, pickup is selected and the business's
     * tag allows no pickup, pickup mode is turned off. The listing then reloads with that mode's
     * last address. For example, a business user in pickup with no matching tag is moved to
     * delivery, and the list reloads for _selectedDeliveryAddressDetails.
     */
    fun setBusinessAccountMode(isBusiness: Boolean) {
        viewModelScope.launch {
            if (_cartData.value.isNotEmpty()) {
                clearCartUseCase()
                getCartData()
            }
            userRepositoryImpl.saveBusinessAccountModeActiveStatus(isBusiness)
            _isB2bEnable.value = userRepositoryImpl.getIsBusinessAccountActive()
            if (_isB2bEnable.value && _isPickUpModeSelected.value && !_isPickUpModeActiveForB2b.value) {
                setIsPickUpModeSelected(false)
            }
            setSelectedAddress(
                if (_isPickUpModeSelected.value) _selectedPickupAddressDetails.value
                else _selectedDeliveryAddressDetails.value
            )
        }
    }

    private fun getStoreFronts(locationDetails: LocationDetails) {
        storeFrontsJob?.cancel()
        // Runs on Dispatchers.IO. Cancelling the previous job stops an earlier address's results
        // from still being collected after a new address is chosen.
        storeFrontsJob = viewModelScope.launch(Dispatchers.IO) {
            marketUseCase(
                StoreFrontsRequest(latitude = locationDetails.latitude, longitude = locationDetails.longitude)
            ).collect(CityStoreFrontCollector(this@HomeViewModel))
        }
    }

    private fun callBanners(locationDetails: LocationDetails) {
        bannersJob?.cancel()
        // Banners follow the same cancel-then-launch rule as storefronts, on the same dispatcher.
        bannersJob = viewModelScope.launch(Dispatchers.IO) {
            bannerUseCase(BannersRequest(latitude = locationDetails.latitude, longitude = locationDetails.longitude))
                .collect(HomeViewModelBannersCollector(this@HomeViewModel))
        }
    }

    /** The storefronts serving the user's business: those tagged with the business's tag. */
    fun getB2bVrList(storeList: List<StoreFrontData>): List<StoreFrontData> {
        // For example, with businessTagId 7, a store tagged 3 and 7 is kept, and a store with null
        // tags is dropped because of the == true check. With no businessTagId, a store is kept
        // only if one of its tags is null or has a null tagId.
        val businessTagId = userData.vendorDetails?.businessTagId
        return storeList.filter { store -> store.tags?.any { it?.tagId == businessTagId } == true }
    }

    /**
     * Returns the given list unchanged.
     */
    fun getNormalUserVrList(storeList: List<StoreFrontData>): List<StoreFrontData> = storeList

    /** The cart's minimum is its restaurant's minimum for the current mode. */
    fun updateMinimumOrderValue() {
        // Reads the restaurant saved by setSelectedRestaurant, so a restaurant must be selected
        // first.
        val restaurant = userRepositoryImpl.getSelectedRestaurant()
        // For example, in pickup mode with minimumSelfPickupAmount 150, every cart gets 150. A
        // null minimum becomes 0.
        val minimumOrderValue = if (_isPickUpModeSelected.value) {
            restaurant.minimumSelfPickupAmount
        } else {
            restaurant.merchantMinimumOrder
        } ?: 0
        // Copies each cart with the new minimum and replaces the whole list, so collectors receive
        // a new value.
        _cartData.value = _cartData.value.map { it.copy(minimumOrderValue = minimumOrderValue) }
    }

    fun setSelectedRestaurant(storeFrontData: StoreFrontData) {
        // Saved before logging. updateMinimumOrderValue reads this stored restaurant.
        userRepositoryImpl.setSelectedRestaurant(storeFrontData)
        analyticsController.logVRSelected(storeFrontData)
    }

    fun clearCart() {
        // Logs the clear from the home screen, clears the cart, then re-reads it so cartData
        // reflects the empty cart.
        viewModelScope.launch {
            analyticsController.logClearCart(AnalyticsController.SOURCE.HOME_SCREEN)
            clearCartUseCase()
            getCartData()
        }
    }

    fun toggleChatVisibility(isVisible: Boolean) {
        chatIconVisibilityUseCase(isVisible)
    }

    fun onPrioritySupportClick() {
        openChatSupportUseCase()
    }

    /**
     * A missing config gives an empty string. The same applies to the refer-a-business URL below.
     */
    fun getGeofenceImageUrl(): String = remoteConfigRepository.generalAppConfigs?.geofence_image_url.orEmpty()

    fun getReferABusinessUrl(): String = remoteConfigRepository.generalAppConfigs?.refer_a_business_url.orEmpty()

    /**
     * Returns the cashback percentage of the user's active reward plan. It is 0 when any link from
     * vendorDetails down to percentageCashback is null.
     */
    fun getByteProCashbackPercentage(storeFrontData: StoreFrontData): Int =
        userData.vendorDetails?.rewardPlan?.activeRewardDto?.percentageCashback ?: 0

    fun logVrListingVisitedEvent(storeList: List<StoreFrontData>) {
        analyticsController.logVRListingPageVisited(storeList)
    }

    fun logLocationUpdateEvent(locationDetails: LocationDetails) {
        analyticsController.logUpdateLocation(locationDetails)
    }

    fun logGeoFenceTrackingEvent() {
        analyticsController.enableGeofenceTracking()
    }

    fun logBannerClickEvent(bannerData: BannerData) {
        analyticsController.logBannerClicked(bannerData, bannerData.storeName)
    }

    /**
     * A blank or unparsable coordinate becomes 0.0, for example "abc" gives 0.0. The label is
     * taken through the imported label extension.
     */
    private fun SavedLocation.toLocationDetails() = LocationDetails(
        longitude = longitude.toDoubleOrNull() ?: 0.0,
        latitude = latitude.toDoubleOrNull() ?: 0.0,
        address = address,
        label = label
    )

    private companion object {
        // The radius is inclusive in calculateDistanceFromYourSavedLocation, so a saved place
        // exactly 100 m away still counts.
        const val SAVED_LOCATION_RADIUS_METERS = 100f
    }
}
