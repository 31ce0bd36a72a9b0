/*
 * Declares the catalogue route, with three required path arguments: two Ints (vrUserId,
 * parentCategoryId) and a string (storeFrontName). invoke serializes them into the path in the
 * same order as the route pattern. argsFrom restores them from a Bundle or a SavedStateHandle,
 * throwing on any missing key. Content feeds them to CatalogueScreenUi along with two Boolean
 * result channels.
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
import com.ramcosta.composedestinations.scope.resultRecipient
import com.ramcosta.composedestinations.spec.Direction
import com.zenravel.customer.android.presentation.ui.home.restaurants.catelog.CatalogueScreenUi

object CatalogueScreenUiDestination : TypedDestination<CatalogueScreenUiDestination.NavArgs> {

    /**
     * Unpacks NavArgs into the three-value overload, so both entry points build identical paths.
     */
    override fun invoke(navArgs: NavArgs): Direction = with(navArgs) {
        invoke(vrUserId, parentCategoryId, storeFrontName)
    }

    /**
     * Example: invoke(12, 3, "Cafe") gives "catalogue_screen_ui/12/3/Cafe"; the Ints become plain
     * digits, and the string is serialized under its argument name.
     */
    operator fun invoke(
        vrUserId: Int,
        parentCategoryId: Int,
        storeFrontName: String,
    ): Direction = Direction(
        "$baseRoute" +
            "/${DestinationsIntNavType.serializeValue(vrUserId)}" +
            "/${DestinationsIntNavType.serializeValue(parentCategoryId)}" +
            "/${DestinationsStringNavType.serializeValue("storeFrontName", storeFrontName)}"
    )

    override val baseRoute = "catalogue_screen_ui"

    /**
     * All three values are path segments, so none can be left out; their order here must match the
     * order the builder appends them.
     */
    override val route = "$baseRoute/{vrUserId}/{parentCategoryId}/{storeFrontName}"

    /**
     * Each type must match the NavArgs field it fills: Int for the two ids and String for the
     * name.
     */
    override val arguments get() = listOf(
        navArgument("vrUserId") {
            type = DestinationsIntNavType
        },
        navArgument("parentCategoryId") {
            type = DestinationsIntNavType
        },
        navArgument("storeFrontName") {
            type = DestinationsStringNavType
        }
    )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        // Destructuring is positional. Both ids are Int, so reordering the NavArgs fields would
        // silently swap vrUserId and parentCategoryId.
        val (vrUserId, parentCategoryId, storeFrontName) = navArgs
        // The screen both receives a Boolean from the product screen and sends a Boolean back to
        // whichever screen opened it.
        CatalogueScreenUi(
            vrUserId = vrUserId,
            parentCategoryId = parentCategoryId,
            destinationsNavigator = destinationsNavigator,
            storeFrontName = storeFrontName,
            onProductBottomSheetBackResult = resultRecipient<ProductScreenUiDestination, Boolean>(),
            onBackPress = resultBackNavigator<Boolean>()
        )
    }

    /**
     * Bundle form of the read; each field throws with its own key name when absent.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs = NavArgs(
        vrUserId = DestinationsIntNavType.safeGet(bundle, "vrUserId")
            ?: throw RuntimeException("'vrUserId' argument is mandatory, but was not present!"),
        parentCategoryId = DestinationsIntNavType.safeGet(bundle, "parentCategoryId")
            ?: throw RuntimeException("'parentCategoryId' argument is mandatory, but was not present!"),
        storeFrontName = DestinationsStringNavType.safeGet(bundle, "storeFrontName")
            ?: throw RuntimeException("'storeFrontName' argument is mandatory, but was not present!"),
    )

    /**
     * Same reads from a SavedStateHandle, used where the arguments are restored from saved state.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs = NavArgs(
        vrUserId = DestinationsIntNavType.get(savedStateHandle, "vrUserId")
            ?: throw RuntimeException("'vrUserId' argument is mandatory, but was not present!"),
        parentCategoryId = DestinationsIntNavType.get(savedStateHandle, "parentCategoryId")
            ?: throw RuntimeException("'parentCategoryId' argument is mandatory, but was not present!"),
        storeFrontName = DestinationsStringNavType.get(savedStateHandle, "storeFrontName")
            ?: throw RuntimeException("'storeFrontName' argument is mandatory, but was not present!"),
    )

    data class NavArgs(
        val vrUserId: Int,
        val parentCategoryId: Int,
        val storeFrontName: String,
    )
}
