/*
 * Declares the plan detail route, which carries one required string argument, rewardJson. invoke
 * builds the concrete path, and route declares the matching placeholder. The argsFrom overloads
 * read the value back from a Bundle or a SavedStateHandle. Content passes the value to
 * ByteProRewardDetailScreen together with a back navigator typed to ByteProRewardAction.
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
import com.zenravel.customer.android.presentation.ui.bytepro.ByteProRewardAction
import com.zenravel.customer.android.presentation.ui.bytepro.ByteProRewardDetailScreen

object ByteProRewardDetailScreenDestination : TypedDestination<ByteProRewardDetailScreenDestination.NavArgs> {

    /**
     * Unpacks NavArgs and delegates to the string overload, so both ways of building a Direction
     * give the same path.
     */
    override fun invoke(navArgs: NavArgs): Direction = with(navArgs) {
        invoke(rewardJson)
    }

    operator fun invoke(
        rewardJson: String,
    ): Direction = Direction(
        "$baseRoute" +
            "/${DestinationsStringNavType.serializeValue("rewardJson", rewardJson)}"
    )

    override val baseRoute = "byte_pro_reward_detail_screen"

    /**
     * The placeholder name must match the navArgument name and the keys read in argsFrom, or the
     * value will not be found.
     */
    override val route = "$baseRoute/{rewardJson}"

    override val arguments get() = listOf(
        navArgument("rewardJson") {
            type = DestinationsStringNavType
        }
    )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        // Destructuring follows the NavArgs declaration order.
        val (rewardJson) = navArgs
        ByteProRewardDetailScreen(
            destinationsNavigator = destinationsNavigator,
            rewardJson = rewardJson,
            resultNavigator = resultBackNavigator<ByteProRewardAction>()
        )
    }

    /**
     * A missing rewardJson throws, so a path that leaves out the segment fails when the screen is
     * opened.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs = NavArgs(
        rewardJson = DestinationsStringNavType.safeGet(bundle, "rewardJson")
            ?: throw RuntimeException("'rewardJson' argument is mandatory, but was not present!"),
    )

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs = NavArgs(
        rewardJson = DestinationsStringNavType.get(savedStateHandle, "rewardJson")
            ?: throw RuntimeException("'rewardJson' argument is mandatory, but was not present!"),
    )

    data class NavArgs(
        val rewardJson: String,
    )
}
