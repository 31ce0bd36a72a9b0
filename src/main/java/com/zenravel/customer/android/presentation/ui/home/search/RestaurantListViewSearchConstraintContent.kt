/*
 * Builds the content lambda of a restaurant card in a ConstraintLayout: a full-size banner, a
 * store name strip anchored above a rating badge, and that badge at the bottom start. As in the
 * product row, the lambda saves the scope's helpers hash, resets the scope, creates references and
 * lays out, then calls onHelpersChanged only if the hash changed. Each constraint block comes from
 * a RestaurantListViewSearch constraints value or function, and the file suppression lets this
 * code reach scope members that are otherwise not visible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zenravel.customer.android.presentation.ui.home.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.zenravel.customer.android.presentation.theme.byte_Typography
import com.zenravel.customer.android.presentation.theme.theme_light_primary
import com.zenravel.customer.android.presentation.utils.Utils
import com.zenravel.customer.domain.models.response.storefront.StoreFrontData
import ir.kaaveh.sdpcompose.sdp
import ir.kaaveh.sdpcompose.ssp

// Content of the restaurant card's ConstraintLayout: banner, name, then rating and delivery time (or Closed).
fun RestaurantListViewSearchConstraintContent(
    scope: ConstraintLayoutScope,
    onHelpersChanged: () -> Unit,
    image: String?,
    data: StoreFrontData?,
    calculatedTime: String,
    startTime: String
): @Composable () -> Unit = {
    val helpersHash = scope.helpersHashCode
    scope.reset()
    with(scope) {
        // All three references are created together because the title's constraints need the
        // rating reference before the badge is laid out.
        val (banner, title, rating) = createRefs()
        // The banner fills the card and is emitted first, so the title and badge are drawn over
        // it; it loads from image with high filter quality.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current).data(image).build(),
            contentDescription = "contentDescription",
            modifier = Modifier
                .fillMaxSize()
                .constrainAs(banner, RestaurantListViewSearchBannerConstraints),
            onSuccess = RestaurantListViewSearchBannerSuccess,
            contentScale = ContentScale.FillHeight,
            filterQuality = FilterQuality.High
        )

        // A null data or storeName gives an empty title; the white background at 70% alpha,
        // rounded only on the end corners, lets the banner show through behind the name.
        Text(
            text = data?.storeName.orEmpty(),
            color = Color.Black,
            style = byte_Typography.body1,
            fontSize = 16.ssp,
            fontWeight = FontWeight.ExtraBold,
            modifier = Modifier
                .constrainAs(title, RestaurantListViewSearchTitleConstraints(rating))
                .background(Color.White.copy(alpha = .7f), RoundedCornerShape(topEnd = 5.sdp, bottomEnd = 5.sdp))
                .padding(5.dp)
        )

        // The badge sits 10 dp from the parent's bottom and start, and the title is anchored 10 dp
        // above it.
        Row(
            modifier = Modifier
                .constrainAs(rating, RestaurantListViewSearchRatingConstraints)
                .background(Color.White, RoundedCornerShape(5.sdp))
                .padding(horizontal = 5.dp, vertical = 3.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(Icons.Default.Star, contentDescription = "rating", modifier = Modifier.size(15.sdp), tint = theme_light_primary)
            // Shows the rating, or 0.0 when absent, then a time range unless available is 0, which
            // shows Closed instead. A null data makes available null, which is not 0, so the range
            // is still built. calculatedTime and startTime are parsed with toInt, which throws
            // NumberFormatException on text that is not an integer. Example: rating 4.2 with
            // available 1 gives 4.2 and two spaces, then the two formatted times joined by a dash.
            Text(
                text = "${data?.aggRating ?: 0.0}  " + if (data?.available != 0)
                    "${Utils.calculateHourMinsFrmMins(calculatedTime.toInt(), false)}-${Utils.calculateHourMinsFrmMins(startTime.toInt(), true)}"
                else "Closed",
                color = Color.Black,
                style = byte_Typography.body1,
                fontSize = 12.ssp,
                fontWeight = FontWeight.Bold
            )
        }
    }

    if (helpersHash != scope.helpersHashCode) {
        onHelpersChanged()
    }
}
