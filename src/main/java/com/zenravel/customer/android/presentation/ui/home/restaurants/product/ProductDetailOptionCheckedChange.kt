/*
 * Keeps one option's checkbox state and ProductDetailViewModel's customizations in step. The new
 * checked value is written to the shared MutableState first, and then the option, possibly null,
 * is passed to the matching view model call.
 */
package com.zenravel.customer.android.presentation.ui.home.restaurants.product

import androidx.compose.runtime.MutableState
import com.zenravel.customer.domain.models.response.catalogueproducts.CustomizeOption

// Checking an option adds it to the product's customizations, unchecking removes it
internal class ProductDetailOptionCheckedChange(
    private val isChecked: MutableState<Boolean>,
    private val viewModel: ProductDetailViewModel,
    private val customizeOption: CustomizeOption?
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        isChecked.value = checked
        if (checked) viewModel.addCustomization(customizeOption) else viewModel.removeCustomization(customizeOption)
    }
}
