/*
 * Maps the order details screen onto a navigation route that carries one integer job id in the
 * path. The invoke overloads build a concrete route string, and the route template and arguments
 * list tell the nav graph how to parse it. The argsFrom overloads read the id back from a Bundle
 * or SavedStateHandle, and Content hands it to OrderDetailsScreenUi.
 */
package com.zenravel.customer.android.presentation.ui.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.zenravel.customer.android.presentation.ui.orderandhelp.orderdetails.OrderDetailsScreenUi

object OrderDetailsScreenUiDestination : TypedDestination<OrderDetailsScreenUiDestination.NavArgs> {

    override fun invoke(navArgs: NavArgs): Direction = with(navArgs) {
        invoke(jobId)
    }

    /**
     * Builds the concrete route: for jobId 42 the result is order_details_screen_ui/42, which
     * fills the {jobId} placeholder in route.
     */
    operator fun invoke(
        jobId: Int,
    ): Direction = Direction(
        "$baseRoute" +
            "/${DestinationsIntNavType.serializeValue(jobId)}"
    )

    override val baseRoute = "order_details_screen_ui"

    override val route = "$baseRoute/{jobId}"

    /**
     * The name jobId must stay identical here, in the route placeholder and in both argsFrom keys;
     * change them together.
     */
    override val arguments get() = listOf(
        navArgument("jobId") {
            type = DestinationsIntNavType
        }
    )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        val (jobId) = navArgs
        OrderDetailsScreenUi(
            destinationsNavigator = destinationsNavigator,
            jobId = jobId
        )
    }

    /**
     * Throws when the id is absent, because the screen has no fallback job to show.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs = NavArgs(
        jobId = DestinationsIntNavType.safeGet(bundle, "jobId")
            ?: throw RuntimeException("'jobId' argument is mandatory, but was not present!"),
    )

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs = NavArgs(
        jobId = DestinationsIntNavType.get(savedStateHandle, "jobId")
            ?: throw RuntimeException("'jobId' argument is mandatory, but was not present!"),
    )

    data class NavArgs(
        val jobId: Int,
    )
}
