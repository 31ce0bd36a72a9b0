/*
 * Builds the content lambda of one product row in a ConstraintLayout, with a thumbnail on the left
 * and a text column holding name, rating, tags, optional description and price. The lambda saves
 * the scope's helpers hash, resets the scope, creates fresh references and lays out the children,
 * then compares the hash and calls onHelpersChanged if it moved. Placement comes from
 * ProductListSearchImageConstraints and ProductListSearchTextConstraints, and the tag chips from
 * ProductListSearchTagItems. The file-level suppression lets this code reach scope members such as
 * helpersHashCode and reset that are otherwise not visible here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zenravel.customer.android.presentation.ui.home.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.zenravel.customer.android.R
import com.zenravel.customer.android.presentation.theme.byte_Typography
import com.zenravel.customer.android.presentation.theme.theme_light_primary
import com.zenravel.customer.android.presentation.utils.Utils
import com.zenravel.customer.domain.models.response.catalogueproducts.ProductData

import ir.kaaveh.sdpcompose.sdp
import ir.kaaveh.sdpcompose.ssp

// Content of the product row's ConstraintLayout; changed is the change mask of the enclosing call.
fun ProductListSearchConstraintContent(
    scope: ConstraintLayoutScope,
    changed: Int,
    onHelpersChanged: () -> Unit,
    item: ProductData
): @Composable () -> Unit = {
    val helpersHash = scope.helpersHashCode
    scope.reset()
    with(scope) {
        // References are created after reset, so every run of the lambda starts from a fresh set;
        // txtR goes to the text column and imgRes to the image.
        val (txtR, imgRes) = createRefs()
        // The thumbnail loads asynchronously from thumbUrl and shows the placeholder drawable
        // until it arrives; it asks for a width fraction of 0.35 and a size of 100.sdp on a white
        // rounded background.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current).data(item.thumbUrl)
                .build(),
            contentDescription = "contentDescription",
            modifier = Modifier
                .constrainAs(imgRes, ProductListSearchImageConstraints)
                .fillMaxWidth(0.35f)
                .size(100.sdp)
                .background(Color.White, RoundedCornerShape(10.dp)),
            placeholder = painterResource(R.drawable.ic_image_placeholder),
            onSuccess = ProductListSearchImageSuccess,
            contentScale = ContentScale.FillHeight,
            filterQuality = FilterQuality.Low
        )

        // The column's width fraction of 0.65 complements the image's 0.35, and its start is held
        // 10 dp from the parent by its constraints.
        Column(
            modifier = Modifier
                .constrainAs(txtR, ProductListSearchTextConstraints)
                .fillMaxWidth(0.65f)
        ) {

            // Product name in extra bold at 13.ssp, the largest text in the row.
            Text(
                text = item.name.toString(),
                style = byte_Typography.body1,
                fontSize = 13.ssp,
                color = Color.Black,
                fontWeight = FontWeight.ExtraBold
            )

            Row(
                Modifier.padding(top = 3.dp)
            ) {
                // Star icon and rating text share a row and are both centered vertically so they
                // line up.
                Icon(
                    Icons.Default.Star, contentDescription = "rating",
                    modifier = Modifier
                        .size(20.dp)
                        .align(Alignment.CenterVertically),
                    tint = theme_light_primary
                )
                // Built from productRating and productRatingCount, e.g. 4.5 and 120 give the text
                // 4.5 (120).
                Text(
                    modifier = Modifier
                        .align(Alignment.CenterVertically),
                    text = "${item.productRating} (${item.productRatingCount})",
                    style = byte_Typography.body1,
                    fontSize = 12.ssp,
                    color = Color.Black,
                    fontWeight = FontWeight.Medium
                )
            }

            // Tags scroll sideways in their own LazyRow; a null tag list gives an empty row, since
            // ProductListSearchTagItems falls back to an empty list.
            LazyRow(
                content = ProductListSearchTagItems(item))

            // The description is drawn only when it is non-null and non-empty; comparing with true
            // turns a null result into false.
            if (item.description?.isNotEmpty() == true) {
                // Capped at three lines so a long description keeps the row compact.
                Text(
                    text = item.description.toString(),
                    style = byte_Typography.body1,
                    fontSize = 10.ssp,
                    modifier = Modifier
                        .padding(end = 10.dp, top = 3.dp),
                    color = Color.Black,
                    maxLines = 3
                )
            }

            // Price text comes from Utils.getAmountWithCurrencyName and is drawn bold in the
            // primary color.
            Text(
                modifier = Modifier.padding(top = 5.dp),
                text = Utils.getAmountWithCurrencyName(item.price),
                style = byte_Typography.body1,
                fontSize = 12.ssp,
                color = theme_light_primary,
                fontWeight = FontWeight.Bold
            )

        }
    }

    if (helpersHash != scope.helpersHashCode) {
        // Runs only when laying out changed the scope's helpers hash, so the caller hears of
        // helper changes and nothing else.
        onHelpersChanged()
    }
}
