/*
 * Builds the bill breakdown request from the store carts and the view model's checkout state, then
 * sends it through getBillBreakDown.
 */
package com.zenravel.customer.android.presentation.ui.checkout

import com.zenravel.customer.android.presentation.utils.Constant
import com.zenravel.customer.android.presentation.utils.DateUtils
import com.zenravel.customer.data.remote.microservices.models.requestdtos.BillBreakDownRequest
import com.zenravel.customer.domain.models.cart.Cart
import java.util.Calendar

internal class CheckoutVMLoadBillBreakDownAction(
    private val vm: CheckoutVM
) : suspend (List<Cart>) -> Unit {
    override suspend fun invoke(storeCartList: List<Cart>) {
        // With no carts there is nothing to price, so an alert sheet is shown and no request is
        // made.
        if (storeCartList.isEmpty()) {
            vm.performUiEvent(CheckoutUIEvents.ShowAlertBottomSheet)
            return
        }
        // Store-front values are set from the carts before the request is built.
        vm.setStoreFrontValues(storeCartList)
        // Arguments are positional. Booleans go in as 1 or 0: wallet selected, scheduled order and
        // pickup mode. The promo id, business-user flag and BytePro reward id come from the view
        // model's current state, and a null reward gives a null id.
        val billReq = BillBreakDownRequest(
            null,
            null,
            null,
            null,
            0,
            0,
            null,
            null,
            storeCartList,
            vm.jobPickUpDateAndTime.value.ifEmpty {
                // If no pick-up time is chosen, the current time is formatted with
                // STANDARD_DATE_FORMAT.
                DateUtils.getFormattedDate(
                    Calendar.getInstance().time,
                    Constant.STANDARD_DATE_FORMAT
                )
            },
            "test-webapp.storefront.example",
            1,
            if (vm.isWalletSelected.value) 1 else 0,
            null,
            if (vm.isScheduledOrder.value) 1 else 0,
            vm._orderPaymentMethod.value.code,
            null,
            null,
            null,
            0,
            0,
            1,
            if (vm.getIsPickupModeSelected()) 1 else 0,
            1,
            "",
            null,
            null,
            1,
            41,
            vm.promoId.value,
            vm._isBusinessUserActive.value,
            vm._byteProCartReward.value?.id?.toString()
        )
        // The first cart's storeFrontId is used as userId. The empty check above ensures first()
        // does not throw.
        billReq.userId = storeCartList.first().storeFrontId
        vm.getBillBreakDown(billReq)
    }
}
