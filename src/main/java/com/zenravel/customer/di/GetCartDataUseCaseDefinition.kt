/*
 * Koin definition producing GetCartDataUseCase over ICheckoutRepository. By contrast,
 * GetCartDataFromLocalStorageUseCase reads through the user repository and CartManager.
 */
package com.zenravel.customer.di

import com.zenravel.customer.data.repository.checkout.ICheckoutRepository
import com.zenravel.customer.domain.usecase.checkout.GetCartDataUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetCartDataUseCaseDefinition : Function2<Scope, ParametersHolder, GetCartDataUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = GetCartDataUseCase(scope.get(
        clazz = ICheckoutRepository::class,
        qualifier = null,
        parameters = null
    ))
}
