/*
 * Replaces MerchantCatalogueViewModel's _productLabelsConfig value with each ProductLabelsConfig
 * the collected flow emits, so the latest config always wins.
 */
package com.zenravel.customer.android.presentation.ui.home.restaurants.catelog

import com.zenravel.customer.firebase.models.productlabelsconfigs.ProductLabelsConfig

import kotlinx.coroutines.flow.FlowCollector

internal class MerchantCatalogueViewModelProductLabelsCollector(
    private val viewModel: MerchantCatalogueViewModel
) : FlowCollector<ProductLabelsConfig> {
    override suspend fun emit(productLabelsConfig: ProductLabelsConfig) {
        viewModel._productLabelsConfig.value = productLabelsConfig
    }
}
