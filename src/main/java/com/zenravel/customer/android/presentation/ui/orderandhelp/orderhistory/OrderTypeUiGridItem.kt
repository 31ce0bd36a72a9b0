/*
 * Draws one cell of the order-type grid: a full-width rounded box with the type's name. The
 * selected type is filled with the primary color and has white text; the others are white with
 * primary-colored text. Tapping the text hands the cell's type to onClick.
 */
package com.zenravel.customer.android.presentation.ui.orderandhelp.orderhistory

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.zenravel.customer.android.presentation.theme.byte_Typography
import com.zenravel.customer.android.presentation.theme.theme_light_primary
import ir.kaaveh.sdpcompose.sdp
import ir.kaaveh.sdpcompose.ssp

class OrderTypeUiGridItem(
    private val items: List<OrderTypeUi>,
    private val selectedWallet: OrderTypeUi,
    private val onClick: (OrderTypeUi) -> Unit,
    // change flags of the enclosing composable
    private val dirty: Int
) : @Composable (LazyGridItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyGridItemScope,
        index: Int
    ) {
        // The grid's item count comes from the same list passed in here, so the index stays in
        // range only while both are built from one list.
        val itemData = items[index]
        // Selection is matched by name, so any type whose name equals the selected one's is drawn
        // as selected.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = if (itemData.name == selectedWallet.name) theme_light_primary else Color.White,
                    shape = RoundedCornerShape(5.sdp)
                )
        ) {

            // Clip comes before clickable, so the touch ripple stays inside the rounded corners.
            // The click action is remembered per callback and item, so a new OrderTypeClickAction
            // is made only when either of them changes.
            Text(
                text = itemData.name,
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(10.dp))
                    .clickable(onClick = remember(onClick, itemData) { OrderTypeClickAction(onClick, itemData) })
                    .padding(
                        horizontal = 16.dp,
                        vertical = 12.dp
                    ),
                color = if (itemData.name == selectedWallet.name) Color.White else theme_light_primary,
                textAlign = TextAlign.Center,
                fontSize = 12.ssp,
                fontWeight = FontWeight.Medium,
                style = byte_Typography.body1,
            )

        }
    }
}
