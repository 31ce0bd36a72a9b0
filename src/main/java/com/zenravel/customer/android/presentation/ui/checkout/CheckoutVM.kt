/*
 * Drives the checkout screen: it gathers cart contents, the bill breakdown, payment method, promo,
 * scheduling slots and reward package into flows the UI observes, and turns a swipe into a
 * place-order request. Most actions end by calling loadBillBreakDown, which re-collects cart data
 * and hands each emission to a separate action object, so the breakdown is refreshed after any
 * change to the cart, promo, payment or reward. The payment choice is held twice, as PaymentType
 * for the UI and as OrderPaymentMethods for the request, and setPaymentType and
 * onSelectPaymentType keep the two in step, with the net payable amount and the remote payment
 * config able to override the user's pick. Use-case results go to helper collector and action
 * classes that receive this view model, and many backing flows are internal so those classes can
 * reach them. Orders that need card payment leave through a web view and come back through
 * onWebTransactionResult.
 */
package com.zenravel.customer.android.presentation.ui.checkout

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.zenravel.customer.android.base.viewmodels.base.BaseViewModel
import com.zenravel.customer.android.presentation.ui.webview.PayProWebResult
import com.zenravel.customer.android.presentation.utils.Constant
import com.zenravel.customer.android.presentation.utils.DateUtils
import com.zenravel.customer.data.local.datastore.sources.IUserRepository
import com.zenravel.customer.data.remote.microservices.models.requestdtos.BillBreakDownRequest
import com.zenravel.customer.data.remote.microservices.models.requestdtos.PlaceOrderRequest
import com.zenravel.customer.data.remote.microservices.models.responsedtos.checkout.billbreakdown.BillBreakDownData
import com.zenravel.customer.data.remote.microservices.models.responsedtos.checkout.billbreakdown.Products
import com.zenravel.customer.data.remote.microservices.models.responsedtos.checkout.billbreakdown.Promos
import com.zenravel.customer.data.repository.firebase.RemoteConfigRepository
import com.zenravel.customer.domain.mappers.Task
import com.zenravel.customer.domain.mappers.bytepro.ByteProReward
import com.zenravel.customer.domain.models.cart.Cart
import com.zenravel.customer.domain.models.enums.OrderCreationStatus
import com.zenravel.customer.domain.models.enums.OrderPaymentMethods
import com.zenravel.customer.domain.models.enums.PaymentType
import com.zenravel.customer.domain.models.enums.WebTransactionStatus
import com.zenravel.customer.domain.models.request.scheduledorder.ScheduledOrderRequest
import com.zenravel.customer.domain.models.response.location.SavedLocation
import com.zenravel.customer.domain.models.response.location.label
import com.zenravel.customer.domain.models.response.scheduledorder.ScheduledOrderResponse
import com.zenravel.customer.domain.models.response.scheduledorder.Slot
import com.zenravel.customer.domain.models.response.userdata.User
import com.zenravel.customer.domain.usecase.ClearByteProPackageFromCartUsecase
import com.zenravel.customer.domain.usecase.GetByteProPackageFromCartUsecase
import com.zenravel.customer.domain.usecase.checkout.CheckOrCancelPayproOrderUsecase
import com.zenravel.customer.domain.usecase.checkout.ClearCartUseCase
import com.zenravel.customer.domain.usecase.checkout.DecreaseProductQuantityUseCase
import com.zenravel.customer.domain.usecase.checkout.GetActivePaymentsUseCase
import com.zenravel.customer.domain.usecase.checkout.GetBillBreakDownUseCase
import com.zenravel.customer.domain.usecase.checkout.GetCartDataUseCase
import com.zenravel.customer.domain.usecase.checkout.GetScheduleTimeSlotsUseCase
import com.zenravel.customer.domain.usecase.checkout.IncreaseProductQuantityUseCase
import com.zenravel.customer.domain.usecase.checkout.PlaceOrderUseCase
import com.zenravel.customer.firebase.analytics.AnalyticsController
import com.zenravel.customer.firebase.models.checkoutconfigs.CheckoutConfigs
import com.zenravel.customer.firebase.models.customizedschedulingconfigs.CustomizedSchedulingConfigs
import com.zenravel.customer.firebase.models.orderpaymentconfig.OrderPaymentConfigs
import com.zenravel.customer.firebase.usecase.GetCustomizedSchedulingConfigsUseCase
import com.zenravel.customer.firebase.usecase.GetOrderPaymentUseCase
import com.zenravel.customer.models.location.LocationDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * Every dependency is injected through the constructor, and the init block starts four of them at
 * construction, so the repositories and use cases must be usable as soon as the view model is
 * created.
 */
