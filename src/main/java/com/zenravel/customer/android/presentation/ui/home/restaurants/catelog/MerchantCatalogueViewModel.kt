/*
 * Holds the state for a merchant's catalogue screen (catalogue, cart lines, favourites, label and
 * rating configs) and exposes it as StateFlows. The init block starts four long-lived collections
 * in viewModelScope. The catalogue one waits until setRequestParams writes a non-zero storefront
 * user id, so nothing loads before that call. Favourite toggles send the change through a use case
 * in a coroutine while patching the cached catalogue at once. The minimum-order checks combine the
 * cart flow with the selected restaurant read from the user repository.
 */
package com.zenravel.customer.android.presentation.ui.home.restaurants.catelog

import androidx.lifecycle.viewModelScope
import com.zenravel.customer.android.base.viewmodels.base.BaseViewModel
import com.zenravel.customer.android.models.VisualProductLabel
import com.zenravel.customer.android.presentation.ui.home.restaurants.NlevelVR.NLevelVrUIEvents
import com.zenravel.customer.data.local.datastore.sources.IUserRepository
import com.zenravel.customer.data.remote.base.ApiResponse
import com.zenravel.customer.domain.models.cart.Cart
import com.zenravel.customer.domain.models.favourite.FavouriteProduct
import com.zenravel.customer.domain.models.favourite.FavouriteProductList
import com.zenravel.customer.domain.models.request.catalogue.CatalogueRequest
import com.zenravel.customer.domain.models.response.catalogue.CatalogueData
import com.zenravel.customer.domain.models.response.catalogue.CatalogueItems
import com.zenravel.customer.domain.models.response.catalogueproducts.ProductData
import com.zenravel.customer.domain.models.response.storefront.StoreFrontData
import com.zenravel.customer.domain.usecase.AddProductToFavourite
import com.zenravel.customer.domain.usecase.GetCataloguesUseCase
import com.zenravel.customer.domain.usecase.GetFavProductsUseCase
import com.zenravel.customer.domain.usecase.RemoveProductFromFavourite
import com.zenravel.customer.domain.usecase.checkout.GetCartDataFromLocalStorageUseCase
import com.zenravel.customer.firebase.analytics.AnalyticsController
import com.zenravel.customer.firebase.models.productlabelsconfigs.ProductLabelsConfig
import com.zenravel.customer.firebase.models.productratingvisibilityconfigs.ProductRatingVisibilityConfigs
import com.zenravel.customer.firebase.usecase.GetProductLabelsConfigsUseCase
import com.zenravel.customer.firebase.usecase.GetProductRatingVisibilityUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.update

