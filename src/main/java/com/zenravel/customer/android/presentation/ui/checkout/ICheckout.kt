/*
 * Contract for checkout handling that covers user actions such as payment selection and
 * swipe-to-order, plus data requests for payment methods, time slots and bill breakdown. Every
 * method returns Unit.
 */
package com.zenravel.customer.android.presentation.ui.checkout

import com.zenravel.customer.data.remote.microservices.models.requestdtos.BillBreakDownRequest
import com.zenravel.customer.domain.models.enums.PaymentType
import com.zenravel.customer.domain.models.request.scheduledorder.ScheduledOrderRequest

interface ICheckout {
    fun onSelectPaymentType(paymentType: PaymentType)
    fun onSwipeToOrder()
    fun getActivePaymentsMethods()
    fun getScheduledTimeSlots(scheduledOrderRequest: ScheduledOrderRequest)
    fun getBillBreakDown(billBreakDownRequest: BillBreakDownRequest)
    /**
     * The event parameter is nullable, so each implementation decides what a null event does.
     */
    fun performUiEvent(uiEvent: CheckoutUIEvents?)
}
