/*
 * Lays out three cards in a supplied ConstraintLayout scope for one page of upcoming orders: a
 * tracking card, an order card filling the available size, and a circular banner image card.
 * invoke() creates all three references first so each card's constraint block can point at
 * another. The tracking and order cards are constrained against each other, and the banner is
 * anchored to the tracking card. The per-page state objects are handed on to separate content
 * classes, whose results are invoked inline.
 */
package com.zenravel.customer.android.presentation.ui.orderandhelp.upcomingorder

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import coil.compose.rememberAsyncImagePainter
import com.zenravel.customer.domain.models.response.orders.past.upcomingorders.UpcomingOrderData
import com.zenravel.customer.domain.models.response.orders.past.upcomingriderdetails.RiderDetails
import ir.kaaveh.sdpcompose.sdp

/**
 * Holds the layout scope and the page's states; invoke() places children through
 * constraintLayoutScope, so it is meant to be called from inside that layout's content.
 */
class UpcomingScreenConstraintContent(
    private val constraintLayoutScope: ConstraintLayoutScope,
    private val changedFlags: Int,
    private val onHelpersChanged: () -> Unit,
    private val page: Int,
    private val riderDetailsDataState: State<RiderDetails>,
    private val upcomingOrderDataState: State<List<List<UpcomingOrderData>>>,
    private val showOrderSummaryDialog: MutableState<Boolean>,
    private val viewModel: UpcomingOrderViewModel,
    private val context: Context,
    private val etaMessageState: State<String>,
    private val showRiderDetailsState: State<Boolean>
) {
    /**
     * Declared as an operator so an instance can be called like a composable function, the same
     * pattern used for the content classes below.
     */
    @Composable
    operator fun invoke() {
        // Content of the ConstraintLayout (which resets the scope and reports changed helpers itself)
        with(constraintLayoutScope){
            // All refs are created before any card, because the tracking card's constraints name
            // cardRef even though that card is declared after it.
            val fullBadgeRef = createRef()
            val cardRef = createRef()
            val circleRef = createRef()

            Card(modifier = Modifier
                .constrainAs(
                    ref = fullBadgeRef,
                    constrainBlock = remember(cardRef) {
                        // Keying remember on the ref keeps the same constraint object while
                        // cardRef is unchanged, so it is rebuilt only when a new ref appears.
                        UpcomingScreenUiContentTrackingConstraints(cardRef)
                    }
                ),
                content = { UpcomingScreenUiContentTrackingContent(
                    page,
                    riderDetailsDataState,
                    upcomingOrderDataState
                )() }
            )

        Card(
            modifier = Modifier
                .constrainAs(
                    ref = cardRef,
                    constrainBlock = remember(fullBadgeRef) {
                        // The order card's constraints point back at the tracking card, so each of
                        // these two cards is positioned against the other.
                        UpcomingScreenUiContentOrderCardConstraints(fullBadgeRef)
                    }
                )
                .fillMaxSize(),
            backgroundColor = Color.White,
            elevation = 10.dp,
            content = { UpcomingScreenUiContentOrderCardContent(
                page,
                showOrderSummaryDialog,
                viewModel,
                context,
                upcomingOrderDataState,
                etaMessageState,
                showRiderDetailsState,
                riderDetailsDataState
            )() }
        )

        // Padding comes before size, so the card occupies 75 + 2×10 = 95 sdp. The later offset
        // moves the drawn circle up by 75 sdp without changing where the constraints place it.
        Card(
            modifier = Modifier
                .constrainAs(
                    ref = circleRef,
                    constrainBlock = remember(fullBadgeRef) {
                        // Nothing else is constrained to circleRef. Below, first() requires the
                        // page's order list to be non-empty and throws on an empty one.
                        UpcomingScreenUiContentBannerConstraints(fullBadgeRef)
                    }
                )
                .padding(10.sdp)
                .size(75.sdp)
                .offset(0.sdp, (-75).sdp),
            shape = CircleShape,
            elevation = 10.dp,
            content = {
                Image(
                    painter = rememberAsyncImagePainter(
                        upcomingOrderDataState.value[page].first().bannerImage
                    ),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.FillWidth,
                )
            }
        )
        }
    }
}
