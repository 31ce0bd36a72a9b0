/*
 * Declares the store front route, with two required path arguments: vrUserId and storeName. invoke
 * serializes them in route order, and argsFrom restores them from a Bundle or a SavedStateHandle,
 * throwing on a missing key. Content passes them to NLevelStoreFrontUi with a back navigator that
 * returns a Boolean.
 */
package com.zenravel.customer.android.presentation.ui.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.spec.Direction
import com.zenravel.customer.android.presentation.ui.home.restaurants.NlevelVR.NLevelStoreFrontUi

object NLevelStoreFrontUiDestination : TypedDestination<NLevelStoreFrontUiDestination.NavArgs> {

    /**
     * Unpacks NavArgs into the two-value overload, so both entry points build the same path.
     */
    override fun invoke(navArgs: NavArgs): Direction = with(navArgs) {
        invoke(vrUserId, storeName)
    }

    /**
     * Example: invoke(7, "Corner") gives "n_level_store_front_ui/7/Corner".
     */
    operator fun invoke(
        vrUserId: Int,
        storeName: String,
    ): Direction = Direction(
        "$baseRoute" +
            "/${DestinationsIntNavType.serializeValue(vrUserId)}" +
            "/${DestinationsStringNavType.serializeValue("storeName", storeName)}"
    )

    override val baseRoute = "n_level_store_front_ui"

    /**
     * Placeholder names must equal the navArgument names and the keys read in argsFrom.
     */
    override val route = "$baseRoute/{vrUserId}/{storeName}"

    override val arguments get() = listOf(
        navArgument("vrUserId") {
            type = DestinationsIntNavType
        },
        navArgument("storeName") {
            type = DestinationsStringNavType
        }
    )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        // Positional destructuring in NavArgs order: first vrUserId, then storeName.
        val (vrUserId, storeName) = navArgs
        // The Boolean result goes back to whichever screen opened this route.
        NLevelStoreFrontUi(
            destinationsNavigator = destinationsNavigator,
            vrUserId = vrUserId,
            resultNavigator = resultBackNavigator<Boolean>(),
            storeName = storeName
        )
    }

    /**
     * Either missing key throws a RuntimeException naming it, before the screen composes.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs = NavArgs(
        vrUserId = DestinationsIntNavType.safeGet(bundle, "vrUserId")
            ?: throw RuntimeException("'vrUserId' argument is mandatory, but was not present!"),
        storeName = DestinationsStringNavType.safeGet(bundle, "storeName")
            ?: throw RuntimeException("'storeName' argument is mandatory, but was not present!"),
    )

    /**
     * SavedStateHandle form of the same reads, with the same failure on a missing key.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs = NavArgs(
        vrUserId = DestinationsIntNavType.get(savedStateHandle, "vrUserId")
            ?: throw RuntimeException("'vrUserId' argument is mandatory, but was not present!"),
        storeName = DestinationsStringNavType.get(savedStateHandle, "storeName")
            ?: throw RuntimeException("'storeName' argument is mandatory, but was not present!"),
    )

    data class NavArgs(
        val vrUserId: Int,
        val storeName: String,
    )
}
