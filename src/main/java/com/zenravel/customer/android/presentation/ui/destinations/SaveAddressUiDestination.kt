/*
 * Routes to the save address screen with two custom-typed objects, a LocationDetails and an
 * EditAddress, each carried in its own path segment. locationDetailsNavType and editAddressNavType
 * turn the objects into route text and back. The same two types appear in the arguments list and
 * in both argsFrom overloads, so all of these must change together. Content gives SaveAddressUi
 * the navigator, a result back navigator and the decoded objects.
 */
package com.zenravel.customer.android.presentation.ui.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.spec.Direction
import com.zenravel.customer.android.presentation.ui.address.save.SaveAddressUi
import com.zenravel.customer.android.presentation.ui.navtype.editAddressNavType
import com.zenravel.customer.android.presentation.ui.navtype.locationDetailsNavType
import com.zenravel.customer.models.EditAddress
import com.zenravel.customer.models.location.LocationDetails

object SaveAddressUiDestination : TypedDestination<SaveAddressUiDestination.NavArgs> {

    override fun invoke(navArgs: NavArgs): Direction = with(navArgs) {
        invoke(locationDetails, editAddressDetails)
    }

    /**
     * Both objects are required here. SelectAddressFromMapDestination, by contrast, passes the
     * same types as optional query arguments.
     */
    operator fun invoke(
        locationDetails: LocationDetails,
        editAddressDetails: EditAddress,
    ): Direction = Direction(
        "$baseRoute" +
            "/${locationDetailsNavType.serializeValue(locationDetails)}" +
            "/${editAddressNavType.serializeValue(editAddressDetails)}"
    )

    override val baseRoute = "save_address_ui"

    override val route = "$baseRoute/{locationDetails}/{editAddressDetails}"

    /**
     * Neither argument has a nullable flag or a default, so both path segments must be filled for
     * the route to match.
     */
    override val arguments get() = listOf(
        navArgument("locationDetails") {
            type = locationDetailsNavType
        },
        navArgument("editAddressDetails") {
            type = editAddressNavType
        }
    )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        val (locationDetails, editAddressDetails) = navArgs
        SaveAddressUi(
            destinationsNavigator = destinationsNavigator,
            locationDetails = locationDetails,
            resultNavigator = resultBackNavigator(),
            editAddressDetails = editAddressDetails
        )
    }

    /**
     * A missing object throws, and the message names its key.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs = NavArgs(
        locationDetails = locationDetailsNavType.safeGet(bundle, "locationDetails")
            ?: throw RuntimeException("'locationDetails' argument is mandatory, but was not present!"),
        editAddressDetails = editAddressNavType.safeGet(bundle, "editAddressDetails")
            ?: throw RuntimeException("'editAddressDetails' argument is mandatory, but was not present!"),
    )

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs = NavArgs(
        locationDetails = locationDetailsNavType.get(savedStateHandle, "locationDetails")
            ?: throw RuntimeException("'locationDetails' argument is mandatory, but was not present!"),
        editAddressDetails = editAddressNavType.get(savedStateHandle, "editAddressDetails")
            ?: throw RuntimeException("'editAddressDetails' argument is mandatory, but was not present!"),
    )

    data class NavArgs(
        val locationDetails: LocationDetails,
        val editAddressDetails: EditAddress,
    )
}
