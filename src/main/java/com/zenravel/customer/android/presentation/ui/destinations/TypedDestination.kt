package com.zenravel.customer.android.presentation.ui.destinations

import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

/**
 * The app's destinations: a sealed version of [DestinationSpec]; [T] holds the navigation arguments.
 */
sealed interface TypedDestination<T> : DestinationSpec<T>

/**
 * A destination without navigation arguments: it is its own [com.ramcosta.composedestinations.spec.Direction].
 */
sealed interface DirectionDestination : TypedDestination<Unit>, DirectionDestinationSpec
