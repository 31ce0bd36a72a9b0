/*
 * Routes to a web view for a URL, optionally with a PayPro order JSON string, and returns a
 * PayProWebResult to the opener. The URL is a required path segment and the JSON is an optional
 * query parameter. invoke writes both, and the arguments list marks the JSON as nullable with a
 * null default. argsFrom throws if url is missing but takes the JSON as it comes, null included.
 */
package com.zenravel.customer.android.presentation.ui.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.spec.Direction
import com.zenravel.customer.android.presentation.ui.webview.PayProWebResult
import com.zenravel.customer.android.presentation.ui.webview.WebviewScreen

object WebviewScreenDestination : TypedDestination<WebviewScreenDestination.NavArgs> {

    override fun invoke(navArgs: NavArgs): Direction = with(navArgs) {
        invoke(url, payProOrderJson)
    }

    /**
     * The query part is written even when payProOrderJson is null, so this relies on the string
     * nav type to carry that null through the route and back.
     */
    operator fun invoke(
        url: String,
        payProOrderJson: String? = null,
    ): Direction = Direction(
        "$baseRoute" +
            "/${DestinationsStringNavType.serializeValue("url", url)}" +
            "?payProOrderJson=${DestinationsStringNavType.serializeValue("payProOrderJson", payProOrderJson)}"
    )

    override val baseRoute = "webview_screen"

    override val route = "$baseRoute/{url}?payProOrderJson={payProOrderJson}"

    /**
     * The nullable flag and null default let a route with no query part still match, leaving the
     * JSON null.
     */
    override val arguments get() = listOf(
        navArgument("url") {
            type = DestinationsStringNavType
        },
        navArgument("payProOrderJson") {
            type = DestinationsStringNavType
            nullable = true
            defaultValue = null
        }
    )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        val (url, payProOrderJson) = navArgs
        WebviewScreen(
            url = url,
            payProOrderJson = payProOrderJson,
            resultNavigator = resultBackNavigator<PayProWebResult>()
        )
    }

    override fun argsFrom(bundle: Bundle?): NavArgs = NavArgs(
        url = DestinationsStringNavType.safeGet(bundle, "url")
            ?: throw RuntimeException("'url' argument is mandatory, but was not present!"),
        payProOrderJson = DestinationsStringNavType.safeGet(bundle, "payProOrderJson"),
    )

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs = NavArgs(
        url = DestinationsStringNavType.get(savedStateHandle, "url")
            ?: throw RuntimeException("'url' argument is mandatory, but was not present!"),
        payProOrderJson = DestinationsStringNavType.get(savedStateHandle, "payProOrderJson"),
    )

    data class NavArgs(
        val url: String,
        val payProOrderJson: String? = null,
    )
}
