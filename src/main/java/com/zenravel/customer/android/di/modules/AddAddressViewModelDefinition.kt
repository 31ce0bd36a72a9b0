/*
 * Gives Koin a factory function that assembles an AddAddressViewModel. It resolves the save and
 * edit address use cases, the user repository and the analytics controller from the scope when it
 * is called.
 */
package com.zenravel.customer.android.di.modules

import com.zenravel.customer.android.presentation.ui.address.save.AddAddressViewModel
import com.zenravel.customer.data.local.datastore.sources.IUserRepository
import com.zenravel.customer.domain.usecase.EditAddressUseCase
import com.zenravel.customer.domain.usecase.SaveAddressUseCase
import com.zenravel.customer.firebase.analytics.AnalyticsController
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for AddAddressViewModel.
 */
internal object AddAddressViewModelDefinition : (Scope, ParametersHolder) -> AddAddressViewModel {
    /**
     * Named arguments bind each resolved dependency to its constructor parameter by name, so
     * reordering these lines changes nothing. A missing definition for any of the four types makes
     * the lookup throw.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AddAddressViewModel {
        return AddAddressViewModel(
            saveAddressUseCase = scope.get<SaveAddressUseCase>(),
            editAddressUseCase = scope.get<EditAddressUseCase>(),
            userRepositoryImpl = scope.get<IUserRepository>(),
            analyticsController = scope.get<AnalyticsController>()
        )
    }
}
