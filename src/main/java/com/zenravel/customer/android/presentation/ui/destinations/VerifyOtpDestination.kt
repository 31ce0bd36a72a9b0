/*
 * Routes to OTP verification with the phone number as one required path segment. invoke serializes
 * it into the route, and the arguments list declares it as a string. The argsFrom overloads
 * restore it from a Bundle or SavedStateHandle, and Content passes navArgs.phoneNumber with the
 * navigator to VerifyOtp.
 */
package com.zenravel.customer.android.presentation.ui.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.zenravel.customer.android.presentation.ui.auth.otp.VerifyOtp

object VerifyOtpDestination : TypedDestination<VerifyOtpDestination.NavArgs> {

    override fun invoke(navArgs: NavArgs): Direction = with(navArgs) {
        invoke(phoneNumber)
    }

    /**
     * For the digits 12345 the route becomes verify_otp/12345. The key phoneNumber must stay
     * identical here, in the placeholder, in the arguments list and in both argsFrom lookups.
     */
    operator fun invoke(
        phoneNumber: String,
    ): Direction = Direction(
        "$baseRoute" +
            "/${DestinationsStringNavType.serializeValue("phoneNumber", phoneNumber)}"
    )

    override val baseRoute = "verify_otp"

    override val route = "$baseRoute/{phoneNumber}"

    override val arguments get() = listOf(
        navArgument("phoneNumber") {
            type = DestinationsStringNavType
        }
    )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        VerifyOtp(
            navigator = destinationsNavigator,
            phoneNumber = navArgs.phoneNumber
        )
    }

    /**
     * Throws when the number is absent rather than showing verification without one.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs = NavArgs(
        phoneNumber = DestinationsStringNavType.safeGet(bundle, "phoneNumber")
            ?: throw RuntimeException("'phoneNumber' argument is mandatory, but was not present!"),
    )

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs = NavArgs(
        phoneNumber = DestinationsStringNavType.get(savedStateHandle, "phoneNumber")
            ?: throw RuntimeException("'phoneNumber' argument is mandatory, but was not present!"),
    )

    data class NavArgs(
        val phoneNumber: String,
    )
}
