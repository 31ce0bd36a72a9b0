/*
 * Koin definition that creates GetScheduleTimeSlotsUseCase from the ICheckoutRepository. By
 * contrast, GetCustomizedSchedulingConfigsUseCaseDefinition takes RemoteConfigRepository for
 * scheduling configuration.
 */
package com.zenravel.customer.di

import com.zenravel.customer.data.repository.checkout.ICheckoutRepository
import com.zenravel.customer.domain.usecase.checkout.GetScheduleTimeSlotsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetScheduleTimeSlotsUseCaseDefinition : Function2<Scope, ParametersHolder, GetScheduleTimeSlotsUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = GetScheduleTimeSlotsUseCase(scope.get(
        clazz = ICheckoutRepository::class,
        qualifier = null,
        parameters = null
    ))
}
