/*
 * Koin definition that builds GetCataloguesUseCase from three repositories passed positionally in
 * this order: home fragment, remote config and user.
 */
package com.zenravel.customer.di

import com.zenravel.customer.data.local.datastore.sources.IUserRepository
import com.zenravel.customer.data.repository.firebase.RemoteConfigRepository
import com.zenravel.customer.data.repository.home.IHomeFragmentRepository
import com.zenravel.customer.domain.usecase.GetCataloguesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetCataloguesUseCaseDefinition : Function2<Scope, ParametersHolder, GetCataloguesUseCase> {
  /**
   * Each positional get supplies the class plus a null qualifier and null parameters. The returned
   * type is inferred from the constructor slot, so reordering the classes without reordering the
   * parameters would only surface at runtime.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): GetCataloguesUseCase =
      GetCataloguesUseCase(
    scope.get(
      IHomeFragmentRepository::class,
      null,
      null
    ),
    scope.get(
      RemoteConfigRepository::class,
      null,
      null
    ),
    scope.get(
      IUserRepository::class,
      null,
      null
    )
  )
}
