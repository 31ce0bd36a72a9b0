package com.zenravel.customer.android.presentation.ui.account

class WalletUIExternalSyntheticBackport0
