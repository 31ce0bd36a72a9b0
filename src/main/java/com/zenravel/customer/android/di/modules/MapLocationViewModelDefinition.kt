/*
 * Builds a MapLocationViewModel around a CurrentLocationUpdateUseCase from the scope. MapViewModel
 * and SearchAddressViewModel receive the same use case type, each through its own lookup.
 */
package com.zenravel.customer.android.di.modules

import com.zenravel.customer.android.presentation.ui.address.googlemap.MapLocationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import com.zenravel.customer.domain.usecase.CurrentLocationUpdateUseCase

/**
 * Koin definition for MapLocationViewModel.
 */
internal object MapLocationViewModelDefinition : (Scope, ParametersHolder) -> MapLocationViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MapLocationViewModel {
        return MapLocationViewModel(scope.get<CurrentLocationUpdateUseCase>())
    }
}
