/*
 * Builds SelectAddressViewModel from saved-location listing and deletion, chat icon visibility,
 * cart clearing, the user repository and analytics.
 */
package com.zenravel.customer.android.di.modules

import com.zenravel.customer.android.presentation.ui.address.get.SelectAddressViewModel
import com.zenravel.customer.data.local.datastore.sources.IUserRepository
import com.zenravel.customer.domain.usecase.DeleteLocationsUseCase
import com.zenravel.customer.domain.usecase.GetSavedLocationsUseCase
import com.zenravel.customer.domain.usecase.chatsupport.ChatIconVisibilityUseCase
import com.zenravel.customer.domain.usecase.checkout.ClearCartUseCase
import com.zenravel.customer.firebase.analytics.AnalyticsController
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for SelectAddressViewModel.
 */
internal object SelectAddressViewModelDefinition : (Scope, ParametersHolder) -> SelectAddressViewModel {
    /**
     * The lookups are named and explicitly typed, so reordering lines is harmless, but a renamed
     * or retyped constructor parameter must be matched here. ClearCartUseCase and
     * ChatIconVisibilityUseCase also go to ProfileViewModel, and the user repository goes to many
     * screens. Whether they share one instance depends on how those types are registered.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SelectAddressViewModel {
        return SelectAddressViewModel(
            savedLocationsUseCase = scope.get<GetSavedLocationsUseCase>(),
            deleteLocationsUseCase = scope.get<DeleteLocationsUseCase>(),
            chatIconVisibilityUseCase = scope.get<ChatIconVisibilityUseCase>(),
            userRepository = scope.get<IUserRepository>(),
            clearCartUseCase = scope.get<ClearCartUseCase>(),
            analyticsController = scope.get<AnalyticsController>()
        )
    }
}
