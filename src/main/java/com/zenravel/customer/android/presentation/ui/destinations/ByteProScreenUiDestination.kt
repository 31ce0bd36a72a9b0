package com.zenravel.customer.android.presentation.ui.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultRecipient
import com.zenravel.customer.android.presentation.ui.bytepro.ByteProRewardAction
import com.zenravel.customer.android.presentation.ui.bytepro.ByteProScreenUi

/**
 * Argument-free route to the plans screen. Its Content gives ByteProScreenUi a recipient for the
 * ByteProRewardAction that the reward detail screen sends back.
 */
object ByteProScreenUiDestination : DirectionDestination {

    operator fun invoke() = this

    override val baseRoute: String = "byte_pro_screen_ui"

    override val route: String = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // The recipient's destination and type pair matches the detail screen's
        // resultBackNavigator<ByteProRewardAction>; results are keyed by that pair.
        ByteProScreenUi(
            destinationsNavigator = destinationsNavigator,
            rewardActionCallback = resultRecipient<ByteProRewardDetailScreenDestination, ByteProRewardAction>()
        )
    }
}
