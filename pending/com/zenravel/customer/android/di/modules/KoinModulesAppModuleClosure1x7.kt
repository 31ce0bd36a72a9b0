package com.zenravel.customer.android.di.modules

import com.zenravel.customer.android.presentation.ui.checkout.CheckoutVM

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModulesAppModuleClosure1x7 : Function2<Scope, ParametersHolder, CheckoutVM> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CheckoutVM =
        CheckoutVM(
            activePayment = scope.get(),
            billBreakdown = scope.get(),
            getCartData = scope.get(),
            increaseProductQuantityUseCase = scope.get(),
            decreaseProductQuantityUseCase = scope.get(),
            placeOrderUseCase = scope.get(),
            iUserRepository = scope.get(),
            clearCartUseCase = scope.get(),
            getScheduleTimeSlotsUseCase = scope.get(),
            checkOrCancelPayproOrderUsecase = scope.get(),
            getByteProPackageFromCartUsecase = scope.get(),
            clearByteProPackageFromCartUsecase = scope.get(),
            getOrderPaymentUseCase = scope.get(),
            remoteConfigRepository = scope.get(),
            analyticsController = scope.get(),
            getCustomizedSchedulingConfigsUseCase = scope.get()
        )
}
