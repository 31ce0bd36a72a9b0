/*
 * Supplies OrderDetailsViewModel with the past-order details use case and the user repository,
 * both resolved from the requesting scope.
 */
package com.zenravel.customer.android.di.modules

import com.zenravel.customer.android.presentation.ui.orderandhelp.orderdetails.OrderDetailsViewModel
import com.zenravel.customer.data.local.datastore.sources.IUserRepository
import com.zenravel.customer.domain.usecase.PastOrderDetailsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for OrderDetailsViewModel.
 */
internal object OrderDetailsViewModelDefinition : (Scope, ParametersHolder) -> OrderDetailsViewModel {
    /**
     * Named arguments tie each lookup to its parameter, so the two lines may be swapped. If either
     * type has no definition, creating the view model throws.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): OrderDetailsViewModel {
        return OrderDetailsViewModel(
            pastOrderDetailsUseCase = scope.get<PastOrderDetailsUseCase>(),
            userRepository = scope.get<IUserRepository>()
        )
    }
}
