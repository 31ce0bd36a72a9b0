/*
 * Creates a FeedbackViewModel from the suggestion and bug-report use cases, in that positional
 * order. Each is looked up unqualified and without parameters in the requesting scope.
 */
package com.zenravel.customer.android.di.modules

import com.zenravel.customer.android.presentation.ui.account.FeedbackViewModel
import com.zenravel.customer.domain.usecase.GiveSuggestionUseCase
import com.zenravel.customer.domain.usecase.SubmitBugUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FeedbackViewModelDefinition : Function2<Scope, ParametersHolder, FeedbackViewModel> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): FeedbackViewModel =
      FeedbackViewModel(
          scope.get<GiveSuggestionUseCase>(null, null),
          scope.get<SubmitBugUseCase>(null, null),
      )
}
