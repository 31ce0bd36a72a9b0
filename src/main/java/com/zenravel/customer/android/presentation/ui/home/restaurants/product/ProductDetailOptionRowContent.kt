/*
 * Draws one selectable customization option inside a ConstraintLayout scope: a checkbox with the
 * option name on one side and a price label on the other. invoke resets the scope, creates two
 * references and places each composable with its own constraint object. The checkbox's change
 * handler is ProductDetailOptionCheckedChange, built from the shared isChecked state, the view
 * model and the option. At the end, invoke compares the scope's helper hash with its starting
 * value and calls onHelpersChanged if it differs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zenravel.customer.android.presentation.ui.home.restaurants.product

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Checkbox
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.zenravel.customer.android.presentation.theme.byte_Typography
import com.zenravel.customer.android.presentation.utils.Utils
import com.zenravel.customer.domain.models.response.catalogueproducts.CustomizeOption

import ir.kaaveh.sdpcompose.ssp

// One option of a group: checkbox and name on the left, the price (or "Free") on the right.
class ProductDetailOptionRowContent(
    private val constraintScope: ConstraintLayoutScope,
    private val changed: Int,
    private val onHelpersChanged: () -> Unit,
    private val customizeOption: CustomizeOption?,
    private val isChecked: MutableState<Boolean>,
    private val viewModel: ProductDetailViewModel,
) {
    @Composable
    operator fun invoke() {
        // Captured before reset so the end of invoke can tell whether helpers changed during this
        // composition.
        val helpersHashCode = constraintScope.helpersHashCode
        // Clears references from an earlier composition so createRefs starts fresh each time.
        constraintScope.reset()
        val (rowRef, priceRef) = constraintScope.createRefs()
        val rowModifier = with(constraintScope) {
            Modifier.constrainAs(rowRef, ProductDetailOptionNameConstraints)
        }

        // Row holding the checkbox and the option name
        Row(rowModifier, Arrangement.Start, Alignment.Top) {
            Checkbox(
                isChecked.value,
                ProductDetailOptionCheckedChange(
                    isChecked,
                    viewModel,
                    customizeOption
                )
            )
            // A null option gives an empty name rather than failing.
            Text(
                customizeOption?.name ?: "",
                Modifier.align(Alignment.CenterVertically),
                Color.Black,
                12.ssp,
                fontWeight = FontWeight.Normal,
                style = byte_Typography.body1
            )
        }

        val priceModifier = with(constraintScope) {
            Modifier.constrainAs(priceRef, ProductDetailOptionPriceConstraints)
        }
        // A null option or a null price falls back to 0.0 and so shows "Free".
        val price = customizeOption?.price ?: 0.0
        // Only a strictly positive price is formatted: 2.5 goes through Utils, while 0.0 or a
        // negative value gives "Free".
        val priceText = if (price > 0.0) {
            Utils.getAmountWithCurrencyName(price)
        } else {
            "Free"
        }
        Text(
            priceText,
            priceModifier,
            Color.Black,
            12.ssp,
            fontWeight = FontWeight.SemiBold,
            style = byte_Typography.body1
        )
        // Calls onHelpersChanged only when the hash differs from the value saved before reset.
        if (constraintScope.helpersHashCode != helpersHashCode) onHelpersChanged()
    }

}
