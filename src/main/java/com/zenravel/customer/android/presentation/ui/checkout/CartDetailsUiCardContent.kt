/*
 * Fills the checkout cart card: a header with the restaurant image and name, read from the two
 * State holders, then one ItemCartListUi per product of the bill breakdown, each handed the view
 * model for its quantity controls. Reading the states inside invoke means only this content
 * recomposes when image or name change.
 */
package com.zenravel.customer.android.presentation.ui.checkout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.zenravel.customer.android.R
import com.zenravel.customer.android.presentation.theme.byte_Typography
import com.zenravel.customer.data.remote.microservices.models.responsedtos.checkout.billbreakdown.BillBreakDownData

import ir.kaaveh.sdpcompose.sdp
import ir.kaaveh.sdpcompose.ssp

// Restaurant header followed by the cart's products, separated by dividers.
internal class CartDetailsUiCardContent(
    private val billBreakDownUiState: BillBreakDownData,
    private val restaurantImage: State<String>,
    private val restaurantName: State<String>,
    private val viewModel: CheckoutVM,
) {

    @Composable
    operator fun invoke() {
        // The 10 sdp padding insets both the header and the product rows from the card edge.
        Column(modifier = Modifier.fillMaxWidth().padding(10.sdp)) {

            // Bottom padding of 10 sdp separates the header from the first product.
            Row(
                modifier = Modifier.fillMaxWidth().padding(bottom = 10.sdp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // Coil loads restaurantImage.value, showing the placeholder drawable until it
                // arrives, in a 60 dp square clipped to 10 dp corners and scaled to fill the
                // height.
                AsyncImage(
                    modifier = Modifier
                        .size(60.dp)
                        .clip(shape = RoundedCornerShape(10.dp)),
                    model = ImageRequest
                        .Builder(LocalContext.current)
                        .data(restaurantImage.value)
                        .build(),
                    contentDescription = "contentDescription",
                    contentScale = ContentScale.FillHeight,
                    filterQuality = FilterQuality.High,
                    placeholder = painterResource(id = R.drawable.ic_image_placeholder),
                    onSuccess = { }
                )
                // The name sits 5 dp after the image in semibold body text.
                Text(
                    text = restaurantName.value,
                    modifier = Modifier.padding(start = 5.dp),
                    style = byte_Typography.body1.copy(fontWeight = FontWeight.SemiBold),
                    fontSize = 12.ssp
                )
            }

            // Products are drawn in list order; an empty list leaves only the header row.
            billBreakDownUiState.products.forEachIndexed { index, products ->

                ItemCartListUi(
                    modifier = Modifier,
                    products = products,
                    viewModel
                )

                // Dividers go only between products: with three products, indices 0 and 1 get one
                // and index 2, the lastIndex, gets none.
                if (index != billBreakDownUiState.products.lastIndex)
                    Divider(
                        modifier = Modifier
                            .padding(5.dp)
                            .fillMaxWidth()
                            .height(0.5.dp)
                    )
            }
        }
    }
}
