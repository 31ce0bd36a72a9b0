package com.zenravel.customer.android.presentation.ui.home.restaurants

import androidx.compose.runtime.State
import com.zenravel.customer.firebase.models.b2bconfigs.B2bConfigs

// The switch moved to business (true) or personal (false) with an empty cart
internal class HomeScreenTopBarBusinessToggleChange(
    private val showAlert: (Boolean) -> Unit,
    private val b2bConfigsUiState: State<B2bConfigs>,
) : (Boolean) -> Unit {
    /**
     * The alert receives the switch's new value as is, unlike the clear-cart confirm, which
     * negates it.
     */
    override fun invoke(enabled: Boolean) {
        showAlert(enabled)
    }
}
