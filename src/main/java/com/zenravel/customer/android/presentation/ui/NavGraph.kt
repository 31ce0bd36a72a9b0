/*
 * Holds a navigation graph's route, start route, destinations and nested graphs, with destinations
 * indexed by route.
 */
package com.zenravel.customer.android.presentation.ui

import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.ramcosta.composedestinations.spec.Route
import com.zenravel.customer.android.presentation.ui.destinations.TypedDestination

data class NavGraph(
    override val route: String,
    override val startRoute: Route,
    val destinations: List<TypedDestination<*>>,
    override val nestedNavGraphs: List<NavGraph> = emptyList(),
) : NavGraphSpec {
    /**
     * On duplicate routes, associateBy keeps the last destination in the list.
     */
    override val destinationsByRoute: Map<String, TypedDestination<*>> =
        destinations.associateBy { it.route }
}
