/*
 * Routes to a web view page for a single URL carried as one path segment. invoke serializes the
 * URL into the route, and the arguments list declares it as a required string. The argsFrom
 * overloads restore it from a Bundle or SavedStateHandle, and Content passes it with the navigator
 * to ReferWebViewScreen.
 */
package com.zenravel.customer.android.presentation.ui.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.zenravel.customer.android.presentation.ui.home.restaurants.ReferWebViewScreen

object ReferWebViewScreenDestination : TypedDestination<ReferWebViewScreenDestination.NavArgs> {

    override fun invoke(navArgs: NavArgs): Direction = with(navArgs) {
        invoke(url)
    }

    /**
     * The URL goes through the string nav type's serializer to prepare it for use inside one path
     * segment. Concatenating it raw would let its own slashes split the route into extra segments.
     */
    operator fun invoke(
        url: String,
    ): Direction = Direction(
        "$baseRoute" +
            "/${DestinationsStringNavType.serializeValue("url", url)}"
    )

    override val baseRoute = "refer_web_view_screen"

    /**
     * The {url} placeholder, the arguments entry and both argsFrom keys must all use the same
     * name.
     */
    override val route = "$baseRoute/{url}"

    override val arguments get() = listOf(
        navArgument("url") {
            type = DestinationsStringNavType
        }
    )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        val (url) = navArgs
        ReferWebViewScreen(
            url = url,
            destinationsNavigator = destinationsNavigator
        )
    }

    /**
     * Throws when url is absent, because there is no fallback page to load.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs = NavArgs(
        url = DestinationsStringNavType.safeGet(bundle, "url")
            ?: throw RuntimeException("'url' argument is mandatory, but was not present!"),
    )

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs = NavArgs(
        url = DestinationsStringNavType.get(savedStateHandle, "url")
            ?: throw RuntimeException("'url' argument is mandatory, but was not present!"),
    )

    data class NavArgs(
        val url: String,
    )
}
