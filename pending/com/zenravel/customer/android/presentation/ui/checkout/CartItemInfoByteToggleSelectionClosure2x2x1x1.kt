@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zenravel.customer.android.presentation.ui.checkout

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.rememberConstraintLayoutMeasurePolicy

internal class CartItemInfoByteToggleSelectionClosure2x2x1x1(
    private val onOptionSelected: (String) -> Unit,
    private val text: String,
    private val tvPaymentMethod: ConstrainedLayoutReference,
    private val marginSmall: Dp,
    private val rbPaymentSelection: ConstrainedLayoutReference,
    private val selectedOption: String
) : @Composable ColumnScope.() -> Unit {

    @Composable
    override fun invoke(cardScope: ColumnScope) {
        val interactionSource = remember { MutableInteractionSource() }
        val modifier = Modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = remember(onOptionSelected, text) {
                    CartItemInfoByteToggleSelectionClosure2x2x1x1x1x1(onOptionSelected, text)
                }
            )
            .fillMaxSize()

        // Expanded form of ConstraintLayout(modifier) { ... }
        val measurer = remember { Measurer() }
        val constraintScope = remember { ConstraintLayoutScope() }
        val remeasureRequesterState = remember { mutableStateOf(false) }
        val (measurePolicy, onHelpersChanged) = rememberConstraintLayoutMeasurePolicy(
            257,
            constraintScope,
            remeasureRequesterState,
            measurer
        )
        MultiMeasureLayout(
            modifier = modifier.semantics(
                properties = CartItemInfoByteToggleSelectionInvokeInlinedConstraintLayoutClosure2x2x1x1x1(measurer)
            ),
            content = CartItemInfoByteToggleSelectionInvokeInlinedConstraintLayoutClosure2x2x1x1x2(
                constraintScope,
                0,
                onHelpersChanged,
                tvPaymentMethod,
                marginSmall,
                text,
                rbPaymentSelection,
                selectedOption,
                onOptionSelected
            ),
            measurePolicy = measurePolicy
        )
    }
}
