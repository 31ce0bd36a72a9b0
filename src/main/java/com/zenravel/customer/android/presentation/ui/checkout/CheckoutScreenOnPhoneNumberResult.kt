/*
 * Stores the phone number returned from the phone entry screen in the view model.
 */
package com.zenravel.customer.android.presentation.ui.checkout

import com.ramcosta.composedestinations.result.NavResult

internal class CheckoutScreenOnPhoneNumberResult(private val viewModel: CheckoutVM) :
    (NavResult<String>) -> Unit {

    override fun invoke(navResult: NavResult<String>) {
        // On cancel, viewModel.phoneNumber keeps its previous value.
        when (navResult) {
            is NavResult.Canceled -> Unit
            is NavResult.Value -> viewModel.phoneNumber.value = navResult.value
        }
    }
}
