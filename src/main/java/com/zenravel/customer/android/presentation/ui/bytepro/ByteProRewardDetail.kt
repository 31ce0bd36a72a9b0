package com.zenravel.customer.android.presentation.ui.bytepro

data class ByteProRewardDetail(val label: String, val value: Any? = null)
