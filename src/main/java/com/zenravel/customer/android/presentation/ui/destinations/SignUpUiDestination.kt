/*
 * Routes to sign up with the phone number as a single required path segment. invoke serializes the
 * phone string, the arguments list declares it, and argsFrom restores it from a Bundle or
 * SavedStateHandle. Content reads navArgs.phone and passes it with the navigator to SignUpUi.
 */
package com.zenravel.customer.android.presentation.ui.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.zenravel.customer.android.presentation.ui.auth.signup.SignUpUi

object SignUpUiDestination : TypedDestination<SignUpUiDestination.NavArgs> {

    override fun invoke(navArgs: NavArgs): Direction = with(navArgs) {
        invoke(phone)
    }

    /**
     * The value is serialized under the name phone, the same key used by the placeholder, the
     * arguments list and argsFrom; renaming one means renaming all of them.
     */
    operator fun invoke(
        phone: String,
    ): Direction = Direction(
        "$baseRoute" +
            "/${DestinationsStringNavType.serializeValue("phone", phone)}"
    )

    override val baseRoute = "sign_up_ui"

    override val route = "$baseRoute/{phone}"

    override val arguments get() = listOf(
        navArgument("phone") {
            type = DestinationsStringNavType
        }
    )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        SignUpUi(
            navigator = destinationsNavigator,
            phone = navArgs.phone
        )
    }

    /**
     * A missing phone throws instead of opening sign up without a number.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs = NavArgs(
        phone = DestinationsStringNavType.safeGet(bundle, "phone")
            ?: throw RuntimeException("'phone' argument is mandatory, but was not present!"),
    )

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs = NavArgs(
        phone = DestinationsStringNavType.get(savedStateHandle, "phone")
            ?: throw RuntimeException("'phone' argument is mandatory, but was not present!"),
    )

    data class NavArgs(
        val phone: String,
    )
}
