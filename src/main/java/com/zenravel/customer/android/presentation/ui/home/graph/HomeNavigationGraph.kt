package com.zenravel.customer.android.presentation.ui.home.graph

import com.ramcosta.composedestinations.annotation.NavGraph

/**
 * Navigation graph grouping the home destinations.
 */
@NavGraph
annotation class HomeNavigationGraph(
    val start: Boolean = false
)
