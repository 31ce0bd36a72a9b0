/*
 * Initial-value factory for showing the bottom bar: each call returns a new MutableState set to
 * true.
 */
package com.zenravel.customer.android.presentation.ui.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object HomeScreenShowBottomBarInit : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(true)
}
