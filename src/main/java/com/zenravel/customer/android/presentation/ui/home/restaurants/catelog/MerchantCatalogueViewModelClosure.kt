package com.zenravel.customer.android.presentation.ui.home.restaurants.catelog

internal object MerchantCatalogueViewModelClosure : Function0<Unit> {
    override fun invoke() {}
}
