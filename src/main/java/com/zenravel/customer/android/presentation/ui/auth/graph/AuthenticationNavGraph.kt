/*
 * Annotation that groups Compose Destinations screens into one navigation graph.
 */
package com.zenravel.customer.android.presentation.ui.auth.graph

import com.ramcosta.composedestinations.annotation.NavGraph

@NavGraph
annotation class AuthenticationNavGraph(
    val start: Boolean = false
)
