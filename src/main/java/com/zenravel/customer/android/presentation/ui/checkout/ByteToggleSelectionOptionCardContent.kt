/*
 * Body of one option card: a tap anywhere on the card selects the option, and
 * ByteToggleSelectionOptionContent lays out the text and radio button inside a constraint layout.
 * The two layout references come from the caller, so every card reuses the same ids within its own
 * layout.
 */
package com.zenravel.customer.android.presentation.ui.checkout

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout

internal class ByteToggleSelectionOptionCardContent(
    private val onOptionSelected: (String) -> Unit,
    private val text: String,
    private val tvPaymentMethod: ConstrainedLayoutReference,
    private val marginSmall: Dp,
    private val rbPaymentSelection: ConstrainedLayoutReference,
    private val selectedOption: String
) {

    @Composable
    operator fun invoke(cardScope: ColumnScope) {
        // Remembered and paired with null indication below, so a card tap shows no ripple.
        val interactionSource = remember { MutableInteractionSource() }
        val modifier = Modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = remember(onOptionSelected, text) {
                    ByteToggleSelectionOptionClick(onOptionSelected, text)
                }
            )
            .fillMaxSize()

        ConstraintLayout(modifier = modifier) {
            ByteToggleSelectionOptionContent(
                this,
                0,
                {},
                tvPaymentMethod,
                marginSmall,
                text,
                rbPaymentSelection,
                selectedOption,
                onOptionSelected
            )()
        }
    }
}
