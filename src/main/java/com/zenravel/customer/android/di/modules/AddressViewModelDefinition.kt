/*
 * Creates an AddressViewModel from two scope lookups, in argument order, whose types Kotlin infers
 * from the constructor's parameter types.
 */
package com.zenravel.customer.android.di.modules

import com.zenravel.customer.android.presentation.ui.address.AddressViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AddressViewModelDefinition : Function2<Scope, ParametersHolder, AddressViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AddressViewModel =
        AddressViewModel(scope.get(), scope.get())
}
