/*
 * Routes to the map address picker, where both arguments are optional query parameters rather than
 * path segments. invoke always writes both, with details defaulting to null and address to an
 * empty EditAddress. The arguments list mirrors those defaults for the nav graph, and argsFrom
 * rebuilds NavArgs from them. Content also registers result recipients for the search and save
 * address screens, so values those screens send back reach SelectAddressFromMap.
 */
package com.zenravel.customer.android.presentation.ui.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.scope.resultRecipient
import com.ramcosta.composedestinations.spec.Direction
import com.zenravel.customer.android.presentation.ui.address.googlemap.SelectAddressFromMap
import com.zenravel.customer.android.presentation.ui.navtype.editAddressNavType
import com.zenravel.customer.android.presentation.ui.navtype.locationDetailsNavType
import com.zenravel.customer.models.EditAddress
import com.zenravel.customer.models.location.LocationDetails

object SelectAddressFromMapDestination : TypedDestination<SelectAddressFromMapDestination.NavArgs> {

    override fun invoke(navArgs: NavArgs): Direction = with(navArgs) {
        invoke(details, address)
    }

    /**
     * Even with no arguments, both query values are written, using the serialized forms of null
     * and EditAddress().
     */
    operator fun invoke(
        details: LocationDetails? = null,
        address: EditAddress = EditAddress(),
    ): Direction = Direction(
        "$baseRoute" +
            "?details=${locationDetailsNavType.serializeValue(details)}" +
            "&address=${editAddressNavType.serializeValue(address)}"
    )

    override val baseRoute = "select_address_from_map"

    override val route = "$baseRoute?details={details}&address={address}"

    /**
     * These defaults must equal those on the invoke parameters and on NavArgs. Otherwise a route
     * without the query part would decode to different values than one built by invoke.
     */
    override val arguments get() = listOf(
        navArgument("details") {
            type = locationDetailsNavType
            nullable = true
            defaultValue = null
        },
        navArgument("address") {
            type = editAddressNavType
            defaultValue = EditAddress()
        }
    )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        val (details, address) = navArgs
        SelectAddressFromMap(
            destinationsNavigator = destinationsNavigator,
            onSearchScreenBack = resultRecipient<SearchAddressUiDestination, LocationDetails>(),
            onAddAddressBack = resultRecipient<SaveAddressUiDestination, Boolean>(),
            resultNavigator = resultBackNavigator(),
            details = details,
            address = address
        )
    }

    /**
     * details may come back null. address has a declared default, so it throws only if the nav
     * type still yields null.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs = NavArgs(
        details = locationDetailsNavType.safeGet(bundle, "details"),
        address = editAddressNavType.safeGet(bundle, "address")
            ?: throw RuntimeException("'address' argument is not mandatory and not nullable but was not present!"),
    )

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs = NavArgs(
        details = locationDetailsNavType.get(savedStateHandle, "details"),
        address = editAddressNavType.get(savedStateHandle, "address")
            ?: throw RuntimeException("'address' argument is not mandatory and not nullable but was not present!"),
    )

    data class NavArgs(
        val details: LocationDetails? = null,
        val address: EditAddress = EditAddress(),
    )
}
