/*
 * Argument-free route to the in-app review screen, whose only input is the navigator.
 */
package com.zenravel.customer.android.presentation.ui.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.zenravel.customer.android.presentation.ui.appreview.InAppReviewScreenUi

object InAppReviewScreenUiDestination : DirectionDestination {

    operator fun invoke() = this

    override val baseRoute: String = "in_app_review_screen_ui"

    override val route: String = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        InAppReviewScreenUi(
            destinationsNavigator = destinationsNavigator
        )
    }
}