class MerchantCatalogueViewModel(
    private val catalogueUseCase: GetCataloguesUseCase,
    private val productLabelsConfigsUseCase: GetProductLabelsConfigsUseCase,
    private val userRepository: IUserRepository,
    private val getCartDataFromLocalStorageUseCase: GetCartDataFromLocalStorageUseCase,
    private val addProductToFavourite: AddProductToFavourite,
    private val getFavProductUseCase: GetFavProductsUseCase,
    private val removeProductFromFavourite: RemoveProductFromFavourite,
    private val analyticsController: AnalyticsController,
    private val getProductRatingVisibilityUseCase: GetProductRatingVisibilityUseCase,
) : BaseViewModel() {

    /**
     * Written only by setMinimumOrderUiDisplayed; nothing in this class reads it, so it only
     * carries a flag between the UI and itself.
     */
    private var _minimumOrderUiDisplayedState = MutableStateFlow(false)
    val minimumOrderUiDisplayedState = _minimumOrderUiDisplayedState.asStateFlow()

    fun setMinimumOrderUiDisplayed(displayed: Boolean) {
        // Launched in viewModelScope, so the write is dropped once the scope is cancelled.
        viewModelScope.launch {
            _minimumOrderUiDisplayedState.value = displayed
        }
    }

    /**
     * Empty until getCatalogue(request) succeeds. A success replaces it wholesale, while the
     * favourite toggles patch single products.
     */
    private var _catalogueItems = MutableStateFlow(CatalogueData())
    val catalogueItems = _catalogueItems.asStateFlow()

    /**
     * Starts with one default Cart rather than an empty list. Until the cart flow emits,
     * showMinimumOrderUi therefore takes its non-empty branch and compares against that default's
     * minimumOrderValue. Being internal, it can be reassigned by other classes in the module.
     */
    internal var _cartData: MutableStateFlow<List<Cart>> = MutableStateFlow(mutableListOf(Cart()))
    val cartData = _cartData.asStateFlow()

    /**
     * Zero means unset. getCatalogue filters it out, so no request goes out until setRequestParams
     * supplies a non-zero id; the favourite calls also send this value as userId.
     */
    val storeFrontUserId = MutableStateFlow(0)
    internal val parentCatalogueId = MutableStateFlow(0)

    internal var _productRatingVisibilityConfigsUiState =
        MutableStateFlow(
            ProductRatingVisibilityConfigs()
        )
    val productRatingVisibilityConfigsUiState: StateFlow<ProductRatingVisibilityConfigs> =
        _productRatingVisibilityConfigsUiState

    /**
     * Keeps its defaults until getProductLabelsConfig is called, which init does not do, so labels
     * depend on the caller triggering that load.
     */
    internal var _productLabelsConfig = MutableStateFlow(ProductLabelsConfig())
    internal var _favCatalogue =
        MutableStateFlow(FavouriteProductList())

    internal var _totalCartValue = MutableStateFlow<Double>(0.0)
    val totalCartValue = _totalCartValue.asStateFlow()

    // ui events
    private val _uiEvent = MutableStateFlow<RestaurantCatalogUIEvents?>(null)
    /**
     * As a StateFlow it keeps the last event. A new collector receives it again, setting an equal
     * event twice emits once, and passing null clears it.
     */
    val uiEvent: StateFlow<RestaurantCatalogUIEvents?> = (_uiEvent)

    fun performUiEvent(uiEvent: RestaurantCatalogUIEvents?) {
        _uiEvent.value = uiEvent
    }

    private val _uiEventNLevelVr = MutableStateFlow<NLevelVrUIEvents?>(null)
    /**
     * Same single-slot behaviour as uiEvent, kept separately for the N-level events.
     */
    val uiEventNLevelVr: StateFlow<NLevelVrUIEvents?> = (_uiEventNLevelVr)

    fun performUiEventNLevelVr(uiEvent: NLevelVrUIEvents?) {
        _uiEventNLevelVr.value = uiEvent
    }

    /**
     * Each call launches its own coroutine, so none of the four collections blocks the others.
     */
    init {
        getCatalogue()
        getAndUpdateFavList {}
        getProductRatingVisibilityConfigs()
        getCartData()
    }

    /**
     * parentCatalogueId is written before storeFrontUserId, so by the time the filtered id flow
     * emits, the parent id is already current. Repeating the same non-zero id does not reload,
     * because StateFlow skips equal values.
     */
    fun setRequestParams(vrUserId: Int, parentCategoryId: Int) {
        parentCatalogueId.value = parentCategoryId
        storeFrontUserId.value = vrUserId
    }

    private fun getCatalogue() {
        // Runs on IO. collectLatest cancels a still-running load when a new id arrives: for ids 0,
        // 12, 12, 40, the 0 is filtered out, 12 loads once, and 40 cancels it if it has not
        // finished.
        viewModelScope.launch(Dispatchers.IO) {
            storeFrontUserId.filter { it != 0 }.collectLatest(MerchantCatalogueViewModelCatalogueLoad(this@MerchantCatalogueViewModel))
        }
    }

    fun logCategorySelectedEvent(catalogueItems: CatalogueItems) {
        analyticsController.logCategorySelected(catalogueItems, userRepository.getSelectedRestaurant(), true)
    }

    private fun logProductVisitedEvent() {
        analyticsController.logProductListingPageVisited(
            userRepository.getSelectedRestaurant(),
            _catalogueItems.value.catalogueItems
        )
    }

    private fun logProductSelectedEvent(productData: ProductData) {
        analyticsController.logProductSelected(productData)
    }

    /**
     * The use-case call runs in a coroutine while the cached list is patched immediately. The
     * success message is set without waiting for or checking that call.
     */
    fun addProductToFavourites(productToFind: ProductData, catalogueId: Int?) {
        viewModelScope.launch {
            // userId is the storefront user id from setRequestParams, whereas storeFrontId, name
            // and banner all come from the selected restaurant.
            addProductToFavourite(
                FavouriteProduct(
                    userId = storeFrontUserId.value,
                    parentCategoryId = catalogueId,
                    storeFrontId = userRepository.getSelectedRestaurant().storefrontUserId,
                    storeFrontName = userRepository.getSelectedRestaurant().storeName,
                    storeFrontBannerImage = userRepository.getSelectedRestaurant().logo,
                    productId = productToFind.productId
                )
            )
        }

        // Matching uses == on the whole product, so every equal copy in any category is flagged,
        // and a product differing in any field from productToFind stays unchanged. Null
        // catalogueItems or productList stay null.
        val newCatalogueItems =
            _catalogueItems.value.catalogueItems?.map { catalogue ->
                catalogue.copy(productList = catalogue.productList?.map { product ->
                    if (product == productToFind) {
                        product.copy(isFavourite = true)
                    } else {
                        product
                    }
                }?.toMutableList())
            }

        _catalogueItems.update { catalogueData ->
            catalogueData.copy(catalogueItems = newCatalogueItems)
        }
        setSuccessMessage("Product added to favourites")
    }

    /**
     * Mirrors addProductToFavourites, clearing isFavourite instead of setting it.
     */
    fun removeProductFromFavourite(productToFind: ProductData, catalogueId: Int?) {
        viewModelScope.launch {
            removeProductFromFavourite.invoke(
                FavouriteProduct(
                    userId = storeFrontUserId.value,
                    parentCategoryId = catalogueId,
                    storeFrontId = userRepository.getSelectedRestaurant().storefrontUserId,
                    storeFrontName = userRepository.getSelectedRestaurant().storeName,
                    storeFrontBannerImage = userRepository.getSelectedRestaurant().logo,
                    productId = productToFind.productId
                )
            )
        }

        val newCatalogueItems =
            _catalogueItems.value.catalogueItems?.map { catalogue ->
                catalogue.copy(productList = catalogue.productList?.map { product ->
                    if (product == productToFind) {
                        product.copy(isFavourite = false)
                    } else {
                        product
                    }
                }?.toMutableList())
            }

        _catalogueItems.update { catalogueData ->
            catalogueData.copy(catalogueItems = newCatalogueItems)
        }
        setSuccessMessage("Product is removed from favourites")
    }

    /**
     * Public and unguarded, so each call starts one more collection of the local cart flow.
     */
    fun getCartData() {
        viewModelScope.launch {
            getCartDataFromLocalStorageUseCase.invoke()
                .collectLatest(MerchantCatalogueViewModelCartDataUpdate(this@MerchantCatalogueViewModel))
        }
    }

    /**
     * Stored in the user repository; getCatalogueItem reads it back from there.
     */
    fun setCatalogueItem(catalogueItems: List<CatalogueItems>) {
        userRepository.setCatalogueItems(catalogueItems)
    }

    fun getProductData() = userRepository.getProductData()
    fun getCatalogueItem() = userRepository.getCatalogueItems()
    /**
     * Stores the product first, then logs the selection to analytics.
     */
    fun setProductData(productData: ProductData) {
        userRepository.setProductData(productData = productData)
        logProductSelectedEvent(productData)
    }

    /**
     * Uses collect rather than collectLatest, so every favourites emission is handled fully and in
     * order.
     */
    private fun getAndUpdateFavList(onCallBack: () -> Unit) {
        viewModelScope.launch {
            getFavProductUseCase().collect(MerchantCatalogueViewModelFavListCollector(onCallBack, this@MerchantCatalogueViewModel))
        }
    }

    /**
     * Suspends until the use-case flow completes. Only showLoading == true turns the loader on,
     * but both outcomes turn it off, so null or false still ends with setLoading(false). A success
     * with null data resets the catalogue to an empty CatalogueData.
     */
    internal suspend fun getCatalogue(
        catalogueRequest: CatalogueRequest,
        showLoading: Boolean? = true
    ) {
        if (showLoading == true) {
            setLoading(true)
        }
        return catalogueUseCase(catalogueRequest).collect { response ->
            when (response) {
                is ApiResponse.Error -> {
                    setLoading(false)
                    setError(response.error)
                }

                is ApiResponse.Success -> {
                    _catalogueItems.value = response.data.data ?: CatalogueData()
                    setLoading(false)
                }
            }
        }
    }

    /**
     * Pickup mode uses the self-pickup minimum, otherwise the merchant's delivery minimum. Either
     * may be null.
     */
    fun getMinimumOrderValue(): Int? {
        return if (userRepository.getIsPickupModeSelected())
            getSelectedRestaurant().minimumSelfPickupAmount
        else getSelectedRestaurant().merchantMinimumOrder
    }

    /**
     * A non-empty cart takes its minimum from the first cart line, not the restaurant. With an
     * empty cart a null minimum counts as 0, so 0.0 < 0.0 gives false; with pickup minimum 150 and
     * total 120 it gives true.
     */
    fun showMinimumOrderUi(): Boolean {
        if (_cartData.value.isNotEmpty()) {
            return getTotalCartValue() < _cartData.value.first().minimumOrderValue
        } else {
            return if (userRepository.getIsPickupModeSelected()) {
                getTotalCartValue() < (getSelectedRestaurant().minimumSelfPickupAmount ?: 0).toDouble()
            } else {
                getTotalCartValue() < (getSelectedRestaurant().merchantMinimumOrder ?: 0).toDouble()
            }
        }
    }

    /**
     * Sums every cart line's price including customisations; an empty list gives 0.0.
     */
    internal fun getTotalCartValue(): Double {
        return _cartData.value.sumOf { cart ->
            cart.getTotalPriceIncludingCustomizationsCost()
        }
    }

    internal fun getProductLabelsConfig() {
        viewModelScope.launch {
            productLabelsConfigsUseCase().collect(MerchantCatalogueViewModelProductLabelsCollector(this@MerchantCatalogueViewModel))
        }
    }

    /**
     * The first label in the config's ordered list that the product is tagged with wins, so config
     * order sets priority. With order [New, Spicy] and tags [Spicy, New], New is chosen. With no
     * match the label is hidden with empty text and colour; the text colour always comes from the
     * config.
     */
    fun getVisualProductLabel(product: ProductData): VisualProductLabel {

        val productLabelToDisplay =
            _productLabelsConfig.value.ordered_visible_product_labels.firstOrNull {
                product.searchTagNames?.contains(it.label) == true
            }
        return VisualProductLabel(
            isVisible = if (productLabelToDisplay != null) {
                _productLabelsConfig.value.enable_visibility
            } else false,
            labelText = productLabelToDisplay?.label ?: "",
            bgHexColour = productLabelToDisplay?.background_colour ?: "",
            textHexColour = _productLabelsConfig.value.label_text_colour
        )
    }

    /**
     * Only the product's first tag is considered. With tags [Spicy, New] and sorting labels [New],
     * the result is "".
     */
    fun getSingleProductLabelForListSorting(product: ProductData): String {
        val productLabelToDisplay =
            if (product.searchTagNames.isNullOrEmpty()) "" else product.searchTagNames?.first() ?: ""

        return if (_productLabelsConfig.value.ordered_product_sorting_labels.contains(
                productLabelToDisplay
            )
        ) {
            productLabelToDisplay
        } else ""
    }

    fun getSelectedRestaurant(): StoreFrontData {
        return userRepository.getSelectedRestaurant()
    }
    fun getIsPickupModeSelected(): Boolean {
        return userRepository.getIsPickupModeSelected()
    }

    /**
     * Started from init; each config emission is handed to the rating-visibility collector in
     * emission order.
     */
    private fun getProductRatingVisibilityConfigs() {
        viewModelScope.launch {
            getProductRatingVisibilityUseCase().collect(MerchantCatalogueViewModelRatingVisibilityCollector(this@MerchantCatalogueViewModel))
        }
    }
}
