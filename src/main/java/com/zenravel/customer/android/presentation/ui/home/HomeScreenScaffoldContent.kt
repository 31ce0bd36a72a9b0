/*
 * Scaffold body that hosts the home navigation graph, starting at HomeScreenUiDestination, inside
 * a modal bottom sheet layout. Destinations shown as bottom sheets appear in that sheet and all
 * others in the nav host. The class is a composable function of the scaffold's padding, so a
 * scaffold can take it as its content lambda. The navigator, engine and controller are passed in
 * by the caller.
 */
package com.zenravel.customer.android.presentation.ui.home

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.spec.NavHostEngine
import com.zenravel.customer.android.presentation.ui.NavGraphs
import com.zenravel.customer.android.presentation.ui.destinations.HomeScreenUiDestination
import ir.kaaveh.sdpcompose.sdp

// Scaffold content of the home screen: the home nav graph hosted inside a modal bottom sheet layout.
@OptIn(ExperimentalMaterialNavigationApi::class)
internal class HomeScreenScaffoldContent constructor(
    private val bottomSheetNavigator: BottomSheetNavigator,
    private val engine: NavHostEngine,
    private val navController: NavHostController
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        // For sheet destinations to open here, the same bottomSheetNavigator must be registered
        // with navController. Only the top corners are rounded, by 16 sdp, because the sheet rises
        // from the bottom edge.
        ModalBottomSheetLayout(
            bottomSheetNavigator = bottomSheetNavigator,
            sheetShape = RoundedCornerShape(
                topStart = 16.sdp,
                topEnd = 16.sdp,
            ),
            content = {
                val modifiers = Modifier.padding(bottom = paddingValues.calculateBottomPadding())
                DestinationsNavHost(
                    modifier = modifiers,
                    navGraph = NavGraphs.homeNavigationGraph,
                    startRoute = HomeScreenUiDestination,
                    navController = navController,
                    engine = engine
                )
            })
    }
}
