/*
 * Click handler that asks the referral view model to share via WhatsApp, using its stored context.
 */
package com.zenravel.customer.android.presentation.ui.account

import android.content.Context

class ReferScreenUiContentWhatsAppShareClick(
    private val viewModel: ReferViewModel,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        viewModel.shareReferralCodeViaWhatsapp(context)
    }
}
