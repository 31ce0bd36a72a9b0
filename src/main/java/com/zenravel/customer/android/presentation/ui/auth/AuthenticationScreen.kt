/*
 * Builds the authentication UI: a light theme and a full-screen white surface wrap a destinations
 * nav host over the authentication graph, starting at the splash destination. The animated engine
 * creates the nav controller, so the host and its controller come from the same engine.
 */
package com.zenravel.customer.android.presentation.ui.auth

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.animations.rememberAnimatedNavHostEngine
import com.zenravel.customer.android.presentation.theme.MyApplicationTheme
import com.zenravel.customer.android.presentation.ui.NavGraphs
import com.zenravel.customer.android.presentation.ui.destinations.SplashScreenUiDestination

@OptIn(ExperimentalAnimationApi::class, ExperimentalMaterialNavigationApi::class)
@Composable
internal fun AuthenticationScreen() {
    // The theme is pinned to light to match the activity's forced light mode, whatever the system
    // setting is.
    MyApplicationTheme (darkTheme = false){
        Surface(modifier = Modifier.fillMaxSize(), color = Color.White ) {
            // Both are remembered, so recomposition reuses the same engine and controller and the
            // back stack is not reset.
            val engine = rememberAnimatedNavHostEngine()
            val navController = engine.rememberNavController()
            DestinationsNavHost(
                navGraph = NavGraphs.authentication,
                startRoute = SplashScreenUiDestination ,
                engine = engine ,
                navController = navController
            )
        }
    }
}
