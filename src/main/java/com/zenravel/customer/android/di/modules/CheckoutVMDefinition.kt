/*
 * Assembles CheckoutVM from sixteen scope lookups covering payments, the bill breakdown, cart
 * edits, order placement, scheduling, package handling, remote config and analytics.
 */
package com.zenravel.customer.android.di.modules

import com.zenravel.customer.android.presentation.ui.checkout.CheckoutVM

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CheckoutVMDefinition : Function2<Scope, ParametersHolder, CheckoutVM> {
    /**
     * No get() names a type, so each type comes from the named constructor parameter. Changing a
     * parameter's type changes what is looked up here, and a type with no Koin definition makes
     * creation throw.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CheckoutVM =
        CheckoutVM(
            getActivePaymentsUseCase = scope.get(),
            getBillBreakDownUseCase = scope.get(),
            getCartDataUseCase = scope.get(),
            increaseProductQuantityUseCase = scope.get(),
            decreaseProductQuantityUseCase = scope.get(),
            placeOrderUseCase = scope.get(),
            userRepository = scope.get(),
            clearCartUseCase = scope.get(),
            scheduleTimeSlotsUseCase = scope.get(),
            checkOrCancelPayproOrderUseCase = scope.get(),
            getByteProPackageFromCartUsecase = scope.get(),
            clearByteProPackageFromCartUsecase = scope.get(),
            getOrderPaymentUseCase = scope.get(),
            remoteConfigRepository = scope.get(),
            analyticsController = scope.get(),
            getCustomizedSchedulingConfigsUseCase = scope.get()
        )
}
