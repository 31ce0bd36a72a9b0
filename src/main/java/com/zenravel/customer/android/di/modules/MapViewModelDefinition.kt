/*
 * Wraps one scope lookup that gives MapViewModel a CurrentLocationUpdateUseCase. Whether it shares
 * that object with MapLocationViewModel depends on how the use case itself is registered.
 */
package com.zenravel.customer.android.di.modules

import com.zenravel.customer.android.presentation.ui.address.googlemap.MapViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import com.zenravel.customer.domain.usecase.CurrentLocationUpdateUseCase

/**
 * Koin definition for MapViewModel.
 */
internal object MapViewModelDefinition : (Scope, ParametersHolder) -> MapViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MapViewModel {
        return MapViewModel(scope.get<CurrentLocationUpdateUseCase>())
    }
}
