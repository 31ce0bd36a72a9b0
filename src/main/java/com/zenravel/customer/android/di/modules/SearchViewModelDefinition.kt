/*
 * Creates a SearchViewModel around a single SearchResultsUseCase. It is fetched unqualified and
 * without parameters from the scope Koin passes in each time the view model is built.
 */
package com.zenravel.customer.android.di.modules

import com.zenravel.customer.android.presentation.ui.home.search.SearchViewModel
import com.zenravel.customer.domain.usecase.SearchResultsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SearchViewModelDefinition : Function2<Scope, ParametersHolder, SearchViewModel> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): SearchViewModel =
      SearchViewModel(
          scope.get<SearchResultsUseCase>(null, null),
      )
}
