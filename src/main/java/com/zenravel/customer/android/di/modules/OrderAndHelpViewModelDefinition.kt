/*
 * Builds OrderAndHelpViewModel with a chat support use case and a lambda that produces an
 * OrdersPagination on demand.
 */
package com.zenravel.customer.android.di.modules

import com.zenravel.customer.android.presentation.ui.orderandhelp.orderhistory.OrderAndHelpViewModel
import com.zenravel.customer.android.presentation.ui.orderandhelp.pagination.OrdersPagination
import com.zenravel.customer.domain.usecase.chatsupport.OpenChatSupportUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for OrderAndHelpViewModel.
 */
internal object OrderAndHelpViewModelDefinition : (Scope, ParametersHolder) -> OrderAndHelpViewModel {
    /**
     * The lambda queries the scope each time it runs, and OrdersPagination is registered as a
     * factory. Two calls therefore yield two separate pagers.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): OrderAndHelpViewModel {
        return OrderAndHelpViewModel(
            ordersPagination = { scope.get<OrdersPagination>() },
            openChatSupportUseCase = scope.get<OpenChatSupportUseCase>()
        )
    }
}
