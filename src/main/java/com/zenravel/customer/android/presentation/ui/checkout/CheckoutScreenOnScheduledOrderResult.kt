/*
 * Handles the pick-up time chosen on the scheduling screen. A returned value is stored and the
 * bill breakdown is reloaded. On cancel, the order is unscheduled only if no time was chosen
 * earlier.
 */
package com.zenravel.customer.android.presentation.ui.checkout

import com.ramcosta.composedestinations.result.NavResult

internal class CheckoutScreenOnScheduledOrderResult(private val viewModel: CheckoutVM) :
    (NavResult<String>) -> Unit {
    override fun invoke(navResult: NavResult<String>) {

        when (navResult) {
            is NavResult.Canceled -> {
                // Without a chosen pick-up time the order can't stay scheduled.
                if (viewModel.jobPickUpDateAndTime.value.isEmpty())
                    viewModel.isScheduledOrder.value = false
            }
            is NavResult.Value -> {
                // The time is stored before loadBillBreakDown is called, so any reload that reads
                // jobPickUpDateAndTime sees the new value. The bill-breakdown action below reads
                // it this way.
                viewModel.jobPickUpDateAndTime.value = navResult.value
                viewModel.loadBillBreakDown()
            }

        }
    }

}
