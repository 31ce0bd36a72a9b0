/*
 * Draws one restaurant card inside a given ConstraintLayoutScope. A banner image fills the card,
 * and an info icon at the top-right toggles an operational-timings label. An optional cashback tag
 * sits at the top-left. Along the bottom run the store name, the rating, either the delivery
 * estimate or a closed badge, and an optional free-delivery label. Each child is placed by a small
 * RestaurantListView constraint object, several of which anchor to the rating or eta reference.
 * The file-wide suppression allows use of scope members that are not visible outside their
 * library, such as helpersHashCode and reset.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zenravel.customer.android.presentation.ui.home.restaurants

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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

/**
 * scope is the ConstraintLayoutScope the children are declared into. The remaining fields are the
 * card's display data and flags, read on every invoke.
 */
class RestaurantListViewConstraintContent(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val image: String,
    private val operationalTimingsText: String,
    private val interactionSource: MutableInteractionSource,
    private val isByteProRewardActive: Boolean,
    private val isByteProCashbackLabelEnabled: Boolean?,
    private val cashbackText: String,
    private val storeFront: StoreFrontData,
    private val startTime: String,
    private val calculatedTime: String,
    private val freeDeliveryLabelEnabled: Boolean?,
    private val isByteProFreeDeliveriesAvailable: Boolean,
    private val isPickUpModeSelected: Boolean,
) {

    @Composable
    operator fun invoke() {
        // Helpers are rebuilt on every pass; notify the layout when they change
        val helpersHashCode = scope.helpersHashCode
        // This call must come after the hash is read and before createRefs, so the check at the
        // end compares this pass's helpers against the previous pass's.
        scope.reset()
        with(scope) {
            // There are eight references. eta is shared by the estimate and the closed badge,
            // because only one of the two is ever drawn.
            val (banner, title, rating, eta, info, timings, freeDelivery, byteProCashbackTagRef) = createRefs()
            // Declared first, so every later child is drawn over the banner.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(image)
                    .build(),
                contentDescription = "contentDescription",
                modifier = Modifier
                    .fillMaxSize()
                    .constrainAs(banner, RestaurantListViewBannerConstraints),
                onSuccess = RestaurantListViewImageSuccess,
                contentScale = ContentScale.FillHeight,
                filterQuality = FilterQuality.High,
            )

            // The flag survives recompositions of this card and starts as hidden.
            val gradientOverlayVisible = remember { mutableStateOf(false) }
            // Keyed on the remembered state object, which never changes, so the same effect
            // instance is reused for the card's lifetime.
            val overlayEffect = remember(gradientOverlayVisible) { RestaurantListViewHideTimings(gradientOverlayVisible) }
            // With two arguments, the flag is the effect key and overlayEffect is the block. The
            // effect therefore restarts whenever the flag flips. Showing the timings starts a 3000
            // ms wait that then hides them, and tapping to hide them early cancels that wait.
            LaunchedEffect(gradientOverlayVisible.value, overlayEffect)

            // The timings label exists only while the flag is true, and it hangs 5.dp below the
            // info icon, aligned to its end.
            if (gradientOverlayVisible.value) {
                val timingsConstraint = remember(info) { RestaurantListViewTimingsConstraints(info) }
                Text(
                    text = operationalTimingsText,
                    color = Color.White,
                    style = byte_Typography.body1,
                    modifier = Modifier
                        .background(theme_light_primary)
                        .padding(8.dp)
                        .constrainAs(timings, timingsConstraint)
                )
            }

            // Each tap inverts the flag. The clickable below uses indication = null, so taps show
            // no ripple.
            val infoClickAction = remember(gradientOverlayVisible) { RestaurantListViewInfoClick(gradientOverlayVisible) }
            Icon(
                imageVector = Icons.Default.Info,
                contentDescription = "Info",
                modifier = Modifier
                    .size(24.dp)
                    .constrainAs(info, RestaurantListViewInfoConstraints)
                    .clickable(interactionSource = interactionSource, indication = null, onClick = infoClickAction),
                tint = Color.White
            )

            // Requires both an active reward and a label flag that is exactly true, so a null
            // label flag counts as off.
            if (isByteProRewardActive && isByteProCashbackLabelEnabled == true)
                Text(
                    text = cashbackText,
                    color = Color.White,
                    style = byte_Typography.body1,
                    fontSize = 11.ssp,
                    fontWeight = FontWeight.ExtraBold,
                    modifier = Modifier
                        .constrainAs(byteProCashbackTagRef, RestaurantListViewCashbackConstraints)
                        .background(color = theme_light_primary, shape = RoundedCornerShape(5.sdp))
                        .padding(horizontal = 6.dp, vertical = 3.dp),
                )

            // The title sits 10.dp above the rating, flush with the card's start edge.
            val titleConstraint = remember(rating) { RestaurantListViewTitleConstraints(rating) }
            Text(
                text = storeFront.storeName.toString(),
                color = Color.Black,
                style = byte_Typography.body1,
                fontSize = 16.ssp,
                fontWeight = FontWeight.ExtraBold,
                modifier = Modifier
                    .constrainAs(title, titleConstraint)
                    .background(color = Color.White.copy(alpha = .7f), shape = RoundedCornerShape(topEnd = 5.sdp, bottomEnd = 5.sdp))
                    .padding(5.dp)
            )
            // The rating is placed at the bottom-left, 10.dp in from each edge, and is the anchor
            // for the title, the estimate and the closed badge.
            VrRatingUi(Modifier.constrainAs(rating, RestaurantListViewRatingConstraints), storeFront.aggRating.toString())

            // Any available value other than 0 counts as open.
            if (storeFront.available != 0) { //Active
                val estimateConstraint = remember(rating) { RestaurantListViewEstimateConstraints(rating) }
                // startTime and calculatedTime must hold integer text, because toInt throws
                // NumberFormatException otherwise. For example, "20" and "35" produce the
                // formatted result of calculateHourMinsFrmMins(20, false), a dash, and then the
                // formatted result of calculateHourMinsFrmMins(35, true).
                EstimateDeliveryTimeUi(Modifier.constrainAs(eta, estimateConstraint), "${Utils.calculateHourMinsFrmMins(startTime.toInt(), false)}-${Utils.calculateHourMinsFrmMins(calculatedTime.toInt(), true)}")
            } else { //Closed
                val closedConstraint = remember(rating) { RestaurantListViewClosedConstraints(rating) }
                VrClosedUi(Modifier.constrainAs(eta, closedConstraint))
            }

            // There are two ways in. Either the label flag is true with an active reward and free
            // deliveries available, or the delivery charge is exactly 0.0 and pickup mode is not
            // selected. For example, pickup mode with a 0.0 charge and no active reward shows
            // nothing.
            if ((freeDeliveryLabelEnabled == true && isByteProRewardActive && isByteProFreeDeliveriesAvailable) || (storeFront.deliveryCharge == 0.0 && isPickUpModeSelected.not())) {
                // Anchored after eta, which is whichever of the estimate or the closed badge was
                // drawn.
                val freeDeliveryConstraint = remember(eta) { RestaurantListViewFreeDeliveryConstraints(eta) }
                FreeDeliveryTextUi(Modifier.constrainAs(freeDelivery, freeDeliveryConstraint))
            }
        }
        // A different hash means this pass declared different helpers than the last one, so the
        // owner's callback is told.
        if (scope.helpersHashCode != helpersHashCode) {
            onHelpersChanged()
        }
    }
}
