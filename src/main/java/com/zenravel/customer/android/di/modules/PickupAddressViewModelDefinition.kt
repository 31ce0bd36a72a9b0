/*
 * Gives PickupAddressViewModel the pickup locations use case from the firebase package and the
 * user repository, both looked up in the requesting scope.
 */
package com.zenravel.customer.android.di.modules

import com.zenravel.customer.android.presentation.ui.address.pickup.PickupAddressViewModel
import com.zenravel.customer.data.local.datastore.sources.IUserRepository
import com.zenravel.customer.firebase.usecase.GetPickupLocationsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for PickupAddressViewModel.
 */
internal object PickupAddressViewModelDefinition : (Scope, ParametersHolder) -> PickupAddressViewModel {
    /**
     * Named arguments make the order irrelevant. An absent definition for either type throws
     * during creation.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): PickupAddressViewModel {
        return PickupAddressViewModel(
            pickupLocationsUseCase = scope.get<GetPickupLocationsUseCase>(),
            userRepository = scope.get<IUserRepository>()
        )
    }
}
