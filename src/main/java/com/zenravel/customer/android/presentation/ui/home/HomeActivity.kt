/*
 * Hosts the home UI: the activity forces light mode and sets HomeScreen as its content. HomeScreen
 * builds the animated navigation engine, controller and bottom-sheet navigator, then checks the
 * current back-stack route to decide whether the scaffold shows BottomBar. BottomBar reads the
 * current destination from the same controller and highlights the matching tab. Tapping the active
 * tab pops back to that tab's route; tapping another tab navigates to it as a single-top entry.
 */
package com.zenravel.customer.android.presentation.ui.home

import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.plusAssign
import com.google.accompanist.navigation.animation.rememberAnimatedNavController
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.rememberBottomSheetNavigator
import com.ramcosta.composedestinations.animations.rememberAnimatedNavHostEngine
import com.ramcosta.composedestinations.animations.defaults.NestedNavGraphDefaultAnimations
import com.ramcosta.composedestinations.animations.defaults.RootNavGraphDefaultAnimations
import com.ramcosta.composedestinations.navigation.navigateTo
import com.zenravel.customer.android.presentation.theme.MyApplicationTheme
import com.zenravel.customer.android.presentation.theme.byte_Typography
import com.zenravel.customer.android.presentation.theme.theme_light_primary
import com.zenravel.customer.android.presentation.ui.NavGraphs
import com.zenravel.customer.android.presentation.ui.appCurrentDestinationAsState
import com.zenravel.customer.android.presentation.ui.startAppDestination
import ir.kaaveh.sdpcompose.sdp
import ir.kaaveh.sdpcompose.ssp

class HomeActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Disable Dark Mode
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        setContent { HomeScreen() }
    }
}

@OptIn(ExperimentalMaterialNavigationApi::class, ExperimentalAnimationApi::class)
@Composable
fun HomeScreen() {
    // The route check below overwrites this value on every composition before the scaffold reads
    // it.
    var showBottomBar by rememberSaveable(init = HomeScreenShowBottomBarInit)
    // Only the nested home graph gets these custom enter and exit transitions; other graphs fall
    // back to the root fading animations.
    val engine = rememberAnimatedNavHostEngine(
        navHostContentAlignment = Alignment.TopCenter,
        rootDefaultAnimations = RootNavGraphDefaultAnimations.ACCOMPANIST_FADING,
        defaultAnimationsForNestedNavGraph = mapOf(
            NavGraphs.homeNavigationGraph to NestedNavGraphDefaultAnimations(
                enterTransition = HomeScreenEnterTransition,
                exitTransition = HomeScreenExitTransition
            )
        )
    )
    val navController = rememberAnimatedNavController()
    val scaffoldState = rememberScaffoldState()
    val bottomSheetNavigator = rememberBottomSheetNavigator()
    // Registers the bottom-sheet navigator with this controller, so destinations of that type can
    // be shown; this line runs on every recomposition of HomeScreen.
    navController.navigatorProvider += bottomSheetNavigator
    // Reading the back stack as state makes HomeScreen recompose after each navigation, which
    // re-evaluates bar visibility; the value is null when there is no entry or route.
    val currentRoute = navController.currentBackStackEntryAsState().value?.destination?.route
    // For example, a null route or any route other than the three tabs gives false, which hides
    // the bar.
    showBottomBar = (currentRoute == BottomBarDestination.Home.direction.route) ||
        (currentRoute == BottomBarDestination.Account.direction.route) ||
        (currentRoute == BottomBarDestination.Favourite.direction.route)

    MyApplicationTheme {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            scaffoldState = scaffoldState,
            bottomBar = { if (showBottomBar) BottomBar(navController) },
            backgroundColor = MaterialTheme.colors.background,
            content = { HomeScreenScaffoldContent(bottomSheetNavigator, engine, navController)(it) }
        )
    }

}

@Composable
fun BottomBar(navController: NavHostController) {
    // Falls back to the home graph's start destination, so the comparison below always has a
    // value.
    val currentDestination = navController.appCurrentDestinationAsState().value
        ?: NavGraphs.homeNavigationGraph.startAppDestination
    BottomNavigation(
        modifier = Modifier.fillMaxWidth(),
    ) {
        BottomBarDestination.values().forEach { destination ->
            val isCurrentDestination = currentDestination == destination.direction
            BottomNavigationItem(
                selected = isCurrentDestination,
                onClick = {
                    if (isCurrentDestination) {
                        // With inclusive set to false, this pops every entry above the tab's route
                        // and keeps the tab itself.
                        navController.popBackStack(destination.direction.route, false)
                    } else {
                        navController.navigateTo(destination.direction) {
                            // Stops a second copy of the tab from being pushed when it is already
                            // on top of the back stack.
                            launchSingleTop = true
                        }
                    }
                },
                icon = {
                    Icon(
                        painter = painterResource(id = destination.icon),
                        contentDescription = "",
                        modifier = Modifier
                            .size(20.sdp),
                        tint = if (isCurrentDestination)
                            theme_light_primary else Color.DarkGray
                    )
                },
                modifier = Modifier.background(Color.White),
                label = {
                    Text(
                        text = stringResource(id = destination.label),
                        color = if (isCurrentDestination)
                            theme_light_primary else Color.DarkGray,
                        fontSize = 10.ssp,
                        style = byte_Typography.body1
                    )
                }
            )
        }
    }
}
