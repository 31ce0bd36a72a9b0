/*
 * Exposes the repository's paymentsConfig value as a flow of OrderPaymentConfigs that emits once.
 */
package com.zenravel.customer.firebase.usecase

import com.zenravel.customer.data.repository.firebase.RemoteConfigRepository
import com.zenravel.customer.firebase.models.orderpaymentconfig.OrderPaymentConfigs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetOrderPaymentUseCase(
    private val remoteConfigRepository: RemoteConfigRepository
) {

    operator fun invoke(): Flow<OrderPaymentConfigs> = flow {
        // The property is read on the collector's coroutine context, not when invoke is called.
        emit(remoteConfigRepository.paymentsConfig)
    }
}
