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
import com.zenravel.customer.android.presentation.ui.NavGraph
import com.zenravel.customer.android.presentation.ui.destinations.LoginScreenDestination
import com.zenravel.customer.android.presentation.ui.destinations.SignUpOtpScreenDestination
import com.zenravel.customer.android.presentation.ui.destinations.SignUpUiDestination
import com.zenravel.customer.android.presentation.ui.destinations.SplashScreenUiDestination
import com.zenravel.customer.android.presentation.ui.destinations.VerifyOtpDestination

// NavGraphs.authentication, as NavGraphs.kt declares it: NavGraphs (all 39 destinations) joins last,
// and then this screen can name it there.
private val authentication = NavGraph(
    "authentication",
    SplashScreenUiDestination,
    destinations = listOf(
        LoginScreenDestination,
        VerifyOtpDestination,
        SignUpOtpScreenDestination,
        SignUpUiDestination,
        SplashScreenUiDestination
    )
)

@OptIn(ExperimentalAnimationApi::class, ExperimentalMaterialNavigationApi::class)
@Composable
internal fun AuthenticationScreen() {
    MyApplicationTheme (darkTheme = false){
        Surface(modifier = Modifier.fillMaxSize(), color = Color.White ) {
            val engine = rememberAnimatedNavHostEngine()
            val navController = engine.rememberNavController()
            DestinationsNavHost(
                navGraph = authentication,
                startRoute = SplashScreenUiDestination ,
                engine = engine ,
                navController = navController
            )
        }
    }
}
