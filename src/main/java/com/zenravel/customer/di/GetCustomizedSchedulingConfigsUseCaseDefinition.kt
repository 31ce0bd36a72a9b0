/*
 * Koin definition that creates GetCustomizedSchedulingConfigsUseCase with the scope's
 * RemoteConfigRepository. The function-type syntax it is declared with denotes the same Function2
 * the other definitions implement.
 */
package com.zenravel.customer.di

import com.zenravel.customer.data.repository.firebase.RemoteConfigRepository
import com.zenravel.customer.firebase.usecase.GetCustomizedSchedulingConfigsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetCustomizedSchedulingConfigsUseCaseDefinition :
        (Scope, ParametersHolder) -> GetCustomizedSchedulingConfigsUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetCustomizedSchedulingConfigsUseCase =
        GetCustomizedSchedulingConfigsUseCase(scope.get<RemoteConfigRepository>())
}
