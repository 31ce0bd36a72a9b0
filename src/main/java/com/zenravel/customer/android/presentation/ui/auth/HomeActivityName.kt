package com.zenravel.customer.android.presentation.ui.auth

// HomeActivity comes in with the navigation graph, which lists the auth destinations: until then the auth
// screens start it by class name (Intent(context, HomeActivity::class.java) once the graph joins).
internal const val HOME_ACTIVITY = "com.zenravel.customer.android.presentation.ui.home.HomeActivity"
