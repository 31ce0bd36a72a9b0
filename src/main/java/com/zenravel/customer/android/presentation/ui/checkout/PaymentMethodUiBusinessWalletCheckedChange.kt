/*
 * Checked-change callback whose body is empty, so the new state is ignored.
 */
package com.zenravel.customer.android.presentation.ui.checkout

internal object PaymentMethodUiBusinessWalletCheckedChange: (Boolean) -> Unit {
    override fun invoke(checked : Boolean) {}
}
