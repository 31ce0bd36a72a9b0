/*
 * Builds the content of a saved-address card as a ConstraintLayout scope lambda, with the label on
 * top, the address below it and a menu button at the end. Both texts stop 10 dp before the menu
 * button and fill the width up to it, so long text wraps instead of running under the button.
 * Tapping the button passes this address to itemMenuSelected.
 */
package com.zenravel.customer.android.presentation.ui.address.get

import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.zenravel.customer.android.presentation.theme.byte_Typography
import com.zenravel.customer.domain.models.response.location.SavedLocation
import com.zenravel.customer.domain.models.response.location.label
import ir.kaaveh.sdpcompose.ssp

/**
 * A saved address card's content: its label, the address under it and the three-dot menu button.
 * A function returning the lambda: a class cannot implement a @Composable function type at run time.
 */
internal fun AddressRowContent(
    addressLocation: SavedLocation,
    itemMenuSelected: (SavedLocation) -> Unit
): @Composable ConstraintLayoutScope.() -> Unit = {
    val (labelRef, addressRef, menuRef) = createRefs()

    Text(
        text = addressLocation.label,
        modifier = Modifier.constrainAs(labelRef) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(menuRef.start, margin = 10.dp)
            // fillToConstraints makes the width span from the parent's start to the menu link
            // instead of wrapping the text.
            width = Dimension.fillToConstraints
        },
        fontSize = 14.ssp,
        fontWeight = FontWeight.Bold,
        style = byte_Typography.body1
    )
    Text(
        text = addressLocation.address,
        modifier = Modifier.constrainAs(addressRef) {
            // The address sits 5 dp under the label and uses the same horizontal bounds.
            top.linkTo(labelRef.bottom, margin = 5.dp)
            start.linkTo(parent.start)
            end.linkTo(menuRef.start, margin = 10.dp)
            width = Dimension.fillToConstraints
        },
        color = Color.Gray,
        fontSize = 12.ssp,
        style = byte_Typography.body1
    )
    IconButton(
        onClick = { itemMenuSelected(addressLocation) },
        modifier = Modifier.constrainAs(menuRef) {
            // Linking both top and bottom to the parent centers the button vertically in the card,
            // however many lines the texts take.
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            end.linkTo(parent.end)
        },
        content = ComposableSingletons.SelectAddressScreenKt.optionsIcon
    )
}
