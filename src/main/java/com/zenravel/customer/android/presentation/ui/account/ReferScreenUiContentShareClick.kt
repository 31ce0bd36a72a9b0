/*
 * Click handler that calls the referral view model's general share method with its stored context.
 */
package com.zenravel.customer.android.presentation.ui.account

import android.content.Context

class ReferScreenUiContentShareClick(
    private val viewModel: ReferViewModel,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        viewModel.shareReferralCode(context)
    }
}
