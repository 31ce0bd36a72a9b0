package com.zenravel.customer.android.presentation.ui.account

import android.content.Context

class ReferScreenReferScreenUiContentClosure1x2x1x3(
    private val viewModel: ReferViewModel,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        viewModel.shareReferralCodeViaWhatsapp(context)
    }
}
