/*
 * Draws one storefront category tile. The catalogue item's image fills the whole tile, cropped to
 * fit, and the item's name sits near the bottom-left corner in bold white text on a translucent
 * black strip. Both children are placed in a ConstraintLayout. A null item still draws: the
 * painter gets a null model, and the label is empty.
 */
package com.zenravel.customer.android.presentation.ui.home.restaurants.NlevelVR

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import coil.compose.rememberAsyncImagePainter
import com.zenravel.customer.android.presentation.theme.byte_Typography
import com.zenravel.customer.domain.models.response.catalogue.CatalogueItems
import ir.kaaveh.sdpcompose.ssp

/**
 * Holds the item for one tile, and invoke must be called from composition.
 */
internal class NLevelStoreFrontUiContentCategoryCard(
    private val catalogueListItem: CatalogueItems?
) {

    /**
     * Calling the instance like a function emits the tile into the current composition.
     */
    @Composable
    operator fun invoke() {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
        ) {
            // Only two references are needed: one for the image and one for the label.
            val (image, label) = createRefs()

                // The image is sized to the full tile and pinned to the parent's top-start corner,
                // so it covers the whole card behind the label.
                Image(
                    painter = rememberAsyncImagePainter(
                        model = catalogueListItem?.imageUrl,

                    ),
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxSize()
                        .constrainAs(image){
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                        }
                    ,
                    contentScale = ContentScale.Crop

                    )

            // Declared after the image, so it is drawn on top of it.
            Text(
                text = catalogueListItem?.name ?: "",
                modifier = Modifier
                    .constrainAs(label){
                        // The 10.dp margin lifts the label off the bottom edge. The background
                        // comes before the padding in the modifier chain, so the 0.3-alpha black
                        // strip also covers the 5.dp padding around the text.
                        bottom.linkTo(parent.bottom, margin = 10.dp)
                        start.linkTo(parent.start)
                    }
                    .background(Color.Black.copy(alpha = 0.3f))
                    .padding(5.dp)
                ,
                color = Color.White,
                fontSize = 24.ssp,
                fontWeight = FontWeight.ExtraBold,
                style = byte_Typography.body1
            )
        }
    }
}