class CheckoutVM(
    private val getActivePaymentsUseCase: GetActivePaymentsUseCase,
    private val getBillBreakDownUseCase: GetBillBreakDownUseCase,
    private val getCartDataUseCase: GetCartDataUseCase,
    private val increaseProductQuantityUseCase: IncreaseProductQuantityUseCase,
    private val decreaseProductQuantityUseCase: DecreaseProductQuantityUseCase,
    private val placeOrderUseCase: PlaceOrderUseCase,
    private val userRepository: IUserRepository,
    private val clearCartUseCase: ClearCartUseCase,
    private val scheduleTimeSlotsUseCase: GetScheduleTimeSlotsUseCase,
    private val checkOrCancelPayproOrderUseCase: CheckOrCancelPayproOrderUsecase,
    private val getByteProPackageFromCartUsecase: GetByteProPackageFromCartUsecase,
    internal val clearByteProPackageFromCartUsecase: ClearByteProPackageFromCartUsecase,
    private val getOrderPaymentUseCase: GetOrderPaymentUseCase,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val analyticsController: AnalyticsController,
    private val getCustomizedSchedulingConfigsUseCase: GetCustomizedSchedulingConfigsUseCase,
) : BaseViewModel(), ICheckout {
    /**
     * Zero means no promo is applied: removePromo resets to 0, applyPromo stores the chosen id,
     * and the value is sent as promoId in the place-order request.
     */
    internal val promoId = MutableStateFlow(0)
    internal val isScheduledOrder = MutableStateFlow(false)
    internal val isWalletSelected = MutableStateFlow(true)
    /**
     * An empty value means no pickup time was chosen, and placeNewOrder then substitutes the
     * current time in the standard date format.
     */
    internal val jobPickUpDateAndTime = MutableStateFlow("")
    internal val _isBusinessUserActive = MutableStateFlow(false)
    internal val isBusinessUserActive = _isBusinessUserActive.asStateFlow()
    private val _storeFontName = MutableStateFlow("")
    private val storeFrontName = _storeFontName.asStateFlow()
    private val _storeFontBannerImage = MutableStateFlow("")
    private val storeFrontBannerImage = _storeFontBannerImage.asStateFlow()
    /**
     * Compose state rather than a flow; it is filled from the first cart item and sent as userId
     * on the order request.
     */
    private val _storeFrontId = mutableStateOf(0)
    internal val swipeableState = MutableStateFlow(ConfirmationState.Default)
    internal val _billBreakDown = MutableStateFlow(BillBreakDownData())
    private val billBreakDown = _billBreakDown
    internal val _scheduledSlotList = MutableStateFlow(ScheduledOrderResponse())
    internal val scheduledSlotList = _scheduledSlotList
    private var _paymentType = MutableStateFlow(PaymentType.CASH)
    internal val selectedPaymentType: StateFlow<PaymentType> = _paymentType
    /**
     * Mirrors _paymentType in the form the order API expects; its code field becomes paymentMethod
     * in the request, so both must be changed together.
     */
    internal val _orderPaymentMethod: MutableStateFlow<OrderPaymentMethods> = MutableStateFlow(OrderPaymentMethods.CASH)
    private var _isCardOptionSelected = MutableStateFlow(false)
    private val isCardOptionSelected: StateFlow<Boolean> = _isCardOptionSelected
    private val _uiEvent: MutableStateFlow<CheckoutUIEvents?> = MutableStateFlow(null)
    private val uiEvent: StateFlow<CheckoutUIEvents?> = _uiEvent
    internal val _byteProCartReward = MutableStateFlow<ByteProReward?>(null)
    private val byteProCartReward: StateFlow<ByteProReward?> = _byteProCartReward
    /**
     * Remote payment config; only its payment_by_card section is read here, to decide whether card
     * payment may be chosen.
     */
    internal val _orderPaymentConfig = mutableStateOf(OrderPaymentConfigs())
    var product = MutableStateFlow(Products())
    internal val _customizedSchedulingConfigsUiState: MutableStateFlow<CustomizedSchedulingConfigs?> = MutableStateFlow(null)
    internal val customizedSchedulingConfigsUiState: StateFlow<CustomizedSchedulingConfigs?> = _customizedSchedulingConfigsUiState
    private val _currentSelectedAddress = MutableStateFlow(SavedLocation())
    private val currentSelectedAddress = _currentSelectedAddress.asStateFlow()
    /**
     * Initialized from the stored user's vendor phone during construction, before the init block
     * runs; it is stringified into jobPickupPhone and the analytics events.
     */
    var phoneNumber = mutableStateOf(getUserData().vendorDetails?.phoneNo)

    /**
     * Each call launches its own coroutine, so the four loads finish in no fixed order; the
     * business-account check is the one that triggers the first bill breakdown load.
     */
    init {
        getIsBusinessUserActive()
        getByteProCartItem()
        getOrderPaymentConfigs()
        getCustomizedSchedulingConfigs()
    }

    fun isScheduledOrder(): MutableStateFlow<Boolean> {
        return isScheduledOrder
    }

    fun isWalletSelected(): MutableStateFlow<Boolean> {
        return isWalletSelected
    }

    fun getJobPickUpDateAndTime(): MutableStateFlow<String> {
        return jobPickUpDateAndTime
    }

    fun isBusinessUserActive(): StateFlow<Boolean> {
        return isBusinessUserActive
    }

    fun getStoreFrontName(): StateFlow<String> {
        return storeFrontName
    }

    fun getStoreFrontBannerImage(): StateFlow<String> {
        return storeFrontBannerImage
    }

    fun getSwipeableState(): MutableStateFlow<ConfirmationState> {
        return swipeableState
    }

    fun getBillBreakDown(): StateFlow<BillBreakDownData> {
        return billBreakDown
    }

    fun getScheduledSlotList(): StateFlow<ScheduledOrderResponse> {
        return scheduledSlotList
    }

    fun getSelectedPaymentType(): StateFlow<PaymentType> {
        return selectedPaymentType
    }

    fun isCardOptionSelected(): StateFlow<Boolean> {
        return isCardOptionSelected
    }

    fun getUiEvent(): StateFlow<CheckoutUIEvents?> {
        return uiEvent
    }

    fun getByteProCartReward(): StateFlow<ByteProReward?> {
        return byteProCartReward
    }

    fun getCustomizedSchedulingConfigsUiState(): StateFlow<CustomizedSchedulingConfigs?> {
        return customizedSchedulingConfigsUiState
    }

    fun getCurrentSelectedAddress(): StateFlow<SavedLocation?> {
        return currentSelectedAddress
    }

    private fun getOrderPaymentConfigs() {
        viewModelScope.launch {
            getOrderPaymentUseCase().collectLatest(CheckoutVMOrderPaymentConfigsAction(this@CheckoutVM))
        }
    }

    /**
     * Derives the payment type from the current breakdown amount. For example, a net payable of 0
     * forces WALLET, 150 with PAYPRO already chosen stays CARD/PAYPRO, and 150 with WALLET or CASH
     * chosen becomes CASH, because a positive amount can only stay on card or cash.
     */
    internal fun setPaymentType() {
        val amount = _billBreakDown.value.netPayableAmount
        if (amount <= 0 && _isBusinessUserActive.value) {
            _orderPaymentMethod.value = OrderPaymentMethods.WALLET
            _paymentType.value = PaymentType.WALLET
        } else if (amount <= 0) {
            _orderPaymentMethod.value = OrderPaymentMethods.WALLET
            _paymentType.value = PaymentType.WALLET
        } else if (_orderPaymentMethod.value == OrderPaymentMethods.PAYPRO) {
            _paymentType.value = PaymentType.CARD
            _orderPaymentMethod.value = OrderPaymentMethods.PAYPRO
        } else {
            _paymentType.value = PaymentType.CASH
            _orderPaymentMethod.value = OrderPaymentMethods.CASH
        }
    }

    /**
     * Runs on the IO dispatcher; a business account preselects the wallet method before the first
     * breakdown load, so that load already sees the wallet choice.
     */
    private fun getIsBusinessUserActive() = viewModelScope.launch(Dispatchers.IO) {
        _isBusinessUserActive.value = userRepository.getIsBusinessAccountActive()
        if (_isBusinessUserActive.value)
            _orderPaymentMethod.value = OrderPaymentMethods.WALLET
        loadBillBreakDown()
    }

    /**
     * Applies a user's choice with two overrides: card is refused with the config's disabled
     * message when is_enabled is explicitly false (a missing flag lets card through), and wallet
     * is turned into cash while anything is still payable. Every accepted path reloads the
     * breakdown.
     */
    override fun onSelectPaymentType(paymentType: PaymentType) {
        //if config map data is false (If 'is_enabled' is set to false) then we don't allow the card payment
        _orderPaymentConfig.value.payment_by_card?.is_enabled?.let {
            if (it.not() && paymentType == PaymentType.CARD) {
                setError(_orderPaymentConfig.value.payment_by_card?.disabled_message.toString())
                return
            }
        }

        // With a positive amount the wallet cannot cover the order, so the choice falls back to
        // cash instead of keeping WALLET.
        if (paymentType == PaymentType.WALLET && _billBreakDown.value.netPayableAmount > 0) {
            _paymentType.value = PaymentType.CASH
            _orderPaymentMethod.value = OrderPaymentMethods.CASH
            loadBillBreakDown()
            return
        }
        _paymentType.value = paymentType
        _orderPaymentMethod.value = when (paymentType) {
            PaymentType.CASH -> OrderPaymentMethods.CASH
            PaymentType.CARD -> OrderPaymentMethods.PAYPRO
            PaymentType.WALLET -> OrderPaymentMethods.WALLET
        }
        loadBillBreakDown()
    }

    fun clearCart() {
        viewModelScope.launch { clearCartUseCase() }
    }

    internal fun setPromos(data: List<Promos>?) {
        userRepository.setPromos(data)
    }

    /**
     * Splits a millisecond difference into clock parts; 3,723,000 ms gives 01:02:03. Hours wrap at
     * 24, so 90,000,000 ms (25 hours) shows as 01:00:00, and negative input yields negative
     * fields.
     */
    fun getRemainingTimeForEachSlot(difference: Long): String {
        val hours = difference / (1000 * 60 * 60) % 24
        val minutes = difference / (1000 * 60) % 60
        val seconds = difference / 1000 % 60
        return String.format("%02d:%02d:%02d", hours, minutes, seconds)
    }

    fun removePromo() {
        promoId.value = 0
        loadBillBreakDown()
    }

    fun applyPromo(id: Int) {
        promoId.value = id
        loadBillBreakDown()
    }

    fun getPromos() = userRepository.getPromos()

    fun getUserData(): User = userRepository.getUserData()

    /**
     * Copies the repository's currently selected address into the flow; the analytics methods call
     * this first so their location matches the latest selection.
     */
    fun updateSelectedAddress() {
        _currentSelectedAddress.value = userRepository.selectedAddress

    }

    /**
     * Every call starts a new collection of cart data without cancelling earlier ones, and each
     * emission goes to the load action together with this view model.
     */
    fun loadBillBreakDown() {
        viewModelScope.launch {
            getCartDataUseCase().collectLatest(CheckoutVMLoadBillBreakDownAction(this@CheckoutVM))
        }
    }

    /**
     * Precondition: data must not be empty, since first() throws NoSuchElementException on an
     * empty list. Store front values are taken from the first cart entry only, and missing ones
     * become 0 or an empty string.
     */
    internal fun setStoreFrontValues(data: List<Cart>) {
        _storeFrontId.value = data.first().storeFrontId ?: 0
        _storeFontBannerImage.value = data.first().storeFrontBannerImage.orEmpty()
        _storeFontName.value = data.first().storeFrontName.orEmpty()
    }

    /**
     * The product is stored in the product flow before the decrease, and a null product still
     * builds a Cart with zero total price and the string "null" as its name.
     */
    fun removeItemFromCart(productData: Products?) {
        viewModelScope.launch {
            product.value = productData ?: Products()
            val cart = Cart(
                customizations = productData?.customizations ?: emptyList(),
                productId = productData?.productId,
                quantity = productData?.quantity,
                totalPrice = productData?.totalPrice ?: 0.0,
                unitPrice = productData?.totalPrice,
                productName = productData?.productName.toString()
            )
            decreaseProductQuantityUseCase(cart)
            // setPaymentType runs before the breakdown reload below finishes, so it decides using
            // the amount from the breakdown loaded before this decrease.
            setPaymentType()
            loadBillBreakDown()
            logRemoveProductToCartEvent(productData)
        }
    }

    private fun logRemoveProductToCartEvent(productData: Products?) {

    }

    /**
     * Suspends while analytics logs the checkout; pickup mode is sent as 1 or 0, and the payment
     * value is the enum name of the selected PaymentType.
     */
    internal suspend fun logCheckOutEvent() {
        updateSelectedAddress()
        analyticsController.logCheckout(
            billBreakDowns = _billBreakDown.value,
            latLng = LocationDetails(
                longitude = _currentSelectedAddress.value.longitude.toDouble(),
                latitude = _currentSelectedAddress.value.latitude.toDouble(),
                address = _currentSelectedAddress.value.address,
                label = _currentSelectedAddress.value.label
            ),
            phone = phoneNumber.value.toString(),
            selectedPickupMode = if (userRepository.getIsPickupModeSelected()) 1 else 0,
            valueEnabledPayment = selectedPaymentType.value.name,
            cashback = _byteProCartReward.value
        )
    }

    /**
     * Same payload as the checkout event plus the order id, and the reward is passed as
     * cashbackPlan instead of cashback.
     */
    internal suspend fun logPurchaseEvent(orderId: Int) {
        updateSelectedAddress()
        analyticsController.logPurchase(
            orderId = orderId,
            billBreakDown = _billBreakDown.value,
            latLng = LocationDetails(
                longitude = _currentSelectedAddress.value.longitude.toDouble(),
                latitude = _currentSelectedAddress.value.latitude.toDouble(),
                address = _currentSelectedAddress.value.address,
                label = _currentSelectedAddress.value.label
            ),
            phone = phoneNumber.value.toString(),
            selectedPickupMode = if (userRepository.getIsPickupModeSelected()) 1 else 0,
            valueEnabledPayment = selectedPaymentType.value.name,
            cashbackPlan = _byteProCartReward.value
        )
    }

    /**
     * Builds the same Cart shape as removeItemFromCart, then increases quantity; payment type and
     * breakdown are refreshed in that order, with the same reliance on the previous amount.
     */
    fun addItemToCart(productData: Products?) {
        viewModelScope.launch {
            val cart = Cart(
                customizations = productData?.customizations ?: emptyList(),
                productId = productData?.productId,
                quantity = productData?.quantity,
                totalPrice = productData?.totalPrice ?: 0.0,
                unitPrice = productData?.totalPrice,
                productName = productData?.productName.toString()
            )
            increaseProductQuantityUseCase(cart)
            setPaymentType()
            loadBillBreakDown()
        }
    }

    /**
     * The UI reads this single slot; setting an event equal to the current one emits nothing new,
     * since StateFlow drops equal values.
     */
    override fun performUiEvent(uiEvent: CheckoutUIEvents?) {
        _uiEvent.value = uiEvent
    }

    override fun getActivePaymentsMethods() {
        viewModelScope.launch(Dispatchers.IO) {
            getActivePaymentsUseCase().collect(CheckoutVMActivePaymentsMethodsCollector(this@CheckoutVM))
        }
    }

    /**
     * Asks for slots starting from today's date in the date-only format, for the product stored in
     * the user repository; the request runs through the override below.
     */
    fun getScheduledTimeSlots() {
        getScheduledTimeSlots(
            ScheduledOrderRequest(
                DateUtils.getFormattedDate(
                    Calendar.getInstance().time,
                    Constant.STANDARD_DATE_FORMAT_ONLY_DATE
                ),
                1,
                productId = userRepository.getProductData().productId
            )
        )
    }

    /**
     * Only two statuses trigger anything: CARD_PAYMENT_PENDING opens the web view with the task,
     * and COMPLETED clears the cart, runs the completed-order action in a new coroutine and goes
     * to upcoming orders. Any other status leaves the screen as it is.
     */
    override fun onSwipeToOrder() {
        placeNewOrder { task ->
            if (task.orderCreationStatus == OrderCreationStatus.CARD_PAYMENT_PENDING) {
                performUiEvent(CheckoutUIEvents.NavigateToWebview(task))
            } else if (task.orderCreationStatus == OrderCreationStatus.COMPLETED) {
                clearCart()
                viewModelScope.launch {
                    CheckoutVMOrderCompletedAction(this@CheckoutVM, task)(this)
                }
                performUiEvent(CheckoutUIEvents.NavigateToUpcomingOrders)
            }
        }
    }

    /**
     * Snapshots the current flows into a request, so the amount, products, promo and payment
     * method are those of the latest breakdown at swipe time. Phone and store front id are set
     * after construction, then the request is sent through callPlaceOrder.
     */
    private fun placeNewOrder(successCallback: ((Task) -> Unit)? = null) {
        val placeOrderRequest = PlaceOrderRequest(
            amount = _billBreakDown.value.netPayableAmount.toString(),
            isScheduleEnable = if (isScheduledOrder.value) 1 else 0,
            paymentMethod = _orderPaymentMethod.value.code,
            isWallet = if (isWalletSelected.value) 1 else 0,
            products = _billBreakDown.value.products,
            jobPickupDate = jobPickUpDateAndTime.value.ifEmpty {
                DateUtils.getFormattedDate(
                    Calendar.getInstance().time,
                    Constant.STANDARD_DATE_FORMAT
                )
            },
            layoutType = 0,
            autoAssignment = 1,
            isPickupEnable = if (getIsPickupModeSelected()) 1 else 0,
            rewardPackagePurchased = 1,
            kycRedirect = byteProCartReward.value?.id.toString(),
            promoId = promoId.value,
            isBusinessAccountEnable = _isBusinessUserActive.value
        )
        placeOrderRequest.jobPickupPhone = phoneNumber.value.toString()
        placeOrderRequest.userId = _storeFrontId.value
        callPlaceOrder(placeOrderRequest = placeOrderRequest, successCallback)
    }

    // Keeps only today's slots that are still ahead of the current time, sorted
    fun getNormalUserAvailableTimeSlots(slotsList: List<Slot?>?): List<Slot?> {
        val currentTime = System.currentTimeMillis()
        val currentDate = Date().date
        return slotsList?.filter { slot ->
            val remainingTime =
                DateUtils.getDate(DateUtils.convertToLocal(slot?.date ?: "")).time - currentTime
            val diff = abs(
                DateUtils.getDate(DateUtils.convertToLocal(slot?.date ?: "")).date - currentDate
            )
            (remainingTime > 0 && (diff == 0))
        }?.sortedBy { it?.date } ?: arrayListOf()
    }

    // Keeps only today's slots that start after the scheduling cutoff, sorted
    fun getAvailableTimeSlots(slotsList: List<Slot?>?): List<Slot>? {
        val currentTimeInMillis = System.currentTimeMillis()
        val currentDay = Date().date

        return slotsList?.mapNotNull { slot ->
            val scheduledCutoffTime = TimeUnit.MINUTES.toMillis(
                (_scheduledSlotList.value.scheduledTimeSlots?.scheduleCutoffTime?.toLong()
                    ?: 0L)
            )
            val itemDate = DateUtils.convertToLocal(slot?.startTime ?: "")
            val timeDiff =
                DateUtils.getDate(itemDate).time - scheduledCutoffTime - currentTimeInMillis
            val day = abs(DateUtils.getDate(itemDate).date - currentDay)
            if ((timeDiff) > 0 && day == 0) slot else null
        }?.sortedBy { it.startTime }
    }

    /**
     * Runs the place-order use case on the IO dispatcher; every emission goes to the collector
     * along with the optional success callback, which onSwipeToOrder relies on to route the
     * result.
     */
    private fun callPlaceOrder(
        placeOrderRequest: PlaceOrderRequest,
        successCallback: ((Task) -> Unit)? = null,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            placeOrderUseCase(placeOrderRequest).collect(CheckoutVMPlaceOrderCollector(successCallback, this@CheckoutVM))
        }
    }

    /**
     * Fetches the priced breakdown for a prepared request; storing the result is left to the
     * collector, which holds this view model.
     */
    override fun getBillBreakDown(billBreakDownRequest: BillBreakDownRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            getBillBreakDownUseCase(billBreakDownRequest).collect(CheckoutVMBillBreakDownCollector(this@CheckoutVM))
        }
    }

    override fun getScheduledTimeSlots(scheduledOrderRequest: ScheduledOrderRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            scheduleTimeSlotsUseCase(scheduledOrderRequest).collect(CheckoutVMScheduledTimeSlotsCollector(this@CheckoutVM))
        }
    }

    /**
     * A successful payment goes straight to upcoming orders. On any other result the swipe control
     * is reset, loading shows only when an order id came back, and that order is then checked or
     * cancelled through the use case.
     */
    fun onWebTransactionResult(result: PayProWebResult) {
        //If user has successfully paid for the order,directly navigate back to upcoming orders
        if (result.status == WebTransactionStatus.SUCCESS) {
            performUiEvent(CheckoutUIEvents.NavigateToUpcomingOrders)
        } else {
            swipeableState.value = ConfirmationState.Default
            setLoading(result.orderID != null)
            result.orderID?.let {
                viewModelScope.launch(Dispatchers.IO) {
                    checkOrCancelPayproOrderUseCase(it).collectLatest(CheckoutVMPayProOrderStatusAction(this@CheckoutVM))
                }
            }
        }
    }

    /**
     * Collects the reward package held in the cart; the collector receives each emission and can
     * write _byteProCartReward.
     */
    private fun getByteProCartItem() {
        viewModelScope.launch(Dispatchers.IO) {
            getByteProPackageFromCartUsecase()
                .collect(CheckoutVMByteProCartItemCollector(this@CheckoutVM))
        }
    }

    /**
     * Clears the package from the cart before nulling the local reward, then reloads so the
     * breakdown no longer includes it.
     */
    fun onClickClearByteProReward(byteProReward: ByteProReward) {
        viewModelScope.launch(Dispatchers.IO) {
            clearByteProPackageFromCartUsecase()
            _byteProCartReward.value = null
            loadBillBreakDown()
        }
    }

    fun getIsPickupModeSelected() = userRepository.getIsPickupModeSelected()

    /**
     * Card can be marked selected only when the config flag is explicitly true; a false or missing
     * flag forces false, which is stricter than onSelectPaymentType, where a missing flag lets
     * card through.
     */
    fun setIsCardOptionSelected(isCard: Boolean) {
        if (_orderPaymentConfig.value.payment_by_card?.is_enabled == true) {
            _isCardOptionSelected.value = isCard
        } else
            _isCardOptionSelected.value = false
    }

    /**
     * Read straight from the remote config repository on each call, not cached in this view model.
     */
    fun getCheckoutConfigs(): CheckoutConfigs {
        return remoteConfigRepository.checkoutConfigs
    }

    /**
     * Collected on the IO dispatcher; the collector is handed this view model and can fill the
     * scheduling config state, which stays null until then.
     */
    private fun getCustomizedSchedulingConfigs() {
        viewModelScope.launch(Dispatchers.IO) {
            getCustomizedSchedulingConfigsUseCase().collect(CheckoutVMCustomizedSchedulingConfigsCollector(this@CheckoutVM))
        }
    }
}
