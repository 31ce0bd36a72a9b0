/*
 * Koin definition that builds BannerUseCase around the unqualified IHomeFragmentRepository from
 * the scope. The positional nulls mean no qualifier and no parameters.
 */
package com.zenravel.customer.di

import com.zenravel.customer.data.repository.home.IHomeFragmentRepository
import com.zenravel.customer.domain.usecase.BannerUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BannerUseCaseDefinition : Function2<Scope, ParametersHolder, BannerUseCase> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): BannerUseCase = BannerUseCase(
    scope.get(
      IHomeFragmentRepository::class,
      null,
      null
    )
  )
}
