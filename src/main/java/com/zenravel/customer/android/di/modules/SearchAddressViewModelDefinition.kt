/*
 * Assembles SearchAddressViewModel from address search, current-location updates, location details
 * and the user repository.
 */
package com.zenravel.customer.android.di.modules

import com.zenravel.customer.android.presentation.ui.address.search.SearchAddressViewModel
import com.zenravel.customer.data.local.datastore.sources.IUserRepository
import com.zenravel.customer.domain.usecase.GetLocationDetailsUseCase
import com.zenravel.customer.domain.usecase.SearchAddressUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import com.zenravel.customer.domain.usecase.CurrentLocationUpdateUseCase

/**
 * Koin definition for SearchAddressViewModel.
 */
internal object SearchAddressViewModelDefinition : (Scope, ParametersHolder) -> SearchAddressViewModel {
    /**
     * CurrentLocationUpdateUseCase is bound to locationUpdatesUseCase and IUserRepository to
     * iUserRepository. Named arguments keep these bindings correct even if the constructor's
     * parameter order changes.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SearchAddressViewModel {
        return SearchAddressViewModel(
            searchAddressUseCase = scope.get<SearchAddressUseCase>(),
            locationUpdatesUseCase = scope.get<CurrentLocationUpdateUseCase>(),
            locationDetailsUseCase = scope.get<GetLocationDetailsUseCase>(),
            iUserRepository = scope.get<IUserRepository>()
        )
    }
}
