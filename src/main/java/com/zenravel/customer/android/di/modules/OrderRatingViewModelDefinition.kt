/*
 * Builds OrderRatingViewModel from four review use cases (questions and tags, skip, per-order
 * review and overall review), the user repository and analytics.
 */
package com.zenravel.customer.android.di.modules

import com.zenravel.customer.android.presentation.ui.orderandhelp.OrderRatingViewModel
import com.zenravel.customer.data.local.datastore.sources.IUserRepository
import com.zenravel.customer.domain.usecase.QuestionsAndTagsUseCase
import com.zenravel.customer.domain.usecase.ReviewOrderOverallUseCase
import com.zenravel.customer.domain.usecase.ReviewOrderUseCase
import com.zenravel.customer.domain.usecase.SkipReviewUseCase
import com.zenravel.customer.firebase.analytics.AnalyticsController
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OrderRatingViewModelDefinition : Function2<Scope, ParametersHolder, OrderRatingViewModel> {
  /**
   * The arguments are positional with explicit types, so the constructor must take them in exactly
   * this order. The nulls select no qualifier and no parameters, so a registration of these types
   * that exists only under a qualifier would not be found.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): OrderRatingViewModel =
      OrderRatingViewModel(
          scope.get<QuestionsAndTagsUseCase>(null, null),
          scope.get<SkipReviewUseCase>(null, null),
          scope.get<ReviewOrderUseCase>(null, null),
          scope.get<ReviewOrderOverallUseCase>(null, null),
          scope.get<IUserRepository>(null, null),
          scope.get<AnalyticsController>(null, null),
      )
}
