package com.zenravel.customer.android.presentation.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.ramcosta.composedestinations.spec.Route
import com.ramcosta.composedestinations.utils.destination
import com.ramcosta.composedestinations.utils.startDestination
import com.zenravel.customer.android.presentation.ui.destinations.TypedDestination
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Returns the start destination of this nav graph
 */
val com.ramcosta.composedestinations.spec.Route.startAppDestination: TypedDestination<*>
    get() = startDestination as TypedDestination<*>

/**
 * Returns the current destination of a [NavBackStackEntry]
 */
fun NavBackStackEntry.appDestination(): TypedDestination<*> = destination() as TypedDestination<*>

/**
 *  Exposes the current navigation destination as a [Flow]
 */
fun NavController.getAppCurrentDestinationFlow(): Flow<TypedDestination<*>> =
    currentBackStackEntryFlow.map { it.appDestination() }

/**
 * Exposes the current navigation destination as a [State]
 */
@Composable
fun NavController.appCurrentDestinationAsState(): State<TypedDestination<*>?> =
    getAppCurrentDestinationFlow().collectAsState(null)

// Deprecated

/**
 * Returns the start destination of this nav graph
 */
@Deprecated(
    "Api will be removed! Use `startAppDestination` instead.",
    replaceWith = ReplaceWith("startAppDestination")
)
/**
 * Performs the same cast as startAppDestination. It throws ClassCastException if the graph's start
 * is not a TypedDestination, for example a nested graph.
 */
fun com.ramcosta.composedestinations.spec.Route.getStartDestination(): TypedDestination<*> =
    startDestination as TypedDestination<*>

/**
 * Returns the current destination of a [NavBackStackEntry]
 * within the context of a specific [root] [NavGraph].
 */
@Deprecated(
    "Api will be removed! Use `appDestination()` instead.",
    replaceWith = ReplaceWith("appDestination")
)
/**
 * Resolves the entry against the given root graph, unlike the no-argument appDestination(). Its
 * body is the same as the appDestination(root) overload below.
 */
fun NavBackStackEntry.navDestination(root: NavGraph): TypedDestination<*> =
    destination(root) as TypedDestination<*>

/**
 * Returns the current destination of a [NavBackStackEntry]
 * within the context of a specific [root] [NavGraph].
 */
@Deprecated(
    "Api will be removed! Use `appDestination()` instead.",
    replaceWith = ReplaceWith("appDestination")
)
/**
 * Keeps callers that pass a root compiling. The suggested replacement drops the argument and does
 * not look in a specific graph.
 */
fun NavBackStackEntry.appDestination(root: NavGraph): TypedDestination<*> =
    destination(root) as TypedDestination<*>
