/*
 * Each composable here hands its constraint layout scope to a content class with a zero flag and
 * an empty helpers callback and calls it at once; margins come from a fresh Margins() each time.
 * The constraint objects supply reusable link blocks, and in the option list a card tap and a
 * radio tap both report the option's text through ByteToggleSelectionOptionClick.
 */
package com.zenravel.customer.android.presentation.ui.checkout

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.zenravel.customer.android.presentation.theme.Margins
import com.zenravel.customer.android.presentation.ui.checkout.model.CartInfo
import com.zenravel.customer.android.presentation.ui.checkout.model.CartItem
import com.zenravel.customer.android.presentation.ui.checkout.model.SuggestedFoodItemData

// The cart card drawn from the checkout/model classes: a restaurant with its items, a suggested item, and a
// one-of-many option list.

@Composable
fun CartItemInfo(cartInfo: CartInfo, modifier: Modifier = Modifier) {
    ConstraintLayout(modifier = modifier.fillMaxWidth()) {
        // Margins go in as medium then small; CartItemInfoContent then places the restaurant
        // header and one SelectedFoodItem per cart item.
        CartItemInfoContent(this, 0, {}, cartInfo, Margins().medium, Margins().small)()
    }
}

@Composable
fun SelectedFoodItem(modifier: Modifier, cartItem: CartItem) {
    // The caller's modifier is used as given, so its width and padding decide the row's size.
    ConstraintLayout(modifier = modifier) {
        SelectedFoodItemContent(this, 0, {}, cartItem, Margins().medium, Margins().small)()
    }
}

@Composable
fun SuggestedFoodItem(item: SuggestedFoodItemData) {
    Card {
        // Small padding inside the card keeps the suggested item off the card edge; only the
        // medium margin is passed on.
        ConstraintLayout(modifier = Modifier.padding(Margins().small)) {
            SuggestedFoodItemContent(this, 0, {}, item, Margins().medium)()
        }
    }
}

@Composable
fun ByteToggleSelection(options: List<String>, selectedOption: String, onOptionSelected: (String) -> Unit) {
    val marginSmall = Margins().small
    // Both references are remembered once and shared by every option card; that works because each
    // card has its own constraint layout and ids need only be unique within one layout.
    val tvPaymentMethod = remember { ConstrainedLayoutReference("tvPaymentMethod") }
    val rbPaymentSelection = remember { ConstrainedLayoutReference("rbPaymentSelection") }
    Column(modifier = Modifier.fillMaxWidth()) {
        // One card per option in list order; duplicate strings would all show selected at once,
        // because selection compares text.
        options.forEach { text ->
            Card(
                modifier = Modifier.fillMaxWidth().padding(top = marginSmall),
                content = { ByteToggleSelectionOptionCardContent(onOptionSelected, text, tvPaymentMethod, marginSmall, rbPaymentSelection, selectedOption)(this) }
            )
        }
    }
}

/**
 * Anchors an element to the parent's top-start corner with no margin.
 */
internal object SelectedFoodItemImageConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.start.linkTo(scope.parent.start)
    }
}

/**
 * Places an element after the image's end by the medium margin, with its top on the parent's top.
 */
internal class SelectedFoodItemDetailsConstraints(
    private val imageRef: ConstrainedLayoutReference,
    private val marginMedium: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(imageRef.end, marginMedium)
        scope.top.linkTo(scope.parent.top)
    }
}

/**
 * Pins an element to the parent's end, inset by the small margin, and centers it vertically.
 */
internal class SelectedFoodItemQuantityConstraints(private val marginSmall: Dp) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(scope.parent.end, marginSmall)
        scope.centerVerticallyTo(scope.parent)
    }
}

/**
 * Binds one option's text to the selection callback, so every click path reports the same value.
 */
internal class ByteToggleSelectionOptionClick(
    private val onOptionSelected: (String) -> Unit,
    private val text: String
) : () -> Unit {
    override fun invoke() = onOptionSelected(text)
}

// The option's name at the start, its radio button at the end.
internal class ByteToggleSelectionOptionContent(
    private val constraintScope: ConstraintLayoutScope,
    changedFlags: Int,
    private val onHelpersChanged: () -> Unit,
    private val tvPaymentMethod: ConstrainedLayoutReference,
    private val marginSmall: Dp,
    private val text: String,
    private val rbPaymentSelection: ConstrainedLayoutReference,
    private val selectedOption: String,
    private val onOptionSelected: (String) -> Unit
) {

    @Composable
    operator fun invoke() {
        // The text starts and the radio button ends a small margin inside the parent, both
        // centered vertically, using the references passed in.
        with(constraintScope) {
            Text(
                text = text,
                style = MaterialTheme.typography.bodyLarge,
                modifier = Modifier.constrainAs(tvPaymentMethod) {
                    start.linkTo(parent.start, marginSmall)
                    centerVerticallyTo(parent)
                }
            )
            // Selected only when this option's text equals selectedOption exactly; clicking
            // reports the text even if it is already selected.
            RadioButton(
                selected = text == selectedOption,
                onClick = ByteToggleSelectionOptionClick(onOptionSelected, text),
                modifier = Modifier.constrainAs(rbPaymentSelection) {
                    end.linkTo(parent.end, marginSmall)
                    centerVerticallyTo(parent)
                }
            )
        }
    }
}
