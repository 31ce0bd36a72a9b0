/*
 * Declares the checkout contract: local cart operations plus network calls for payment methods,
 * bill breakdown, order creation, PayPro payment and status, time slots, cancellation and reward
 * plans. Every member except getActiveStoreFrontID is suspend, so callers must invoke them from a
 * coroutine. Network results come back wrapped in ApiResponse, with list or object payload types
 * matched to each endpoint.
 */
package com.zenravel.customer.data.repository.checkout

import com.zenravel.customer.data.remote.base.ApiResponse
import com.zenravel.customer.data.remote.base.models.BaseApiResponse
import com.zenravel.customer.data.remote.base.models.BaseListResponse
import com.zenravel.customer.data.remote.base.models.BaseObjectResponse
import com.zenravel.customer.data.remote.microservices.models.requestdtos.BillBreakDownRequest
import com.zenravel.customer.data.remote.microservices.models.requestdtos.PlaceOrderRequest
import com.zenravel.customer.data.remote.microservices.models.responsedtos.PaymentsMethodsResponse
import com.zenravel.customer.data.remote.microservices.models.responsedtos.checkout.billbreakdown.BillBreakDownResponse
import com.zenravel.customer.domain.models.cart.Cart
import com.zenravel.customer.domain.models.request.scheduledorder.ScheduledOrderRequest
import com.zenravel.customer.domain.models.response.rewards.RewardDto
import com.zenravel.customer.domain.models.response.scheduledorder.ScheduledOrderResponse
import com.zenravel.customer.domain.models.response.task.CreatePayProOrderDTO
import com.zenravel.customer.domain.models.response.task.CreateTaskResponseDTO
import com.zenravel.customer.domain.models.response.task.PayProStatusDTO

interface ICheckoutRepository {

    suspend fun clearCart()

    suspend fun getCartData(): List<Cart>

    suspend fun addToCart(cartData: Cart)

    /**
     * The only member callable outside a coroutine, and its result is nullable.
     */
    fun getActiveStoreFrontID(): Int?

    suspend fun addQuantity(cartData: Cart)

    suspend fun removeQuantity(cartData: Cart)

    suspend fun getActivePaymentsMethods(): ApiResponse<BaseListResponse<PaymentsMethodsResponse>>

    /**
     * Implementations may overwrite fields of the request passed in, so callers should not expect
     * it to keep the values they set.
     */
    suspend fun getBillBreakDown(billBreakDownRequest: BillBreakDownRequest): ApiResponse<BillBreakDownResponse>

    suspend fun createNewOrder(placeOrderRequest: PlaceOrderRequest): ApiResponse<BaseObjectResponse<CreateTaskResponseDTO>>

    suspend fun checkPayproOrderStatus(orderID: Int): ApiResponse<BaseObjectResponse<PayProStatusDTO>>

    /**
     * Both PayPro methods take an integer order id and key the payment request on it.
     */
    suspend fun createPayproOrder(orderID: Int): ApiResponse<BaseObjectResponse<CreatePayProOrderDTO>>

    suspend fun scheduledTimeSlots(scheduledOrderRequest: ScheduledOrderRequest): ApiResponse<ScheduledOrderResponse>

    suspend fun cancelOrder(createOrderId: Int, reason: String): ApiResponse<BaseApiResponse>

    suspend fun getRewardPlans(isPaidPlan: Boolean): ApiResponse<BaseListResponse<RewardDto>>

    /**
     * In CheckoutRepositoryImpl this is getRewardPlans(true), the paid plan list.
     */
    suspend fun getByteProPlans(): ApiResponse<BaseListResponse<RewardDto>>
}
