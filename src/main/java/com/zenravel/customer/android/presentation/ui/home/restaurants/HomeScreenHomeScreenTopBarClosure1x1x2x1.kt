package com.zenravel.customer.android.presentation.ui.home.restaurants

import kotlin.jvm.internal.Lambda

internal class HomeScreenHomeScreenTopBarClosure1x1x2x1(private val openAddressScreen: () -> Unit) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        openAddressScreen.invoke()
    }
}
